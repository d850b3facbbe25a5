/*
 * Binds the push-notification-access layout: inflate builds the tree from
 * R.layout.fragment_push_notification_access, and bind finds six required children by ID. Two of
 * them, emailNotification and pushNotification, are wrapped in their own PopupGuideItemBinding,
 * and that nested binding is stored instead of the raw view. Any missing view stops bind with a
 * NullPointerException naming the ID, so a returned object never holds nulls.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPushNotificationAccessBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView4;

  /**
   * Nested binding over the found view. Views inside it are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final PopupGuideItemBinding emailNotification;

  @NonNull
  public final PopupGuideItemBinding pushNotification;

  @NonNull
  public final LinearLayout llToggleOptions;

  @NonNull
  public final ProgressBar llProgressBar;

  @NonNull
  public final ImageView ivBackButton;

  public FragmentPushNotificationAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView4,
      @NonNull PopupGuideItemBinding emailNotification,
      @NonNull PopupGuideItemBinding pushNotification,
      @NonNull LinearLayout llToggleOptions,
      @NonNull ProgressBar llProgressBar,
      @NonNull ImageView ivBackButton) {
    this.rootView = rootView;
    this.textView4 = textView4;
    this.emailNotification = emailNotification;
    this.pushNotification = pushNotification;
    this.llToggleOptions = llToggleOptions;
    this.llProgressBar = llProgressBar;
    this.ivBackButton = ivBackButton;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushNotificationAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushNotificationAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params while
    // keeping the returned view the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_push_notification_access, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushNotificationAccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.emailNotification;
      // Looked up as a plain View because it is handed straight to PopupGuideItemBinding.bind
      // rather than stored as a typed widget.
      View emailNotification = ViewBindings.findChildViewById(rootView, id);
      if (emailNotification == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // before pushNotification and the later views are searched.
      PopupGuideItemBinding binding_emailNotification = PopupGuideItemBinding.bind(emailNotification);

      id = R.id.pushNotification;
      View pushNotification = ViewBindings.findChildViewById(rootView, id);
      if (pushNotification == null) {
        break missingId;
      }
      PopupGuideItemBinding binding_pushNotification = PopupGuideItemBinding.bind(pushNotification);

      id = R.id.llToggleOptions;
      LinearLayout llToggleOptions = ViewBindings.findChildViewById(rootView, id);
      if (llToggleOptions == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      ProgressBar llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of any other class throws ClassCastException
      // here, after all lookups have passed.
      return new FragmentPushNotificationAccessBinding((ConstraintLayout) rootView, textView4, binding_emailNotification, binding_pushNotification, llToggleOptions, llProgressBar, ivBackButton);
    }
    // Reached only through a break, with id still holding the ID whose lookup came back null, for
    // example R.id.llToggleOptions if that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
