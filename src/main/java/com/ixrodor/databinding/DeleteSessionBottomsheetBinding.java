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
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class DeleteSessionBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ImageView checkBoxAllSession;

  @NonNull
  public final ImageView checkBoxThisSession;

  @NonNull
  public final ImageView ivBottomBack;

  @NonNull
  public final ComponentLinearLoadingBinding linearProgress;

  @NonNull
  public final TextView tvAllSession;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvThisSession;

  @NonNull
  public final View allSessionCheckBox;
  @NonNull
  public final TextView allSessionText;
  @NonNull
  public final View backIcon;
  @NonNull
  public final TextView bottomTitleText;
  @NonNull
  public final TextView deleteButton;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final View thisSessionCheckBox;
  @NonNull
  public final TextView thisSessionText;

  public DeleteSessionBottomsheetBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnDelete,
      @NonNull ImageView checkBoxAllSession, @NonNull ImageView checkBoxThisSession,
      @NonNull ImageView ivBottomBack, @NonNull ComponentLinearLoadingBinding linearProgress,
      @NonNull TextView tvAllSession, @NonNull TextView tvBottomTitle,
      @NonNull TextView tvMessage, @NonNull TextView tvThisSession, @NonNull View allSessionCheckBox, @NonNull TextView allSessionText, @NonNull View backIcon, @NonNull TextView bottomTitleText, @NonNull TextView deleteButton, @NonNull TextView messageText, @NonNull View thisSessionCheckBox, @NonNull TextView thisSessionText) {
    this.root = root;
    this.btnDelete = btnDelete;
    this.checkBoxAllSession = checkBoxAllSession;
    this.checkBoxThisSession = checkBoxThisSession;
    this.ivBottomBack = ivBottomBack;
    this.linearProgress = linearProgress;
    this.tvAllSession = tvAllSession;
    this.tvBottomTitle = tvBottomTitle;
    this.tvMessage = tvMessage;
    this.tvThisSession = tvThisSession;
    this.allSessionCheckBox = allSessionCheckBox;
    this.allSessionText = allSessionText;
    this.backIcon = backIcon;
    this.bottomTitleText = bottomTitleText;
    this.deleteButton = deleteButton;
    this.messageText = messageText;
    this.thisSessionCheckBox = thisSessionCheckBox;
    this.thisSessionText = thisSessionText;
  }

  @NonNull
  public static DeleteSessionBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the root element are dropped. The caller
    // attaches the returned root itself.
    View rootView = inflater.inflate(R.layout.delete_session_bottomsheet, null, false);
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in order and the first null breaks to the throw, so only the first missing view
    // is named.
    missingId: {
      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, R.id.btnDelete);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.checkBoxAllSession;
      ImageView checkBoxAllSession = ViewBindings.findChildViewById(rootView, R.id.checkBoxAllSession);
      if (checkBoxAllSession == null) {
        break missingId;
      }

      id = R.id.checkBoxThisSession;
      ImageView checkBoxThisSession = ViewBindings.findChildViewById(rootView, R.id.checkBoxThisSession);
      if (checkBoxThisSession == null) {
        break missingId;
      }

      id = R.id.ivBottomBack;
      ImageView ivBottomBack = ViewBindings.findChildViewById(rootView, R.id.ivBottomBack);
      if (ivBottomBack == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      // Found as a plain View because it is the root of an included layout. Its own binding is
      // built next.
      View linearProgress = ViewBindings.findChildViewById(rootView, R.id.linearProgress);
      if (linearProgress == null) {
        break missingId;
      }
      // This bind throws on its own if the included layout lacks its indicator or its root is not
      // a ConstraintLayout. That exception leaves the method directly and names the inner id, not
      // linearProgress.
      ComponentLinearLoadingBinding binding_linearProgress = ComponentLinearLoadingBinding.bind(linearProgress);

      id = R.id.tvAllSession;
      TextView tvAllSession = ViewBindings.findChildViewById(rootView, R.id.tvAllSession);
      if (tvAllSession == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, R.id.tvBottomTitle);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvThisSession;
      TextView tvThisSession = ViewBindings.findChildViewById(rootView, R.id.tvThisSession);
      if (tvThisSession == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException after
      // all children were found.
      return new DeleteSessionBottomsheetBinding((ConstraintLayout) rootView, btnDelete,
          checkBoxAllSession, checkBoxThisSession, ivBottomBack, binding_linearProgress, tvAllSession,
          tvBottomTitle, tvMessage, tvThisSession);
    }
    // id is the last value assigned before the break, so it names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeleteSessionBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_session_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteSessionBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.checkBoxAllSession;
      ImageView checkBoxAllSession = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAllSession == null) {
        break missingId;
      }

      id = R.id.checkBoxThisSession;
      ImageView checkBoxThisSession = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxThisSession == null) {
        break missingId;
      }

      id = R.id.ivBottomBack;
      ImageView ivBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBack == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      View linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }
      ComponentLinearLoadingBinding binding_linearProgress = ComponentLinearLoadingBinding.bind(linearProgress);

      id = R.id.tvAllSession;
      TextView tvAllSession = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSession == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvThisSession;
      TextView tvThisSession = ViewBindings.findChildViewById(rootView, id);
      if (tvThisSession == null) {
        break missingId;
      }

      id = R.id.allSessionCheckBox;
      View allSessionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allSessionCheckBox == null) {
        break missingId;
      }

      id = R.id.allSessionText;
      TextView allSessionText = ViewBindings.findChildViewById(rootView, id);
      if (allSessionText == null) {
        break missingId;
      }

      id = R.id.backIcon;
      View backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bottomTitleText;
      TextView bottomTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitleText == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.thisSessionCheckBox;
      View thisSessionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thisSessionCheckBox == null) {
        break missingId;
      }

      id = R.id.thisSessionText;
      TextView thisSessionText = ViewBindings.findChildViewById(rootView, id);
      if (thisSessionText == null) {
        break missingId;
      }

      return new DeleteSessionBottomsheetBinding((ConstraintLayout) rootView, btnDelete, checkBoxAllSession, checkBoxThisSession, ivBottomBack, binding_linearProgress, tvAllSession, tvBottomTitle, tvMessage, tvThisSession, allSessionCheckBox, allSessionText, backIcon, bottomTitleText, deleteButton, messageText, thisSessionCheckBox, thisSessionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
