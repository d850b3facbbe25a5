/*
 * Passes timed annotation payloads from the player's message queue to a state-change listener. An
 * annotation not yet marked created is reported once and then flagged. Any other payload is looked
 * up in the shared IvyPlayer.annotationsList, and the last matching entry is reported.
 */
package com.ixrodor.ivy

import com.google.android.exoplayer2.PlayerMessage
import com.ixrodor.ivy.helper.CreatedAnnotations
import com.ixrodor.ivy.helper.IvyPlayerInterfaces

class AnnotationMessageTarget(listener: IvyPlayerInterfaces.PlayerStateChangeListener) : PlayerMessage.Target {
    private val listener = listener
    override fun handleMessage(messageType: Int, payload: Any?) {
        val eachPayload = (payload as? CustomPayloadData)
        val eachAnnotation: CreatedAnnotations? = eachPayload?.scq
        if (eachAnnotation?.created == false) {
            eachAnnotation.let {
                listener.onAnnotationChanged(
                    it.annotations!!, eachAnnotation.title
                )
                eachAnnotation.created = true
            }
        } else {
            val annotationList: List<CreatedAnnotations> =
                IvyPlayer.annotationsList
            // lastIndexOf compares with equals. A null annotation, or one absent from the list,
            // gives -1, so nothing is reported.
            val index = annotationList.lastIndexOf(eachAnnotation)
            if (index != -1) annotationList[index].let {
                listener.onAnnotationChanged(
                    it.annotations!!, it.title
                )
            }
        }
    }
}
