/*
 * Builds a keyed map of click signals for a GetAnswerFragment: "close" is always added, while
 * "textBased" and "videoBased" for the two answer cards are added only when the fragment has tutor
 * credit.
 */
package com.ixrodor.features.dashboard.home.getAnswers

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class ClickListenerMap(fragment: GetAnswerFragment) : HashMap<String, Signal<*>>()
{
    init
    {
        this["close"] = ViewUtil.createClickSignal(fragment.binding?.btnClose)

        if (fragment.hasTutorCredit)
        {
            this["textBased"] = ViewUtil.createClickSignal(fragment.binding?.cvAnswerFirstItem?.rootCard)
            this["videoBased"] = ViewUtil.createClickSignal(fragment.binding?.cvAnswerSecondItem?.rootCard)
        }
    }
}
