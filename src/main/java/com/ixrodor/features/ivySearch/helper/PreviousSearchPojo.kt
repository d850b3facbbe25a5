/*
 * Stores one earlier search as a Realm object that Gson can also read and write as JSON under the
 * names "id", "search" and "time".
 */
package com.ixrodor.features.ivySearch.helper

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

import java.io.Serializable

@Keep
class PreviousSearchPojo: RealmObject, Serializable{
    /**
     * As the Realm primary key, id must be unique among stored records.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: String?= ""
    @SerializedName("search")
    @Expose
    var search: String?= ""
    @SerializedName("time")
    @Expose
    var time: Long?= 0L
}
