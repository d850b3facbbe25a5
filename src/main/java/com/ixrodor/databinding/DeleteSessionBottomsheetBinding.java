/*
 * Binds delete_session_bottomsheet in one step: inflate builds the tree with no parent, checks
 * nine ids in order and builds the binding. One of them, linearProgress, is an included
 * component_linear_loading layout. It is bound again through ComponentLinearLoadingBinding.bind
 * and stored as that nested binding rather than as a view. The two checkbox fields are ImageViews,
 * which have no checked state of their own.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

public final class DeleteSessionBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final ImageView allSessionCheckBox;

  @NonNull
  public final ImageView thisSessionCheckBox;

  @NonNull
  public final ImageView backIcon;

  /**
   * The indicator is reached through linearProgress.linearLoadingIndicator or its alias. The
   * included root is linearProgress.getRoot().
   */
  @NonNull
  public final ComponentLinearLoadingBinding linearProgress;

  @NonNull
  public final TextView allSessionText;

  @NonNull
  public final TextView bottomTitleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView thisSessionText;

  public DeleteSessionBottomsheetBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton deleteButton,
      @NonNull ImageView allSessionCheckBox, @NonNull ImageView thisSessionCheckBox,
      @NonNull ImageView backIcon, @NonNull ComponentLinearLoadingBinding linearProgress,
      @NonNull TextView allSessionText, @NonNull TextView bottomTitleText,
      @NonNull TextView messageText, @NonNull TextView thisSessionText) {
    this.root = root;
    this.deleteButton = deleteButton;
    this.allSessionCheckBox = allSessionCheckBox;
    this.thisSessionCheckBox = thisSessionCheckBox;
    this.backIcon = backIcon;
    this.linearProgress = linearProgress;
    this.allSessionText = allSessionText;
    this.bottomTitleText = bottomTitleText;
    this.messageText = messageText;
    this.thisSessionText = thisSessionText;
  }

  @NonNull
  public static DeleteSessionBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params; the caller supplies them when
    // adding it.
    View rootView = inflater.inflate(R.layout.delete_session_bottomsheet, null, false);
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDelete;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, R.id.btnDelete);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.checkBoxAllSession;
      ImageView allSessionCheckBox = ViewBindings.findChildViewById(rootView, R.id.checkBoxAllSession);
      if (allSessionCheckBox == null) {
        break missingId;
      }

      id = R.id.checkBoxThisSession;
      ImageView thisSessionCheckBox = ViewBindings.findChildViewById(rootView, R.id.checkBoxThisSession);
      if (thisSessionCheckBox == null) {
        break missingId;
      }

      id = R.id.ivBottomBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, R.id.ivBottomBack);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      // Looked up as a plain View because its type is whatever the included layout's root is.
      View linearProgress = ViewBindings.findChildViewById(rootView, R.id.linearProgress);
      if (linearProgress == null) {
        break missingId;
      }
      // This nested bind can throw by itself: NullPointerException naming linearLoadingIndicator
      // if the include lacks it, or ClassCastException if the include's root is not a
      // ConstraintLayout. In both cases the remaining ids here are never checked.
      ComponentLinearLoadingBinding binding_linearProgress = ComponentLinearLoadingBinding.bind(linearProgress);

      id = R.id.tvAllSession;
      TextView allSessionText = ViewBindings.findChildViewById(rootView, R.id.tvAllSession);
      if (allSessionText == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView bottomTitleText = ViewBindings.findChildViewById(rootView, R.id.tvBottomTitle);
      if (bottomTitleText == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvThisSession;
      TextView thisSessionText = ViewBindings.findChildViewById(rootView, R.id.tvThisSession);
      if (thisSessionText == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all nine checks and the nested bind.
      return new DeleteSessionBottomsheetBinding((ConstraintLayout) rootView, deleteButton,
          allSessionCheckBox, thisSessionCheckBox, backIcon, binding_linearProgress, allSessionText,
          bottomTitleText, messageText, thisSessionText);
    }
    // id holds the failing id from this block. A failure inside the nested bind never reaches
    // here, because that call throws directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as the public root field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
