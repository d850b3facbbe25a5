/*
 * Wraps the ConstraintLayout root of the info_dialog layout, its only bound view; inflate builds
 * the tree and bind wraps it.
 */
package com.ixrodor.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class InfoDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  public InfoDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }



  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogBinding bind(@NonNull View rootView) {
    // Without a null check, casting null succeeds, so a null rootView gives a binding whose
    // getRoot returns null; other view types throw ClassCastException.
    return new InfoDialogBinding((ConstraintLayout) rootView);
  }
}
