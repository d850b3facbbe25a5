package com.ixrodor.utils

import com.ixrodor.utils.signal.Signal

/**
 * Runs [action] when the confirm dialog whose signal this is reports its confirm button.
 */
fun Signal<Boolean>.setOnConfirmListener(action: () -> Unit) = addSlot { if (it) action() }
