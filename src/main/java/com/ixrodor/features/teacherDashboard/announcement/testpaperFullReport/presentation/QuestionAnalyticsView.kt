/*
 * Turns a JSON question document into one HTML string and shows it in a web view, with a progress
 * indicator until the page reports progress. The JSON is parsed with Gson on every composition,
 * and each node of each top-level item is rendered through buildQuestionHtml. For
 * fill-in-the-blank questions, answers from list are fed into inline nodes in order. The
 * AndroidView's update block loads the finished HTML only when it differs from the string stored
 * in the view's tag.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import com.google.gson.Gson
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data.QuestionDocument
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source.TestPaperAnswersList
import com.ixrodor.ivy.components.IvyWebView
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.nepal.R
import com.ixrodor.utils.buildQuestionHtml
import com.ixrodor.utils.isNotEmpty

/**
 * When data is empty, or parses to a document with no nodes, nothing is emitted at all, not even
 * the progress bar.
 */
@Composable
fun QuestionAnalyticsView(
    data: String,
    modifier: Modifier = Modifier,
    list: List<TestPaperAnswersList>? = null,
    questionType: String? = null,
    centered: Boolean? = false,
    onMessage: (String) -> Unit = {},
) {
    // Rewritten on each composition that has nodes, so a changed data argument yields a new string
    // that the update block then loads.
    var newString = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Plain locals, so the answer counter and the current fill value restart at zero and empty on
    // every recomposition.
    var fillCounter = 0
    var tempFill = ""

    if (data.isNotEmpty()) {
        val gson = Gson()
        val quesDoc = gson.fromJson(data, QuestionDocument::class.java)
        val doc = quesDoc.document?.nodes
        if (!doc.isNullOrEmpty()) {
            // With centered true, the outer div becomes a full-height flex column that centres the
            // question vertically; its closing tag is added after the loop.
            var string = if (centered == true) "<div style='display: flex; flex-direction: column; justify-content: center; min-height: 100%;'>"
            else "<div>"
            doc.forEach { item ->
                if (item.nodes.isNullOrEmpty().not()) {
                    var tempString = ""
                    for (nodeIndex in item.nodes!!.indices) {
                        // Each inline blank of a fill-in-the-blanks question takes the next answer in order
                        if (questionType == context.getStringForLocale(R.string.fillInTheBlanks) && item.nodes!![nodeIndex].nodeObject == "inline") {
                            // Answers are used in list order: with answers "a" and "b", the first
                            // inline blank gets "a" and the second gets "b". Any later blank keeps
                            // "b", because the counter stops at the list size and tempFill is not
                            // cleared. list must be non-null once a fill question has an inline
                            // node, or the !! throws.
                            if (fillCounter < list!!.size) {
                                tempFill = TextUtils.htmlEncode(list[fillCounter].answerText ?: "")
                                fillCounter++
                            }
                        }
                        // Image and audio items are rendered from the item's own data and type
                        // rather than from the current node.
                        tempString = if (item.type?.lowercase() == "image" || item.type?.lowercase() == "audio") {
                            tempString + buildQuestionHtml(
                                data = item.data,
                                type = item.type
                            ).replace("\"\"", "")
                        } else {
                            // tempFill is passed for every text node, so a node after a blank also
                            // receives the most recent answer as its value; empty quote pairs are
                            // stripped from each fragment.
                            tempString + buildQuestionHtml(
                                item.nodes!![nodeIndex],
                                value = tempFill
                            ).replace("\"\"", "")
                        }
                        // A multi-node item is appended only after its last node, as one nowrap
                        // flex row holding all its fragments. For three nodes, tempString grows to
                        // fragments 0, 0–1 and 0–2, and only the last is appended. A single-node
                        // item is appended directly.
                        string = if (item.nodes!!.size > 1) {
                            if (nodeIndex == item.nodes!!.size - 1) {
                                StringBuilder()
                                    .append(string)
                                    .append("<div style='display: flex; align-items: center; white-space: nowrap;'>")
                                    .append(tempString)
                                    .append("</div>")
                                    .toString()
                            } else {
                                continue
                            }
                        } else {
                            string + tempString
                        }
                    }
                }
            }

            newString.value = "$string</div>"
            if (isLoading.value) {
                CircularProgressBar()
            }
            if (newString.value.isNotEmpty()) {
                // The update block loads the HTML once the view is created, and again whenever a
                // later value of newString differs from the one last loaded.
                AndroidView(
                    modifier = modifier,
                    factory = {
                        IvyWebView(it).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                            settings.javaScriptEnabled = true
                            settings.builtInZoomControls = false
                            settings.allowContentAccess = true
                            settings.allowFileAccess = true
                            settings.setSupportZoom(true)
                            settings.useWideViewPort = true
                            settings.loadWithOverviewMode = true
                            isHorizontalScrollBarEnabled = true
                            // The default font size is the body dimension in pixels; the view
                            // starts invisible and flagged as loading, so the progress bar shows
                            // in its place until onProgress fires.
                            settings.defaultFontSize = context.resources.getDimensionPixelSize(R.dimen.body)
                            visibility = View.INVISIBLE
                            isLoading.value = true
                        }
                    },
                    update = { view ->
                        if (view.tag != newString.value) {
                            view.tag = newString.value
                            // Newlines are stripped from the HTML before it is loaded.
                            view.setupView(
                                newString.value.replace("\n", ""),
                                "",
                                false,
                                onMessage = onMessage,
                                onPageFinished = {},
                                isFullWidth = true,
                                isTransparent = true,
                                baseUrl = null,
                                onProgress = {
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        isLoading.value = false
                                        view.visibility = View.VISIBLE
                                    }, 500)
                                }
                            )
                        }
                    }
                )
            }
        }
    }
}
