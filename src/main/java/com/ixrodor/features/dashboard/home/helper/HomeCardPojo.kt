/*
 * Holds one home card's id, texts, icon resource id and colour strings, which HomeCardAdapter
 * parses with toInt. The Gson names match the property names, @Keep keeps the class through code
 * shrinking, and Serializable allows Java serialization.
 */
package com.ixrodor.features.dashboard.home.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class HomeCardPojo(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("color")
    var color: String,
    @SerializedName("icon")
    var icon: Int,
    @SerializedName("containerColor")
    var containerColor: String,
    @SerializedName("containerBorder")
    var containerBorder: String
) : Serializable
