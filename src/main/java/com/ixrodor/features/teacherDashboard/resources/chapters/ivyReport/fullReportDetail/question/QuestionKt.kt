/*
 * Renders one question of a report as a scrolling column: a numbered heading, the question body,
 * its option rows, a correct-option summary and a student performance chart. The `question`
 * argument picks the data source. When it passes `isNullOrEmpty`, the `QuestionPojo` and its
 * options drive the body and rows; otherwise the `TestPaperQuestion`'s text, answers and options
 * do. Fill-in-the-blanks questions, matched case-insensitively against a localized string, skip
 * the "Answers" heading and option rows. `stats` labels options and feeds the chart, and when it
 * is null, zero-count stats are built from option letters.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.question

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.google.gson.Gson
import com.ixrodor.chatroom.components.BaseState
import com.ixrodor.chatroom.components.MstBaseStateContainer
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation.QuestionAnalyticsCorrectOptionView
import com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation.QuestionAnalyticsView
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source.OptionsList
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source.QuestionPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source.TeacherIvyFullReportPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source.TestPaperQuestion
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.IvyQuestionReportStatsPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.PerformanceStatPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.SubmissionPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.question.helper.IvyAnswer
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.question.helper.IvyQuestion
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.question.helper.StudentPerformanceChart
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.isNullOrEmpty
import com.ixrodor.nepal.R
import unnamed.createTestReport
import java.util.Locale

/**
 * `questionPojo` and `question` are alternative sources for the same screen, and `question`
 * decides which one is used. `stats` may be null on either path. `onAnswer` is passed to
 * `IvyQuestion`, to `QuestionAnalyticsView` as `onMessage`, and to every `IvyAnswer`, so all
 * strings they emit reach one caller-supplied handler.
 */
