/*
 * Suspend effect that mirrors a boolean flag into preferences: when enabled it stores true under
 * the key, otherwise it deletes the key.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import android.content.Context
import com.ixrodor.utils.PreferenceUtil
import kotlinx.coroutines.CoroutineScope

internal class EbookAboutPageSavePreferenceEffect(
    private val enabled: Boolean,
    private val context: Context,
    private val key: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the write runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled) {
            PreferenceUtil.putBoolean(context, key, true)
        } else {
            // Removing the key leaves no entry behind instead of storing false.
            PreferenceUtil.remove(context, key)
        }
    }
}
