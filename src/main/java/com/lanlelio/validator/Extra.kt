/*
 * Holds a single mutable flag, customListener, that @Keep protects from code shrinking.
 */
package com.lanlelio.validator

import androidx.annotation.Keep

@Keep
class Extra {
    var customListener = false
}
