/*
 * Holds seven nullable, mutable fields, including a list of Section values, in a serializable data
 * class.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GenerateTestpaperDAO (
    var description :String? =null,
    var enableTeacherBucket :Boolean? =null,
    var levelId :Int? =null,
    var sections :List<Section>? =null,
    var subjectId :Int? =null,
    var testPaperSubjectId:String?=null,
    var title :String? =null,

)
