package com.ixrodor.chatroom.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.chatroom.components.MstTextInputLayout;

/**
 * Holds the views of the nickname bottom sheet: confirm button, title, input field, its layout and
 * four hints.
 */
public final class SetNicknameBottomsheetBinding implements ViewBinding {
    public final MaterialButton confirmButton;
    public final TextView titleText;
    public final TextInputEditText nicknameInput;
    public final MstTextInputLayout nicknameInputLayout;
    public final TextView firstHintText;
    public final TextView secondHintText;
    public final TextView thirdHintText;
    public final TextView fourthHintText;

    /**
     * titleText and the four hint texts are all TextView. Their order is positional, and a swap
     * compiles but shows text in the wrong view.
     */
    public SetNicknameBottomsheetBinding(ConstraintLayout rootView, MaterialButton confirmButton, TextView titleText, TextInputEditText nicknameInput, MstTextInputLayout nicknameInputLayout, TextView firstHintText, TextView secondHintText, TextView thirdHintText, TextView fourthHintText) {
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.nicknameInput = nicknameInput;
        this.nicknameInputLayout = nicknameInputLayout;
        this.firstHintText = firstHintText;
        this.secondHintText = secondHintText;
        this.thirdHintText = thirdHintText;
        this.fourthHintText = fourthHintText;
    }

}
