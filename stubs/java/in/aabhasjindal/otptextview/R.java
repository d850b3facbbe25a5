// Stand-in for the OtpView library's own R class (package in.aabhasjindal.otptextview): the
// library's attributes are declared in the app's res/values/attrs_otpview.xml, so this R, like the
// ones maven/tools/lib-r.py writes for served libraries, reads them from the app's R.
package in.aabhasjindal.otptextview;

public final class R {
    private R() {}

    public static final class styleable extends com.ixrodor.nepal.R.styleable {
        private styleable() {}
    }

    public static final class attr extends com.ixrodor.nepal.R.attr {
        private attr() {}
    }
}
