package com.ixrodor.utils

import com.ixrodor.utils.signal.Signal

/**
 * Runs [action] when the confirm dialog whose signal this is reports its confirm button.
 */
fun Signal<Boolean>.setOnConfirmListener(action: () -> Unit) = addSlot { if (it) action() }

/**
 * The build flavour's name, for the callers that ask for it as a function.
 */
fun getFlavor(): String = getFlavor

/**
 * Writes [message] to the debug log under [tag].
 */
fun log(message: Any?, tag: String? = null) = message.logDebug(tag)

/**
 * The full address of an icon path on the asset host of this build's region.
 */
fun localizeIconPath(path: String) = buildAssetUrl(path)
