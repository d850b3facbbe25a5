/*
 * Represents one video's playback and interaction data as a Realm-persisted object that Gson fills
 * from JSON through the serialized names, with control bars, timeline entries and annotations
 * nested inside it.
 */
package com.ixrodor.ivy.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Stops code shrinking from removing or renaming this class, which is only reached through
 * reflection.
 */
@Keep
public open class IVYEventPojo : RealmObject {
    /**
     * Realm stores each object under its videoId, so no two stored objects can share one, and at
     * most one can have a null id.
     */
    @PrimaryKey
    @SerializedName(value = "videoId") public var videoId: String? = null
    @SerializedName(value = "canSeek") public var canSeek: Boolean? = null
    @SerializedName(value = "controlBars") public var controlBars: ControlBars? = null
    @SerializedName(value = "isWorkedOut") public var isWorkedOut: Boolean? = null
    @SerializedName(value = "parentTheme") public var parentTheme: String? = null
    @SerializedName(value = "playbackRate") public var playbackRate: Int? = null
    @SerializedName(value = "prevInteractions") public var prevInteractions: Boolean? = null
    @SerializedName(value = "provider") public var provider: String? = null
    @SerializedName(value = "secondaryProvider") public var secondaryProvider: String? = null
    @SerializedName(value = "streamingUrl") public var streamingUrl: String? = null
    @SerializedName(value = "thumbnail") public var thumbnail: String? = null
    @SerializedName(value = "time") public var time: Double? = null

    /**
     * Starts as an empty list rather than null, so it can be iterated when the JSON has no
     * timeline.
     */
    @SerializedName(value = "timeLine") public var timeLine: RealmList<TimeLine> = realmListOf()

    @SerializedName(value = "title") public var title: String? = null

    @SerializedName(value = "annotations") public var annotations: RealmList<Annotation> =
            realmListOf<Annotation>()
}
