/*
 * Inflates a layout of three text fields for a code entered in groups of four characters.
 * initializeItems must run before any other member, since it binds the lateinit fields and
 * attaches every listener. Typing goes through advanceFocus to move focus between fields. A paste
 * into any field goes through distributeOtp to refill all three. getOtpText joins the fields.
 */
package com.ixrodor.components

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.ixrodor.nepal.R
import com.ixrodor.utils.signal.Signal
import java.util.ArrayList

class MstOtpView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs){

    private lateinit var firstEditText: MstEditText
    private lateinit var secondEditText: MstEditText
    private lateinit var thirdEditText: MstEditText

    /**
     * Emits true after each text change in any field, including text set by a paste.
     */
    val textListener: Signal<Boolean> = Signal()

    init {
        View.inflate(context, R.layout.component_otp_view, this)
    }

    fun initializeItems(){
        firstEditText = findViewById(R.id.etOtp1)
        secondEditText = findViewById(R.id.etOtp2)
        thirdEditText = findViewById(R.id.etOtp3)

        firstEditText.pasteSignal.addSlot { distributeOtp(this,it) }
        secondEditText.pasteSignal.addSlot { distributeOtp(this,it) }
        thirdEditText.pasteSignal.addSlot { distributeOtp(this,it) }

        // The first field gets no key listener; each listener receives its own field, this view
        // and the field before it.
        secondEditText.setOnKeyListener(MstOtpViewKeyListener(secondEditText, this, firstEditText))
        thirdEditText.setOnKeyListener(MstOtpViewKeyListener(thirdEditText, this, secondEditText))

        firstEditText.doAfterTextChanged {
            advanceFocus(it!!,firstEditText,secondEditText, maxLength = 4)
        }
        secondEditText.doAfterTextChanged {
            advanceFocus(it!!,secondEditText,thirdEditText, backFocus = firstEditText, isDelete = true, maxLength = 4)
        }
        // With isAdvance false, the last field keeps focus when full and only moves focus back
        // once emptied.
        thirdEditText.doAfterTextChanged {
            advanceFocus(it!!,thirdEditText, backFocus = secondEditText, isAdvance = false, isDelete = true, maxLength = 4)
        }
    }

    // Moves focus forward once a field is full, or back once it has been emptied.
    private fun advanceFocus(
            editable: Editable,
            view: MstEditText,
            focusView: EditText? = null,
            backFocus: EditText? = null,
            isAdvance: Boolean? = true,
            isDelete: Boolean? = false,
            maxLength: Int
    ) {
        textListener.emit(true)
        if(isAdvance==true) {
            if (editable.length == maxLength) {
                moveFocus(view, focusView)
            }
        }
        if(isDelete==true) {
            if (editable.isEmpty()) {
                moveFocus(view,backFocus)
            }
        }

    }

    /**
     * With a null target, only the current focus is cleared; otherwise the cursor goes to the end
     * of the target's text.
     */
    fun moveFocus(view: EditText, focusView: EditText?) {
        view.clearFocus()
        focusView?.requestFocus()
        focusView?.setSelection(focusView.length())
    }

    // Spreads the current text plus the pasted text over the three fields in chunks of four.
    private fun distributeOtp(view: MstOtpView, text: String) {
        val first = view.firstEditText.text
        val second = view.secondEditText.text
        val third = view.thirdEditText.text
        // Fields "AB", "", "" and a paste of " cd ef12" give "ABCDEF12". Each setText below fires
        // the text watchers, so focus may move while the fields fill.
        val text = "" + first + second + third + text.uppercase().trim().replace(" ","")
        val out = ArrayList<String>()
        out.addAll(text.chunked(4))
        // Chunks hold at most four characters, so "ABCDEF12" fills two fields. A fourth or later
        // chunk is dropped, and a field with no chunk keeps its old text.
        out.forEachIndexed { i, s ->
            when(i){
                0 -> {
                    val firstDigit: EditText = view.firstEditText
                    firstDigit.setText(s)
                    firstDigit.setSelection(firstDigit.length())
                }
                1 -> {
                    val secondDigit: EditText = view.secondEditText
                    secondDigit.setText(s)
                    secondDigit.setSelection(secondDigit.length())
                }
                2 -> {
                    val thirdDigit: EditText = view.thirdEditText
                    thirdDigit.setText(s)
                    thirdDigit.setSelection(thirdDigit.length())
                }
            }
        }
    }

    /**
     * Empty fields add nothing, so the result can be shorter than twelve characters.
     */
    fun getOtpText(): String {
        val first = firstEditText.text.toString()
        val second = secondEditText.text.toString()
        val third = thirdEditText.text.toString()
        return "$first$second$third"
    }
}
