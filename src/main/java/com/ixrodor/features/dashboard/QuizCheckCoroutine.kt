/*
 * When completed offline answers exist, this syncs them and supplies a callback that turns the
 * given video IDs into an embed token string.
 */
package com.ixrodor.features.dashboard

import com.ixrodor.ivy.utils.OfflineUtil
import com.ixrodor.ivy.utils.isPresent

class QuizCheckCoroutine(private val activity: DashboardActivity) {
    suspend fun run() {
        if (OfflineUtil.getCompletedAnswers().isPresent()) {
            OfflineUtil.syncSavedAnswers(activity) { videoIds ->
                QuizEmbedTokenCoroutine().run(videoIds)
            }
        }
    }
}
