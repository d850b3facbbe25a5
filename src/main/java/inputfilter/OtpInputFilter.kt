package inputfilter

import android.text.InputFilter
import android.text.Spanned

/** Input filter of the OTP views: lets through letters and digits only, refusing any other input. */
class OtpInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        for (i in start until end) {
            if (!Character.isLetterOrDigit(source[i])) return ""
        }
        return null
    }
}
