package com.ixrodor.components

/**
 * A function object taking a String; invoking it has no effect.
 */
internal class RichTextWebComponentSetupView3 : (String) -> Unit {
	override fun invoke(value: String) {
	}

}
