/*
 * Turns percentages into localized display text through getStringWithArgs, first rounding each
 * value to a whole number with roundToInt. getPercentText formats the plain percent.
 * getMasteryLabel picks a mastery label from the percent, attempts and question count, using
 * quiz-specific wording when isFromQuiz is set, and the default forms fix isFromQuiz to false.
 */
package com.ixrodor.utils

import android.content.Context
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.nepal.R
import kotlin.math.roundToInt

fun getPercentText(
    context: Context,
    percent: Double?,
) = context.getStringWithArgs(
    R.string.xPercent,
    percent?.roundToInt(),
)

fun getMasteryLabel(
    context: Context,
    percent: Double?,
    attemptedQuestions: Int? = 0,
    isFromQuiz: Boolean = false,
    questionCount: Int,
): String {
    val percentInt = percent?.roundToInt()
    // Branches are tested in order. A percent rounding to 0, such as 0.4, gives na when
    // questionCount is 0 and the inadequate label when there are questions or attempts. 89.5
    // rounds to 90 and reaches the adequate label, while 45.6 falls through to xPercent showing
    // 46.
    val text: Int =
        if (percentInt.isSameAs(0) && questionCount.isZero()) R.string.na
        else if (percentInt.isSameAs(0) && (
                    attemptedQuestions.orZero().isMoreThan(0) ||
                            questionCount.isNotZero()
                    )
        ) {
            if (isFromQuiz) R.string.inadequateMastery
            else R.string.inadequate
        }
        else if (percentInt.orZero() >= 90) {
            if (isFromQuiz) R.string.adequateMastery
            else R.string.adequate
        } else R.string.xPercent
    return context.getStringWithArgs(text, percentInt)
}

/** getMasteryLabel for the chapter and video lists, which are not quizzes. */
fun getMasteryLabelDefault(
    context: Context,
    percent: Double?,
    attemptedQuestions: Int? = 0,
    questionCount: Int = 0,
) = getMasteryLabel(context, percent, attemptedQuestions, false, questionCount)

/**
 * Context form for callers holding only a percent, so attempts and question count stay 0 and a 0
 * percent shows na.
 */
@JvmName("getMasteryLabelDefaultExt")
fun Context.getMasteryLabelDefault(percent: Double?) = getMasteryLabelDefault(this, percent)
