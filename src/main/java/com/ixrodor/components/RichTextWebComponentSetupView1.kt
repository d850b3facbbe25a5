package com.ixrodor.components

/**
 * A function object taking a String; its invoke body is empty.
 */
internal class RichTextWebComponentSetupView1 : (String) -> Unit {
	override fun invoke(value: String) {
	}

}
