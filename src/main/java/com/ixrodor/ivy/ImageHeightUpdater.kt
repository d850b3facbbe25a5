/*
 * Sets the question image's height from a callback, using a new coroutine on the main dispatcher
 * because views must be changed on the main thread.
 */
package com.ixrodor.ivy

import com.ixrodor.ivy.databinding.AnnotationQnaLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class ImageHeightUpdater(private val binding: AnnotationQnaLayoutBinding) :
    Function1<Int, Unit> {
    override fun invoke(height: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            binding.questionImage.layoutParams?.height = height
            // Assigning the params back makes the view request a new layout. Changing the height
            // field alone would not.
            binding.questionImage.layoutParams = binding.questionImage.layoutParams
        }
    }
}
