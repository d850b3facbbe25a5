/*
 * Holds one ebook's detail record, which Gson fills from JSON, Realm stores under its bookId, and
 * Android passes between components as a Parcelable. Gson reads only the @Expose fields, under the
 * keys given by @SerializedName. Fields marked @Ignore are kept only in memory, and writeToParcel
 * and createFromParcel skip them. Those two methods must handle the same fields in the same order,
 * because a Parcel is read back in the order it was written.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.helper

import android.os.Parcel
import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixrodor.api.RealmString
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

@Keep
class EbookDetailPojo: RealmObject, Parcelable {
    /**
     * Realm uses this as the record's key, so saving a second object with the same bookId targets
     * the same stored record.
     */
    @PrimaryKey
    @Expose
    @SerializedName("bookId")
    var bookId: String? = null

    @Expose
    @SerializedName("bookName")
    var bookName: String? = null

    @Expose
    @SerializedName("grade")
    var grade: String? = null

    @Expose
    @SerializedName("gradeId")
    var gradeId: String? = null

    @Expose
    @SerializedName("subjectId")
    var subjectId: String? = null

    @Expose
    @SerializedName("subjectName")
    var subjectName: String? = null

    /**
     * Numeric and Boolean fields are nullable, so an absent JSON key stays null rather than
     * becoming 0 or false.
     */
    @Expose
    @SerializedName("price")
    var price: Double? = null

    @Expose
    @SerializedName("bookTypeId")
    var bookTypeId: String? = null

    @Expose
    @SerializedName("hasBought")
    var hasBought: Boolean? = null

    @Expose
    @SerializedName("totalChapters")
    var totalChapters: Int? = null

    @Expose
    @SerializedName("chaptersCompleted")
    var chaptersCompleted: Int? = null

    @Expose
    @SerializedName("totalPages")
    var totalPages: Int? = null

    @Expose
    @SerializedName("completion")
    var completion: Int? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null

    @Expose
    @SerializedName("planEndDate")
    var planEndDate: String? = null

    @Expose
    @SerializedName("isFreemium")
    var isFreemium: Boolean? = null

    @Expose
    @SerializedName("isStudentPremium")
    var isStudentPremium: Boolean? = null

    @Expose
    @SerializedName("fromSchool")
    var fromSchool: Boolean? = null

    @Expose
    @SerializedName("isSchoolPremium")
    var isSchoolPremium: Boolean? = null

    @Expose
    @SerializedName("publication")
    var publication: String? = null

    @Expose
    @SerializedName("series")
    var series: String? = null

    @Expose
    @SerializedName("pageWidth")
    var pageWidth: Int? = null

    @Expose
    @SerializedName("pageHeight")
    var pageHeight: Int? = null

    @Expose
    @SerializedName("hasAdditionalResources")
    var hasAdditionalResources: Boolean? = null

    @Expose
    @SerializedName("hasNarrations")
    var hasNarrations: Boolean? = null

    @Expose
    @SerializedName("isPrintable")
    var isPrintable: Boolean? = null

    // Not persisted by Realm; only filled from JSON
    @Ignore
    @Expose
    @SerializedName("authors")
    val authors: RealmList<RealmString>? = realmListOf()

    @Expose
    @SerializedName("aPolloSubjectId")
    var aPolloSubjectId: Int? = null

    @Expose
    @SerializedName("aPolloSubjectName")
    var aPolloSubjectName: String? = null

    // The TV's ebook launch (TvNavigationUtils.navigateToEbook): the page to open and the TV
    // connection the reader joins. Neither is stored by Realm nor parcelled.
    @Ignore
    var position: Int? = null
        /**
         * The setter is private, so code outside the class changes position only through
         * setPosition.
         */
        private set

    @Ignore
    var ebookAuth: TvEbookAuth? = null

    /** bookId under the name the TV launch sets it by. */
    fun setEbookId(ebookId: String) {
        bookId = ebookId
    }

    /**
     * Stores the page on the in-memory object only, since position is not persisted or parcelled.
     */
    fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit it as a static field called CREATOR, which
     * Android looks up to rebuild the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EbookDetailPojo> {
        override fun createFromParcel(parcel: Parcel): EbookDetailPojo =
            EbookDetailPojo().apply {
                // These are 29 reads, matching the 29 writes in writeToParcel one for one. A new
                // field must be added at the same position in both methods.
                bookId = parcel.readString()
                bookName = parcel.readString()
                grade = parcel.readString()
                gradeId = parcel.readString()
                subjectId = parcel.readString()
                subjectName = parcel.readString()
                // readValue returns whatever writeValue stored, including null. The `as?` cast
                // turns a null or a value of another type into null instead of throwing.
                price = parcel.readValue(Double::class.java.classLoader) as? Double
                bookTypeId = parcel.readString()
                hasBought = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
                totalChapters = parcel.readValue(Int::class.java.classLoader) as? Int
                chaptersCompleted = parcel.readValue(Int::class.java.classLoader) as? Int
                totalPages = parcel.readValue(Int::class.java.classLoader) as? Int
                completion = parcel.readValue(Int::class.java.classLoader) as? Int
                description = parcel.readString()
                thumbnailUrl = parcel.readString()
                planEndDate = parcel.readString()
                isFreemium = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
                isStudentPremium = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
                fromSchool = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
                isSchoolPremium = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
                publication = parcel.readString()
                series = parcel.readString()
                pageWidth = parcel.readValue(Int::class.java.classLoader) as? Int
                pageHeight = parcel.readValue(Int::class.java.classLoader) as? Int
                hasAdditionalResources =
                    parcel.readValue(Boolean::class.java.classLoader) as? Boolean
                hasNarrations = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
                isPrintable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
                aPolloSubjectId = parcel.readValue(Int::class.java.classLoader) as? Int
                aPolloSubjectName = parcel.readString()
            }

        /**
         * Android calls this when unparcelling an array, and every slot starts as null until it is
         * filled.
         */
        override fun newArray(size: Int): Array<EbookDetailPojo?> = arrayOfNulls(size)
    }


    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is unused, since every field is written the same way whatever the flags
     * say.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // writeString accepts null and readString gives it back as null, so nullable strings
            // round-trip unchanged.
            writeString(bookId)
            writeString(bookName)
            writeString(grade)
            writeString(gradeId)
            writeString(subjectId)
            writeString(subjectName)
            // writeValue is used for the boxed numbers and Booleans because it writes a type tag
            // first, which lets a null survive. A plain writeDouble or writeInt could not carry
            // null, so a null price would come back as a number.
            writeValue(price)
            writeString(bookTypeId)
            writeValue(hasBought)
            writeValue(totalChapters)
            writeValue(chaptersCompleted)
            writeValue(totalPages)
            writeValue(completion)
            writeString(description)
            writeString(thumbnailUrl)
            writeString(planEndDate)
            writeValue(isFreemium)
            writeValue(isStudentPremium)
            writeValue(fromSchool)
            writeValue(isSchoolPremium)
            writeString(publication)
            writeString(series)
            writeValue(pageWidth)
            writeValue(pageHeight)
            writeValue(hasAdditionalResources)
            writeValue(hasNarrations)
            writeValue(isPrintable)
            writeValue(aPolloSubjectId)
            // aPolloSubjectName is the last value written and also the last one read in
            // createFromParcel. The authors list is never written, so a copy rebuilt from a Parcel
            // starts with an empty list.
            writeString(aPolloSubjectName)
        }
    }

}
