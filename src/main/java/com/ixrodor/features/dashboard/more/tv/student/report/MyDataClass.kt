/*
 * Parcelable id, name and email record; @Parcelize generates the parceling code and @Keep
 * preserves the class under shrinking.
 */
package com.ixrodor.features.dashboard.more.tv.student.report

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class MyDataClass(
    val id: Int,
    val name: String,
    val email: String,
) : Parcelable
