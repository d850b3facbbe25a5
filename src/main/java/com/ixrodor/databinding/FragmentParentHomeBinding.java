/*
 * Gives typed access to the views of the fragment_parent_home layout so callers need no id lookups
 * of their own. Both inflate overloads end in bind. bind resolves each required child id under the
 * root, wraps the toolbar and no-internet subtrees in their own binding objects, and passes
 * everything to the constructor. Every field is final and set once, so an instance always refers
 * to the single view tree it was built from. If the layout lacks any listed id, bind throws a
 * NullPointerException naming that id instead of returning a partly filled binding.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentParentHomeBinding implements ViewBinding {

  /**
   * The layout root, reachable only through getRoot. bind casts the inflated root to
   * ConstraintLayout, so a layout with any other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding made by MstToolbarBinding.bind from the child found under the
   * mstToolbar id, not the raw view itself.
   */
  @NonNull
  public final MstToolbarBinding mstToolbar;

  @NonNull
  public final MaterialCardView cvHomeTask;

  @NonNull
  public final TextView tvViewNotice;

  @NonNull
  public final MaterialButton btnResendEmail;

  @NonNull
  public final View vVerifyEmail;

  @NonNull
  public final TextView tvUnreadNotice;

  /**
   * The code types this as a TextView, and bind looks it up as one.
   */
  @NonNull
  public final TextView ivHomeTaskTitle;

  /**
   * Built the same way as mstToolbar: the view found at componentNoInternet is passed to its own
   * binding's bind method.
   */
  @NonNull
  public final ComponentNoInternetViewDownloadsBinding componentNoInternet;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final RelativeLayout rlNoInternet;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHomeCards;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final TextView tvWelcomeMessage;

  @NonNull
  public final TextView tvEmailVerificationNotice;

  /**
   * Only stores the references and runs no lookup or check, so any caller other than bind must
   * supply views that really sit under rootView.
   */
  public FragmentParentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MstToolbarBinding mstToolbar,
      @NonNull MaterialCardView cvHomeTask,
      @NonNull TextView tvViewNotice,
      @NonNull MaterialButton btnResendEmail,
      @NonNull View vVerifyEmail,
      @NonNull TextView tvUnreadNotice,
      @NonNull TextView ivHomeTaskTitle,
      @NonNull ComponentNoInternetViewDownloadsBinding componentNoInternet,
      @NonNull ConstraintLayout clMain,
      @NonNull RelativeLayout rlNoInternet,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvHomeCards,
      @NonNull LinearLayout llNotice,
      @NonNull TextView tvWelcomeMessage,
      @NonNull TextView tvEmailVerificationNotice) {
    this.rootView = rootView;
    this.mstToolbar = mstToolbar;
    this.cvHomeTask = cvHomeTask;
    this.tvViewNotice = tvViewNotice;
    this.btnResendEmail = btnResendEmail;
    this.vVerifyEmail = vVerifyEmail;
    this.tvUnreadNotice = tvUnreadNotice;
    this.ivHomeTaskTitle = ivHomeTaskTitle;
    this.componentNoInternet = componentNoInternet;
    this.clMain = clMain;
    this.rlNoInternet = rlNoInternet;
    this.refreshLayout = refreshLayout;
    this.rvHomeCards = rvHomeCards;
    this.llNotice = llNotice;
    this.tvWelcomeMessage = tvWelcomeMessage;
    this.tvEmailVerificationNotice = tvEmailVerificationNotice;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentParentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false. It can still use parent to build
   * layout params, while the explicit addView below does the attaching before bind runs. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentParentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_parent_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order inside the labelled block. The first lookup that
   * returns null breaks out while id still holds that id, so only the first missing view is
   * reported. For example, if both clMain and llNotice are absent, the message names clMain
   * because it is checked first.
   */
  @NonNull
  public static FragmentParentHomeBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it identifies the lookup that failed.
    int id;
    missingId: {
      id = R.id.mstToolbar;
      View mstToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mstToolbar == null) {
        break missingId;
      }
      // Converted into its own binding as soon as it is found, so the constructor receives the
      // nested binding rather than the raw view.
      MstToolbarBinding binding_mstToolbar = MstToolbarBinding.bind(mstToolbar);

      id = R.id.cvHomeTask;
      MaterialCardView cvHomeTask = ViewBindings.findChildViewById(rootView, id);
      if (cvHomeTask == null) {
        break missingId;
      }

      id = R.id.tvViewNotice;
      TextView tvViewNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNotice == null) {
        break missingId;
      }

      id = R.id.btnResendEmail;
      MaterialButton btnResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnResendEmail == null) {
        break missingId;
      }

      id = R.id.vVerifyEmail;
      View vVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (vVerifyEmail == null) {
        break missingId;
      }

      id = R.id.tvUnreadNotice;
      TextView tvUnreadNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNotice == null) {
        break missingId;
      }

      id = R.id.ivHomeTaskTitle;
      TextView ivHomeTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTaskTitle == null) {
        break missingId;
      }

      id = R.id.componentNoInternet;
      View componentNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (componentNoInternet == null) {
        break missingId;
      }
      ComponentNoInternetViewDownloadsBinding binding_componentNoInternet = ComponentNoInternetViewDownloadsBinding.bind(componentNoInternet);

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.rlNoInternet;
      RelativeLayout rlNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (rlNoInternet == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvHomeCards;
      RecyclerView rvHomeCards = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeCards == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.tvWelcomeMessage;
      TextView tvWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMessage == null) {
        break missingId;
      }

      id = R.id.tvEmailVerificationNotice;
      TextView tvEmailVerificationNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerificationNotice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new FragmentParentHomeBinding((ConstraintLayout) rootView, binding_mstToolbar, cvHomeTask, tvViewNotice, btnResendEmail, vVerifyEmail, tvUnreadNotice, ivHomeTaskTitle, binding_componentNoInternet, clMain, rlNoInternet, refreshLayout, rvHomeCards, llNotice, tvWelcomeMessage, tvEmailVerificationNotice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