@Composable
fun Question(
    questionNumber: Int,
    questionPojo: QuestionPojo?,
    videoId: String,
    stats: IvyQuestionReportStatsPojo?,
    question: TestPaperQuestion? = null,
    onAnswer: (String) -> Unit = {}
) {
    // Captured once, outside the content lambda, so the three fill-in-the-blanks checks below
    // share it; the heading texts read `LocalContext.current` again, which gives the same context
    // within this composition.
    val context = LocalContext.current
    // A fixed `BaseState` with `success = true` is passed, so the state this container receives
    // never varies with the data given to `Question`.
    MstBaseStateContainer(
        baseState = BaseState(
            success = true
        ),
        content = {
            val scrollState = rememberScrollState()
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // The heading joins the localized "question" string, a space and the number, so
                // `questionNumber` 3 yields that string followed by " 3".
                MstText(
                    text = LocalContext.current.getStringForLocale(R.string.question, null) + " $questionNumber",
                    type = TextType.LARGE_TEXT_BOLD,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.padding2),
                            end = dimensionResource(R.dimen.padding2),
                            top = dimensionResource(R.dimen.padding2),
                            bottom = dimensionResource(R.dimen.padding)
                        )
                        .fillMaxWidth()
                )

                // `LocalInspectionMode` is true while Compose renders in the IDE preview, so the
                // question body is left out there while the headings, option rows and chart still
                // compose.
                if (!LocalInspectionMode.current) {
                    if (question.isNullOrEmpty()) {
                        // `content.toString()` on a null value gives the text "null", so a missing
                        // `questionPojo` or content still reaches `IvyQuestion` as a non-null
                        // string.
                        IvyQuestion(
                            content = questionPojo?.content.toString(), callback = onAnswer
                        )
                    } else {
                        // Answers are sorted by their `order` converted with `toInt()`, so orders
                        // 2, 1, 3 display as 1, 2, 3; `sortedBy` places entries whose key is null
                        // ahead of the rest.
                        QuestionAnalyticsView(
                            data = question?.question.toString(),
                            modifier = Modifier
                                .padding(
                                    start = dimensionResource(R.dimen.padding2),
                                    end = dimensionResource(R.dimen.padding2),
                                    bottom = dimensionResource(R.dimen.padding2),
                                ),
                            list = question?.answersList?.sortedBy { it.order?.toInt() },
                            questionType = question?.questionType,
                            centered = false,
                            onMessage = onAnswer
                        )
                    }
                }

                // On the `QuestionPojo` path the "Answers" heading always appears; on the
                // `TestPaperQuestion` path it appears only for non-fill-in-the-blanks types.
                if (question.isNullOrEmpty()) {
                    MstText(
                        text =
                        "Answers",
                        type = TextType.SMALL_TEXT_SEMI_BOLD,
                        textColor = R.color.grayAlt,
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(R.dimen.padding2),
                                end = dimensionResource(R.dimen.padding2),
                                bottom = dimensionResource(R.dimen.padding),
                            )
                            .fillMaxWidth()
                    )
                } else {
                    // Both sides are lowercased with `Locale.ROOT`, so a type differing from the
                    // resource only in letter case still counts as fill-in-the-blanks; a null
                    // `questionType` never equals the string and so takes this branch.
                    if (question?.questionType?.lowercase(Locale.ROOT) !=
                        context.getStringForLocale(R.string.fillInTheBlanks, null).lowercase(Locale.ROOT)
                    ) {
                        MstText(
                            text =
                            "Answers",
                            type = TextType.SMALL_TEXT_SEMI_BOLD,
                            textColor = R.color.grayAlt,
                            modifier = Modifier
                                .padding(
                                    start = dimensionResource(R.dimen.padding2),
                                    end = dimensionResource(R.dimen.padding2),
                                    bottom = dimensionResource(R.dimen.padding),
                                )
                                .fillMaxWidth()
                        )
                    }
                }

                if (question.isNullOrEmpty()) {
                    // Letters come from position: three options give "a", "b", "c". A label from
                    // stats at the same index wins over the letter; an option with no stats entry
                    // at its index falls back to the letter.
                    questionPojo?.options?.mapIndexed { index, _ ->
                        ('a' + index).toString()
                    }.let { listOfLetters ->
                        questionPojo?.options?.forEachIndexed { index, optionsPojo ->
                            val optionLabel =
                                stats?.performanceStats?.getOrNull(index)?.optionLabel
                                    ?: listOfLetters?.get(index)
                            // One padded row per option, in the order of `questionPojo.options`;
                            // the row index is also passed to `IvyAnswer`.
                            Row(
                                modifier = Modifier
                                    .padding(
                                        start = dimensionResource(R.dimen.padding2),
                                        end = dimensionResource(R.dimen.padding2),
                                        bottom = dimensionResource(R.dimen.padding2),
                                    ),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // `checked` comes straight from the option's `isCorrect`, with
                                // null read as false. The label is empty only when both the stats
                                // label and the letter are missing.
                                IvyAnswer(
                                        index = index,
                                        content = optionsPojo?.content.toString(),
                                        checked = optionsPojo?.isCorrect ?: false,
                                        label = optionLabel ?: "",
                                        callback = onAnswer
                                    )
                            }
                        }
                    }
                } else {
                    // Same case-insensitive type test as above. Fill-in-the-blanks questions get
                    // no per-option rows here.
                    if (question?.questionType?.lowercase(Locale.ROOT) !=
                        context.getStringForLocale(R.string.fillInTheBlanks, null).lowercase(Locale.ROOT)
                    ) {
                        // On this path labels come from each `optionsList` entry itself, not from
                        // position letters or stats. A missing answer or label becomes an empty
                        // string.
                        question?.optionsList?.forEachIndexed { index, optionList ->
                            Row(
                                modifier = Modifier
                                    .padding(
                                        start = dimensionResource(R.dimen.padding2),
                                        end = dimensionResource(R.dimen.padding2),
                                        bottom = dimensionResource(R.dimen.padding2),
                                    ),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The same `IvyAnswer` as the `QuestionPojo` path, so both sources
                                // share one row layout and one callback.
                                IvyAnswer(
                                    index = index,
                                    content = optionList?.answer ?: "",
                                    checked = optionList?.isCorrect ?: false,
                                    label = optionList?.label ?: "",
                                    callback = onAnswer
                                )
                            }
                        }
                    }

                    // A non-empty `optionsList` is shown as is in the correct-option summary,
                    // whatever the question type. Only when it is null or empty does the summary
                    // get rebuilt from stats below.
                    if (question?.optionsList.isNotNullOrEmpty()) {
                        QuestionAnalyticsCorrectOptionView(
                            options = question?.optionsList
                        )
                    } else {
                        // Fill-in-the-blanks questions without options get no correct-option
                        // summary at all.
                        if (question?.questionType?.lowercase(Locale.ROOT) !=
                            context.getStringForLocale(R.string.fillInTheBlanks, null).lowercase(Locale.ROOT)
                        ) {
                            // Filled from `stats.performanceStats`. If `stats` or its
                            // `performanceStats` is null, the list stays empty and the summary
                            // view still receives it.
                            val listOfOptions = arrayListOf<OptionsList>()
                            if (stats?.performanceStats != null) {
                                // `!!` follows the null check on the line above, so it holds as
                                // long as that property returns the same value between the two
                                // reads.
                                stats.performanceStats!!.forEach { optionPojo ->
                                    val isSelectedOption =
                                        optionPojo?.optionLabel?.lowercase(Locale.ROOT) ==
                                            question?.answersList?.getOrNull(0)?.answerText.toString()
                                                .lowercase(Locale.ROOT)
                                    // Positional arguments: an empty string, the label, the
                                    // selected flag, an empty list and the label again. A null
                                    // label becomes "" in both label positions.
                                    listOfOptions.add(
                                        OptionsList(
                                            "",
                                            optionPojo?.optionLabel ?: "",
                                            isSelectedOption,
                                            emptyList(),
                                            optionPojo?.optionLabel ?: ""
                                        )
                                    )
                                }
                            }

                            // Receives the list built from stats, which for N performance entries
                            // holds N options with at most the matching ones flagged.
                            QuestionAnalyticsCorrectOptionView(
                                options = listOfOptions
                            )
                        }
                    }
                }

                // Separates the question and option section from the performance section; it is
                // drawn on both paths.
                Divider(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.padding2),
                        end = dimensionResource(R.dimen.padding2),
                        bottom = dimensionResource(R.dimen.padding2),
                    )
                )

                // The performance heading is localized through `getStringForLocale`, unlike the
                // literal "Answers" headings above.
                MstText(
                    text = LocalContext.current.getStringForLocale(R.string.studentsPerformance, null),
                    type = TextType.SMALL_TEXT_SEMI_BOLD,
                    textColor = R.color.grayAlt,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.padding2),
                            end = dimensionResource(R.dimen.padding2),
                            bottom = dimensionResource(R.dimen.padding),
                        )
                        .fillMaxWidth()
                )

                // Without `stats`, the chart is fed zero-valued stats built from the option count,
                // so the section layout matches a question that has data.
                if (stats == null) {
                    // Letters are derived by position as in the option rows: two options give "a",
                    // "b". A null `questionPojo` or options list gives an empty list.
                    val listOfLetters = questionPojo?.options?.mapIndexed { index, _ ->
                        ('a' + index).toString()
                    } ?: emptyList()
                    // `PerformanceStatPojo` entries pair each letter with the string "0".
                    // `SubmissionPojo` entries are collected in parallel, one per letter.
                    val dummyList = arrayListOf<PerformanceStatPojo>()
                    val dummyListSubmission = arrayListOf<SubmissionPojo>()
                    // With no options nothing is built and no chart is drawn, leaving only the
                    // performance heading under the divider.
                    if (listOfLetters.isNotEmpty()) {
                        listOfLetters.indices.forEach {
                            // For options a, b, c this adds ("a","0"), ("b","0") and ("c","0") in
                            // letter order.
                            dummyList.add(
                                PerformanceStatPojo(
                                    listOfLetters[it], "0"
                                )
                            )
                            // Positional arguments: a 1-based position (index 0 gives 1), the
                            // letter, 0 and null. Three options yield positions 1, 2, 3.
                            dummyListSubmission.add(
                                SubmissionPojo(
                                    it + 1,
                                    listOfLetters[it],
                                    0,
                                    null
                                )
                            )
                        }
                        // Both lists have one entry per option letter and share its order, so the
                        // chart gets matching performance and submission entries.
                        StudentPerformanceChart(
                            IvyQuestionReportStatsPojo(
                                performanceStats = dummyList,
                                submissions = dummyListSubmission
                            )
                        )
                    }
                } else {
                    // With real stats the chart is drawn from them directly. Their labels are also
                    // the ones used for the option rows on the `QuestionPojo` path.
                    StudentPerformanceChart(pojo = stats)
                }
            }
        },
    )
}

