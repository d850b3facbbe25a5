/*
 * Gson model of one answer option, with its correctness flag, codes and label.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source

import androidx.annotation.Keep

@Keep
data class OptionsList(
    val id: String,
    val answer: String,
    val isCorrect: Boolean,
    val codesList: List<String>,
    val label: String,
)
