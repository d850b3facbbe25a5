/*
 * Shows an OTP entry as a row of ItemView boxes, fed by one hidden MstSingleOtpChildEditText that
 * receives the keystrokes. The init block reads the OtpTextView attributes and adds the edit text
 * and then a LinearLayout of otpLength boxes to the frame. Each text change flows from the edit
 * text's watcher into setOTP(CharSequence), which copies one character per box, then into
 * setFocus, and then into the OTPListener. Text set from code goes through setOTP(String) into the
 * edit text, so the same watcher path repaints the boxes.
 */
package com.ixrodor.utils.mstSingleOtp

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import `in`.aabhasjindal.otptextview.ItemView
import `in`.aabhasjindal.otptextview.OTPListener
import `in`.aabhasjindal.otptextview.R
import inputfilter.OtpInputFilter

class MstSingleOtpTextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var itemViews: ArrayList<ItemView>? = null
    private var otpListener: OTPListener? = null
    val otpViews: List<ItemView>?
        get() = itemViews
    private var otpLength = 0
    /**
     * Changes only how characters are painted in the boxes; the text returned by otp keeps the
     * case it was typed in.
     */
    private var allUppercase = false
    private var childEditText: MstSingleOtpChildEditText? = null

    //region Filter Settings
    private val filter: InputFilter
        get() = OtpInputFilter()
    //endregion

    //region Focus Settings
    private fun setFocus(position: Int) {
        // With 4 boxes and text "1234", setFocus(4) matches no index, so every box gets state 0,
        // and the check below then puts box 3 at state 1.
        itemViews?.let {
            for (i in it.indices) {
                if (i == position) {
                    it[i].setViewState(1)
                } else {
                    it[i].setViewState(0)
                }
            }
            if (position == it.size) {
                // Handles the case where we want to mark last view as focused.
                it[it.size - 1].setViewState(1)
            }
        }
    }
    //endregion

    // Initialize values
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.OtpTextView)
        // The view defaults to 4 boxes when the attribute is absent.
        otpLength = array.getInt(R.styleable.OtpTextView_length, 4)
        itemViews = ArrayList()
        if (otpLength <= 0) {
            throw IllegalStateException("Please specify the length of the otp view")
        }
        val otpText = array.getString(R.styleable.OtpTextView_otp)
        val itemSize = array.getDimension(
            R.styleable.OtpTextView_width,
            48.toFloat().dpToPx(context)
        ).toInt()
        val itemHeight = array.getDimension(
            R.styleable.OtpTextView_height,
            48.toFloat().dpToPx(context)
        ).toInt()
        val uniformMargin = array.getDimension(
            R.styleable.OtpTextView_box_margin,
            -1f.dpToPx(context)
        ).toInt()
        val itemMarginLeft = array.getDimension(
            R.styleable.OtpTextView_box_margin_left,
            4.toFloat().dpToPx(context)
        ).toInt()
        val itemMarginRight = array.getDimension(
            R.styleable.OtpTextView_box_margin_right,
            4.toFloat().dpToPx(context)
        ).toInt()
        val itemMarginTop = array.getDimension(
            R.styleable.OtpTextView_box_margin_top,
            4.toFloat().dpToPx(context)
        ).toInt()
        val itemMarginBottom = array.getDimension(
            R.styleable.OtpTextView_box_margin_bottom,
            4.toFloat().dpToPx(context)
        )
            .toInt()
        val itemParam: LinearLayout.LayoutParams = LinearLayout.LayoutParams(itemSize, itemHeight)
        // A positive box_margin is used for all four sides; otherwise the per-side attributes
        // apply, each 4 dp by default.
        if (uniformMargin > 0) {
            itemParam.setMargins(uniformMargin, uniformMargin, uniformMargin, uniformMargin)
        } else {
            itemParam.setMargins(
                itemMarginLeft,
                itemMarginTop,
                itemMarginRight,
                itemMarginBottom
            )
        }

        // Add OTP EditText View
        val otpParam: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        otpParam.gravity = Gravity.CENTER
        childEditText = MstSingleOtpChildEditText(context)
        // The LengthFilter caps the text at otpLength characters, so the watcher never sees more
        // characters than there are boxes. TextView also applies these filters to text passed to
        // setText.
        childEditText!!.filters = arrayOf(filter, InputFilter.LengthFilter(otpLength))
        setTextWatcher(childEditText)
        // The edit text is added first, so the box row added next is drawn above it within the
        // frame.
        addView(childEditText, otpParam)

        // Add Container for OTP views
        val containerParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        val linearLayout = LinearLayout(context)
        addView(linearLayout, containerParams)
        for (i in 0 until otpLength) {
            val itemView = ItemView(context, attrs)
            itemView.setViewState(0)
            linearLayout.addView(itemView, i, itemParam)
            itemViews?.add(itemView)
        }
        // otpText is smart-cast to String, so the String overload sets the edit text and the
        // watcher attached above repaints the boxes. No listener is set yet, so no callbacks fire
        // during init.
        if (otpText != null) {
            setOTP(otpText)
        } else {
            setOTP("")
        }
        array.recycle()
    }

    //region TextWatcher
    private fun setTextWatcher(otpChildEditText: MstSingleOtpChildEditText?) {
        if (otpChildEditText != null) {
            val textWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int,
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int,
                ) {
                    // The argument is a CharSequence, so this selects the overload that only
                    // repaints the boxes. Calling setOTP(String) here would set the text again and
                    // re-enter this watcher.
                    setOTP(charSequence)
                    setFocus(charSequence.length)
                    otpListener?.let {
                        // onInteractionListener() runs on every change. onOTPComplete() runs only when the text reaches otpLength.
                        it.onInteractionListener()
                        // With 4 boxes, typing the fourth digit gives length 4, so onOTPComplete
                        // receives "1234". Deleting a digit afterwards triggers only
                        // onInteractionListener.
                        if (charSequence.length == otpLength) {
                            it.onOTPComplete(charSequence.toString())
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable) {}
            }
            otpChildEditText.addTextChangedListener(textWatcher)
        }
    }
    //endregion

    fun setOtpListener(otpListener: OTPListener?) {
        this.otpListener = otpListener
    }

    //region Accessor Methods
    val otp: String?
        get() = childEditText?.text?.toString()

    /**
     * Character i goes into box i, and boxes past the end of the text are blanked: "12" on 4 boxes
     * shows 1, 2, empty, empty. Characters beyond the box count are ignored.
     */
    fun setOTP(s: CharSequence) {
        itemViews?.let {
            for (i in it.indices) {
                if (i < s.length) {
                    var character = s[i].toString()
                    if (allUppercase) {
                        character = character.uppercase()
                    }
                    it[i].setText(character)
                } else {
                    it[i].setText("")
                }
            }
        }
    }

    /**
     * Setting the text on the edit text runs its filters and watcher, so the boxes update as a
     * side effect.
     */
    fun setOTP(otp: String) {
        childEditText?.let {
            it.setText(otp)
        }
    }

    fun setAllTextToUppercase(toUpperCase: Boolean) {
        childEditText?.let {
            // Turning this on sets only the cap-characters flag as inputType, and turning it off
            // restores number input. Boxes already shown are not repainted until the next text
            // change.
            it.inputType = if (toUpperCase) {
                InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            } else {
                InputType.TYPE_CLASS_NUMBER
            }
        }
        allUppercase = toUpperCase
    }
    //endregion

    //region Public utility functions
    @SuppressLint
    override fun setOnTouchListener(l: View.OnTouchListener) {
        super.setOnTouchListener(l)
        // The edit text is a child of this frame and receives its own touch events, so it gets the
        // same listener.
        childEditText?.setOnTouchListener(l)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
    //endregion

}
