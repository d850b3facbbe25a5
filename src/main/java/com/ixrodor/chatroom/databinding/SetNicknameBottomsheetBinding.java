package com.ixrodor.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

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

    @NonNull
    private final ConstraintLayout rootView;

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
      this.rootView = rootView;
    }


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static SetNicknameBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static SetNicknameBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.set_nickname_bottomsheet, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static SetNicknameBottomsheetBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.confirmButton;
        MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
          break missingId;
        }

        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.nicknameInput;
        TextInputEditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
        if (nicknameInput == null) {
          break missingId;
        }

        id = R.id.nicknameInputLayout;
        MstTextInputLayout nicknameInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (nicknameInputLayout == null) {
          break missingId;
        }

        id = R.id.firstHintText;
        TextView firstHintText = ViewBindings.findChildViewById(rootView, id);
        if (firstHintText == null) {
          break missingId;
        }

        id = R.id.secondHintText;
        TextView secondHintText = ViewBindings.findChildViewById(rootView, id);
        if (secondHintText == null) {
          break missingId;
        }

        id = R.id.thirdHintText;
        TextView thirdHintText = ViewBindings.findChildViewById(rootView, id);
        if (thirdHintText == null) {
          break missingId;
        }

        id = R.id.fourthHintText;
        TextView fourthHintText = ViewBindings.findChildViewById(rootView, id);
        if (fourthHintText == null) {
          break missingId;
        }

        return new SetNicknameBottomsheetBinding((ConstraintLayout) rootView, confirmButton, titleText, nicknameInput, nicknameInputLayout, firstHintText, secondHintText, thirdHintText, fourthHintText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