/**
 * Design-time preview only. It runs in inspection mode, so the question body is skipped and the
 * rest of the layout renders.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun PreviewQuestion() {
    // Raw JSON for a full report with a top-level `questions` array; only its first question is
    // used below.
    val testpaperWithOutMatchTheFollowingWithOptionList =
        "{\n  \"videoId\": \"608fbe2ec0a50d76c9987bf7\",\n  \"title\": \"4.01 Electrical Charges (Positive and Negative Charges)\",\n  \"questions\": [\n    {\n      \"id\": \"608fbe313d348076c9f51338\",\n      \"content\": \"Only metal atoms contain electrons fnas fnks nfksn akfndksan fksdnfka nfkasnk fnskadnf kasnf ksndk fd askdfb aksfbk asbfkdsb akfbsk fd\",\n      \"type\": \"SCQ\",\n      \"options\": [\n        {\n          \"content\": \"<p>True</p>\",\n          \"answerOptionCodes\": [\"H\", \"ATOM1\"]\n        },\n        {\n          \"content\": \"<p>False</p>\",\n          \"answerOptionCodes\": [\"Z\"]\n        }\n      ]\n    },\n    {\n      \"id\": \"608fbe313d348076c9f5133b\",\n      \"content\": \"<p>There are no positive or negative charges in a neutralised atom </p>\",\n      \"type\": \"SCQ\",\n      \"options\": [\n        {\n          \"content\": \"<p>True</p>\",\n          \"answerOptionCodes\": [\"H\", \"ATOMS\"]\n        },\n        {\n          \"content\": \"<p>False</p>\",\n          \"answerOptionCodes\": [\"Z\"]\n        }\n      ]\n    },\n    {\n      \"id\": \"608fbe313d348076c9f5133e\",\n      \"content\": \"<p>A positively charged material will repel a negatively charged material </p>\",\n      \"type\": \"SCQ\",\n      \"options\": [\n        {\n          \"content\": \"<p>True</p>\",\n          \"answerOptionCodes\": [\"ULCHAR\"]\n        },\n        {\n          \"content\": \"<p>False</p>\",\n          \"answerOptionCodes\": [\"Z\"]\n        }\n      ]\n    },\n    {\n      \"id\": \"608fbe313d348076c9f51341\",\n      \"content\": \"<p>Static electricity occurs only in an electrical conductor </p>\",\n      \"type\": \"SCQ\",\n      \"options\": [\n        {\n          \"content\": \"<p>True</p>\",\n          \"answerOptionCodes\": [\"H\"]\n        },\n        {\n          \"content\": \"<p>False</p>\",\n          \"answerOptionCodes\": [\"Z\"]\n        }\n      ]\n    },\n    {\n      \"id\": \"608fbe313d348076c9f51344\",\n      \"content\": \"<p>Static electricity is caused by the flow of electric charges across a current-carrying conductor</p>\",\n      \"type\": \"SCQ\",\n      \"options\": [\n        {\n          \"content\": \"<p>True</p>\",\n          \"answerOptionCodes\": [\"H\"]\n        },\n        {\n          \"content\": \"<p>False</p>\",\n          \"answerOptionCodes\": [\"Z\"]\n        }\n      ]\n    },\n    {\n      \"id\": \"608fbe313d348076c9f51347\",\n      \"content\": \"<p>James experienced a static shock when he touched a metal doorknob. What is the explanation of this phenomenon?</p>\",\n      \"type\": \"SCQ\",\n      \"options\": [\n        {\n          \"content\": \"<p>Current passes through the metal doorknob onto James when he touches the doorknob</p>\",\n          \"answerOptionCodes\": [\"STATIC1\"]\n        },\n        {\n          \"content\": \"<p>Electrons are built up in James’s body. When he touches the doorknob electrons are transferred, hence</p>\",\n          \"answerOptionCodes\": [\"Z\"]\n        },\n        {\n          \"content\": \"<p>The doorknob is made of metal, thus it conducts electricity</p>\",\n          \"answerOptionCodes\": [\"INCOMPLETE\"]\n        },\n        {\n          \"content\": \"<p>The atmosphere is too dry, thus James is more “staticky”</p>\",\n          \"answerOptionCodes\": [\"INCOMPLETE\"]\n        },\n        {\n          \"content\": \"<p>Current passes through the metal doorknob from James when he touches the doorknob</p>\",\n          \"answerOptionCodes\": [\"STATIC1\"]\n        }\n      ]\n    },\n    {\n      \"id\": \"608fbe313d348076c9f5134d\",\n      \"content\": \"<p>Object A and object B attract each other due to static electricity. Object A is:</p>\",\n      \"type\": \"SCQ\",\n      \"options\": [\n        {\n          \"content\": \"<p>Positively charged</p>\",\n          \"answerOptionCodes\": [\"CATAP\"]\n        },\n        {\n          \"content\": \"<p>Negatively charged</p>\",\n          \"answerOptionCodes\": [\"CATAP\"]\n        },\n        {\n          \"content\": \"<p>Neutrally charged</p>\",\n          \"answerOptionCodes\": [\"H\"]\n        },\n        {\n          \"content\": \"<p>Unable to determine</p>\",\n          \"answerOptionCodes\": [\"Z\"]\n        }\n      ]\n    },\n    {\n      \"id\": \"608fbe313d348076c9f51352\",\n      \"content\": \"<p>What can James do to avoid getting the static shock?</p>\",\n      \"type\": \"SCQ\",\n      \"options\": [\n        {\n          \"content\": \"<p>James can wear rubber slippers. Rubber is a good insulator and it prevents the escape of the build-up</p>\",\n          \"answerOptionCodes\": [\"STATIC2\"]\n        },\n        {\n          \"content\": \"<p>Wear rubber slippers or wool jumper to allow electrons to dissipate into the air from James’s body</p>\",\n          \"answerOptionCodes\": [\"H\"]\n        },\n        {\n          \"content\": \"<p>James can touch a grounded metal object to prevent electrons building up in his body</p>\",\n          \"answerOptionCodes\": [\"Z\"]\n        },\n        {\n          \"content\": \"<p>None of the above</p>\",\n          \"answerOptionCodes\": [\"H\"]\n        }\n      ]\n    }\n  ]\n}\n"
    // Gson maps the JSON into `TeacherIvyFullReportPojo` by field names. A field with no matching
    // property is left at the value the class gives it when Gson creates it.
    val pojo = Gson().fromJson(
        testpaperWithOutMatchTheFollowingWithOptionList,
        TeacherIvyFullReportPojo::class.java
    )
    // `Scaffold` gives the preview a Material surface. Its content slot hosts the single
    // `Question` call.
    Scaffold {
        // Positional arguments: question number 1, the first parsed question, an empty `videoId`
        // and `createTestReport()` as `stats`. `question` keeps its null default and `first()`
        // throws if the parsed list is empty.
        Question(
            1, pojo.questions?.first()!!, "", createTestReport()
        )
    }
}
