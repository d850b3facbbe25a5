/*
 * Holds a test paper's self-grading, title, description, subject and secret-only choices as one
 * Serializable value; any choice can be null.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step1.helper.pojo.TestpaperSubjectsPojoItem
import java.io.Serializable

@Keep
data class TestpaperDAO(
    val isSelfGrading: Boolean?,
    val title: String?,
    val description: String?,
    val subject: TestpaperSubjectsPojoItem?,
    val secretOnly: Boolean?
): Serializable
