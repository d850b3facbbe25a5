/*
 * Models one syllabus topic as a tree node, where subTopics nests further topics of the same type
 * to any depth.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep

@Keep
data class TestpaperSyllabusPojo(
    var id: String? = null,
    var name: String? = null,
    var questionCountData: List<QuestionCountData>? = null,
    var subTopics: List<TestpaperSyllabusPojo>? = null,
    var topicNo: String? = null
)
