// Stand-in for the OtpView library's input filter (package in.aabhasjindal.otptextview, not served
// here): an OTP box takes only letters and digits.
package in.aabhasjindal.otptextview;

import android.text.InputFilter;
import android.text.Spanned;

public class OtpInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (!Character.isLetterOrDigit(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }
}
