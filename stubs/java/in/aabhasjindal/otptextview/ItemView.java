// Stand-in for the OtpView library (com.github.aabhasr1:OtpView, package in.aabhasjindal.otptextview),
// which no registry here serves: one box of an OTP field, showing one character and a state
// (error, inactive, active, success) through the box backgrounds given in the OtpTextView attributes.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ItemView extends FrameLayout {
    public static final int ERROR = -1;
    public static final int INACTIVE = 0;
    public static final int ACTIVE = 1;
    public static final int SUCCESS = 2;

    private final TextView textView;
    private Drawable boxBackground;
    private Drawable boxBackgroundActive;
    private Drawable boxBackgroundInactive;
    private Drawable boxBackgroundError;
    private Drawable boxBackgroundSuccess;
    private boolean hideOtp;
    private int state = INACTIVE;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OtpTextView);
            boxBackground = array.getDrawable(R.styleable.OtpTextView_otp_box_background);
            boxBackgroundActive = array.getDrawable(R.styleable.OtpTextView_otp_box_background_active);
            boxBackgroundInactive = array.getDrawable(R.styleable.OtpTextView_otp_box_background_inactive);
            boxBackgroundError = array.getDrawable(R.styleable.OtpTextView_otp_box_background_error);
            boxBackgroundSuccess = array.getDrawable(R.styleable.OtpTextView_otp_box_background_success);
            hideOtp = array.getBoolean(R.styleable.OtpTextView_hide_otp, false);
            if (array.hasValue(R.styleable.OtpTextView_otp_text_size)) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        array.getDimension(R.styleable.OtpTextView_otp_text_size, textView.getTextSize()));
            }
            if (array.hasValue(R.styleable.OtpTextView_android_textColor)) {
                textView.setTextColor(array.getColorStateList(R.styleable.OtpTextView_android_textColor));
            }
            array.recycle();
        }
        if (boxBackground != null) {
            setBackground(boxBackground);
        }
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setViewState(INACTIVE);
    }

    /** Shows one character; with hide_otp a dot stands for it. */
    public void setText(String value) {
        if (hideOtp && value != null && !value.isEmpty()) {
            textView.setText("\u2022");
        } else {
            textView.setText(value);
        }
    }

    public String getText() {
        return textView.getText().toString();
    }

    /** ERROR, INACTIVE, ACTIVE or SUCCESS: the box takes the matching background where one is given. */
    public void setViewState(int state) {
        this.state = state;
        Drawable background;
        switch (state) {
            case ERROR:
                background = boxBackgroundError;
                break;
            case ACTIVE:
                background = boxBackgroundActive;
                break;
            case SUCCESS:
                background = boxBackgroundSuccess;
                break;
            default:
                background = boxBackgroundInactive;
                break;
        }
        if (background != null) {
            setBackground(background);
        } else if (boxBackground != null) {
            setBackground(boxBackground);
        }
    }

    public int getViewState() {
        return state;
    }
}
