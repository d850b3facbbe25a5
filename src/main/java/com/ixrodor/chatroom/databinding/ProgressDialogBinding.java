/*
 * Wraps the ConstraintLayout root of the progress_dialog layout, the only view it binds; inflate
 * creates the tree and bind wraps it.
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

public final class ProgressDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  public ProgressDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }



  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does so only for a true attachToParent, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Null passes the cast, giving a binding whose getRoot returns null; any other
    // non-ConstraintLayout root throws ClassCastException.
    return new ProgressDialogBinding((ConstraintLayout) rootView);
  }
}
