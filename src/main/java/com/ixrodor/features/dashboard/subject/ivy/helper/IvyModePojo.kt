/*
 * Holds a Gson-mapped description, title, icon and tint for display, with the icon defaulting to
 * the vector_gift drawable.
 */
package com.ixrodor.features.dashboard.subject.ivy.helper

import com.google.gson.annotations.SerializedName
import com.ixrodor.R

data class IvyModePojo(
    @SerializedName("description") var description: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("icon") var icon: Int? = R.drawable.vector_gift,
    @SerializedName("iconTint") var iconTint: Int? = null,
)
