/*
 * Counts answers against the question's option count. When the shared
 * IvyPlayerAnnotation.answerCount reaches that count, it posts an IvyPlayerRunnable with 0 to the
 * main thread.
 */
package com.ixrodor.ivy

import android.os.Handler
import android.os.Looper
import com.ixrodor.ivy.databinding.AnnotationQnaLayoutBinding
import com.ixrodor.ivy.helper.Item

private class AnswerCountChecker(
    private val item: Item?,
    private val binding: AnnotationQnaLayoutBinding
) : Function0<Unit> {
    override fun invoke() {
        // A null item or options list gives a threshold of 0, so the first call already posts.
        if (++IvyPlayerAnnotation.answerCount >= (item?.options?.size ?: 0))
            Handler(Looper.getMainLooper()).post(
                IvyPlayerRunnable(
                    binding, 0
                )
            )
    }
}
