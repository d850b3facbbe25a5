// Stand-in for the OtpView library (com.github.aabhasr1:OtpView, package in.aabhasjindal.otptextview),
// which no registry here serves: the callback interface the app's OTP views report to.
package in.aabhasjindal.otptextview;

public interface OTPListener {
    /** Called on every change of the entered code. */
    void onInteractionListener();

    /** Called when the code has reached its full length. */
    void onOTPComplete(String otp);
}
