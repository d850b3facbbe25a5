/*
 * Closes a ClassJoinedDialog on click; types 0 and 1 only dismiss it, any other type also runs
 * joinCallback after dismissing.
 */
package com.ixrodor.components

import android.view.View

class ClassJoinedDialogButtonListener(
	private val dialog: ClassJoinedDialog,
	type: Int
) : View.OnClickListener {

	private val type = type

	override fun onClick(v: View) {
		when (type) {
			0 -> {
				dialog.dismiss()
			}
			1 -> {
				dialog.dismiss()
			}
			else -> {
				dialog.dismiss()
				dialog.joinCallback?.invoke()
			}
		}
	}

}
