/*
 * Requests an embed URL for the given video IDs and reduces the response to one token string.
 */
package com.ixrodor.features.dashboard

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.ivy.IvyPlayerModel
import com.ixrodor.utils.isPresent

class QuizEmbedTokenCoroutine {
    suspend fun run(videoIds: String): String {
        val response = IvyPlayerModel().getEmbedUrl(videoIds, null, null)
        // A Success with a token returns that token, and a Success without one returns
        // SUSPICIOUS_ACTIVITY. Any other result returns an empty string.
        return when (response) {
            is Result.Success -> {
                // A successful response without an embed token is flagged
                if (!response.data?.embedToken.isPresent()) {
                    "SUSPICIOUS_ACTIVITY"
                } else {
                    response.data?.embedToken.orEmpty()
                }
            }
            else -> ""
        }
    }
}
