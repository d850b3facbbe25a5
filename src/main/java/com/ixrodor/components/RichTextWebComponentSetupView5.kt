package com.ixrodor.components

/**
 * A no-argument function object with an empty invoke body.
 */
internal class RichTextWebComponentSetupView5 : () -> Unit {
	override fun invoke() {
	}

}
