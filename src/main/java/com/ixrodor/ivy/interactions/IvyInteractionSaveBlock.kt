/*
 * Wraps one save request so it can be called as a suspend function. The token goes through
 * `formatToken` before it reaches the shared model.
 */
package com.ixrodor.ivy.interactions

import com.ixrodor.ivy.interactions.helpers.pojos.IvyInteractionPojo
import com.ixrodor.ivy.ivyQuiz.formatToken

internal class IvyInteractionSaveBlock(
    private val videoId: String,
    private val token: String,
    private val interactionPojo: IvyInteractionPojo
) {
    suspend operator fun invoke() {
        IvyInteraction.interactionModel.saveInteraction(videoId, formatToken(token), interactionPojo)
    }
}
