package com.ixrodor.features.dashboard.subject.library.ebookDetail

import com.ixrodor.utils.signal.Signal
import kotlin.jvm.internal.Ref

/**
 * The update snackbar's action: passes the click on to the downloader signal signalRef holds when
 * it runs (none yet, nothing happens).
 */
internal class EbookAboutPageUpdateEffectListener(
    private val signalRef: Ref.ObjectRef<Signal<Any>?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        signalRef.element?.emit(value)
    }
}
