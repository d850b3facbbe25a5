/*
 * A function object taking a nullable String whose invoke does nothing.
 */
package com.ixrodor.components

internal class RichTextWebComponentHandleRichTextEvents1 : (String?) -> Unit {
	override fun invoke(message: String?) {
	}

}
