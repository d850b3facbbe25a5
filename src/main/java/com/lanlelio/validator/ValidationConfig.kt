/*
 * Pairs a nullable view and a label with the quick rules to apply to it, copied from the vararg
 * into an array property.
 */
package com.lanlelio.validator

import android.view.View
import com.mobsandgeeks.saripaar.QuickRule

class ValidationConfig(
    val view: View?,
    val label: String,
    vararg rules: QuickRule<*>
) {
    val rules: Array<QuickRule<*>> = rules.toList().toTypedArray()
}
