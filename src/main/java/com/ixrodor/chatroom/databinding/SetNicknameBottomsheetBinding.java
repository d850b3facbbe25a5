/*
 * Binds the set_nickname_bottomsheet layout: a ConstraintLayout root and eight required children,
 * namely a MaterialButton, a TextInputEditText, an MstTextInputLayout and five TextViews. inflate
 * builds the tree and calls bind, which looks the children up in a fixed order and constructs the
 * binding only when all are present. Otherwise bind throws a NullPointerException naming the first
 * absent id.
 */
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

public final class SetNicknameBottomsheetBinding implements ViewBinding {
    public final MaterialButton confirmButton;
    public final TextView titleText;
    public final TextInputEditText nicknameInput;
    public final MstTextInputLayout nicknameInputLayout;
    public final TextView titleNickName;
    public final TextView tvNickname;
    public final TextView tvDesc;
    public final TextView tvBack;

    /**
     * rootView is private and read only through getRoot, unlike the public child fields above.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root comes first in the parameter list but is assigned last; this order has no effect,
     * since nothing reads the fields during construction.
     */
    public SetNicknameBottomsheetBinding(ConstraintLayout rootView, MaterialButton confirmButton, TextView titleText, TextInputEditText nicknameInput, MstTextInputLayout nicknameInputLayout, TextView titleNickName, TextView tvNickname, TextView tvDesc, TextView tvBack) {
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.nicknameInput = nicknameInput;
        this.nicknameInputLayout = nicknameInputLayout;
        this.titleNickName = titleNickName;
        this.tvNickname = tvNickname;
        this.tvDesc = tvDesc;
        this.tvBack = tvBack;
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
      // Inflated detached; a true attachToParent adds the root to parent with addView and then
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.set_nickname_bottomsheet, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static SetNicknameBottomsheetBinding bind(@NonNull View rootView) {
      // id tracks the lookup in progress, so after a break it identifies the missing view.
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
        // The result is cast to TextInputEditText on assignment, so a view with this id but of any
        // other class throws ClassCastException instead of breaking out.
        TextInputEditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
        if (nicknameInput == null) {
          break missingId;
        }

        id = R.id.nicknameInputLayout;
        // MstTextInputLayout comes from the chatroom components package, and the same cast rule
        // applies to it.
        MstTextInputLayout nicknameInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (nicknameInputLayout == null) {
          break missingId;
        }

        id = R.id.titleNickName;
        TextView titleNickName = ViewBindings.findChildViewById(rootView, id);
        if (titleNickName == null) {
          break missingId;
        }

        id = R.id.tvNickname;
        TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
        if (tvNickname == null) {
          break missingId;
        }

        id = R.id.tvDesc;
        TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvDesc == null) {
          break missingId;
        }

        // tvBack is checked last: if only it is missing, every earlier lookup succeeds and the
        // message names tvBack.
        id = R.id.tvBack;
        TextView tvBack = ViewBindings.findChildViewById(rootView, id);
        if (tvBack == null) {
          break missingId;
        }

        // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
        return new SetNicknameBottomsheetBinding((ConstraintLayout) rootView, confirmButton, titleText, nicknameInput, nicknameInputLayout, titleNickName, tvNickname, tvDesc, tvBack);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
