/*
 * Bundles twelve optional fields, each defaulting to null, into an immutable record that can be
 * written to and read from a Parcel.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep protects the class from removal or renaming by code shrinking.
 */
@Keep
@Parcelize
data class TvSpinnerPojo(
    val id: Int? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val hasSchoolProvided: Boolean? = null,
    val classDisplayName: String? = null,
    val assetId: Int? = null,
    val assetName: String? = null,
    val assetType: String? = null,
    val subjectId: String? = null,
    val subjectName: String? = null,
    val description: String? = null,
    val totalStudents: Int? = null
) : Parcelable
