/*
 * Wraps the fragment_manage_subscriptions layout, which holds a back image, a title, a TabLayout,
 * a divider view and a ViewPager2 beneath a ConstraintLayout root. inflate produces the root and
 * passes it to bind. bind looks up the five children by id and constructs the holder. The first
 * child that is not found stops binding with an exception naming it.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentManageSubscriptionsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivManageSubscriptionBack;

  @NonNull
  public final TextView tvManageSubscriptionTitle;

  @NonNull
  public final TabLayout tlManageSubscription;

  /**
   * A plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vtlDivider;

  @NonNull
  public final ViewPager2 vpManageSubscription;

  /**
   * Public and unchecked; only bind guarantees that each argument was actually found in the
   * layout.
   */
  public FragmentManageSubscriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivManageSubscriptionBack,
      @NonNull TextView tvManageSubscriptionTitle,
      @NonNull TabLayout tlManageSubscription,
      @NonNull View vtlDivider,
      @NonNull ViewPager2 vpManageSubscription) {
    this.rootView = rootView;
    this.ivManageSubscriptionBack = ivManageSubscriptionBack;
    this.tvManageSubscriptionTitle = tvManageSubscriptionTitle;
    this.tlManageSubscription = tlManageSubscription;
    this.vtlDivider = vtlDivider;
    this.vpManageSubscription = vpManageSubscription;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps root the inflated layout root. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_manage_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageSubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the exception after the block can name the first
    // view that was not found; later ids are not checked.
    missingId: {
      id = R.id.ivManageSubscriptionBack;
      ImageView ivManageSubscriptionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivManageSubscriptionBack == null) {
        break missingId;
      }

      id = R.id.tvManageSubscriptionTitle;
      TextView tvManageSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManageSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.tlManageSubscription;
      TabLayout tlManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tlManageSubscription == null) {
        break missingId;
      }

      id = R.id.vtlDivider;
      View vtlDivider = ViewBindings.findChildViewById(rootView, id);
      if (vtlDivider == null) {
        break missingId;
      }

      id = R.id.vpManageSubscription;
      ViewPager2 vpManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (vpManageSubscription == null) {
        break missingId;
      }

      // All five views were found; the cast requires the layout root to be a ConstraintLayout.
      return new FragmentManageSubscriptionsBinding((ConstraintLayout) rootView, ivManageSubscriptionBack, tvManageSubscriptionTitle, tlManageSubscription, vtlDivider, vpManageSubscription);
    }
    // getResourceName gives the full name of the unresolved id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
