/*
 * Holds one node of a library average tree in three forms: Gson fills the exposed fields from
 * JSON, Realm stores the object keyed by id, and Parcelable carries its scalar fields between
 * Android components. writeToParcel and the Parcel constructor must handle the same eight values
 * in the same order. Nested nodes, chapters and the row fields are not parcelled, so after
 * unparcelling the lists are empty and the other fields are null.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Stops code shrinking from renaming or removing the class and its members, which Gson and Realm
 * reach through reflection.
 */
@Keep
class LibraryAverageTreePojo() : RealmObject, Parcelable {

    /**
     * Realm identifies the stored object by id, so two nodes sharing an id cannot be stored as
     * separate objects.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("subjectName")
    @Expose
    var subjectName: String? = null

    @SerializedName("className")
    @Expose
    var className: String? = null

    @SerializedName("mastery")
    @Expose
    var mastery: Double? = null

    @SerializedName("completion")
    @Expose
    var completion: Double? = null

    @SerializedName("subjectDescription")
    @Expose
    var subjectDescription: String? = null

    @SerializedName("photoUrl")
    @Expose
    var photoUrl: String? = null

    @SerializedName("totalVideoWatchedTimeInSeconds")
    @Expose
    var totalVideoWatchedTimeInSeconds: Double? = null

    @SerializedName("chapters")
    @Expose
    var chapters: RealmList<ChapterPojo>? = realmListOf()

    /**
     * Row fields of the flattened average tree that LibraryHelper builds; they are not part of
     * the parcel.
     */
    var name: String? = null
    var type: String? = null
    var displayIndex: Int? = null
    var previousSearchQuery: String? = null

    /** The node's own completion and mastery, and its child nodes, when the tree comes as nodes. */
    @SerializedName("nodeAverage")
    @Expose
    var nodeAverage: LibraryAverageTreePojo? = null

    @SerializedName("children")
    @Expose
    var children: RealmList<LibraryAverageTreePojo>? = realmListOf()

    /**
     * Fields not listed here keep their defaults; for example, subjectName stays null and chapters
     * stays an empty list.
     */
    constructor(
        id: Int?,
        name: String?,
        type: String?,
        displayIndex: Int? = null,
        completion: Double?,
        mastery: Double?,
        previousSearchQuery: String? = null
    ) : this() {
        this.id = id
        this.name = name
        this.type = type
        this.displayIndex = displayIndex
        this.completion = completion
        this.mastery = mastery
        this.previousSearchQuery = previousSearchQuery
    }

    // Chapters are not part of the parcel.
    constructor(parcel: Parcel) : this() {
        // readValue returns null where writeValue stored null, so a missing id or mastery stays
        // null instead of becoming 0.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        subjectName = parcel.readString()
        className = parcel.readString()
        mastery = parcel.readValue(Double::class.java.classLoader) as? Double
        completion = parcel.readValue(Double::class.java.classLoader) as? Double
        subjectDescription = parcel.readString()
        photoUrl = parcel.readString()
        totalVideoWatchedTimeInSeconds = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    /**
     * Any new field must be written at the same position that the Parcel constructor reads it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(subjectName)
        parcel.writeString(className)
        parcel.writeValue(mastery)
        parcel.writeValue(completion)
        parcel.writeString(subjectDescription)
        parcel.writeString(photoUrl)
        parcel.writeValue(totalVideoWatchedTimeInSeconds)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field named CREATOR, so the companion keeps
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<LibraryAverageTreePojo> {
        override fun createFromParcel(parcel: Parcel): LibraryAverageTreePojo {
            return LibraryAverageTreePojo(parcel)
        }

        override fun newArray(size: Int): Array<LibraryAverageTreePojo?> {
            return arrayOfNulls(size)
        }
    }
}
