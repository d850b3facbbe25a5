package com.ixrodor.components

/**
 * A no-argument function object whose invoke does nothing when called.
 */
internal class RichTextWebComponentSetupView2 : () -> Unit {
	override fun invoke() {
	}

}
