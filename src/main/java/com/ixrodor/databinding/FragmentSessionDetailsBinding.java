/*
 * Holds the view tree of the fragment_session_details layout and gives typed access to its
 * descendants, one of which is an included layout that gets its own nested binding object. inflate
 * always inflates without attaching, adds the root to the parent by hand if asked, and then calls
 * bind. bind checks nineteen IDs in a fixed sequence, stops at the first one that is missing, and
 * throws with that ID's resource name. When every lookup succeeds, it passes all the views, plus
 * the nested binding, to the constructor, in the same order as the fields.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSessionDetailsBinding implements ViewBinding {

  /**
   * The layout root, returned by getRoot; bind stores it only after casting the view it was given
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvSessionTitle;

  @NonNull
  public final TextView tvSessionStatus;

  /**
   * This field is not a view but a second binding object that wraps the included view found under
   * mcExternalLink. Its own children are reached through it, for example mcExternalLink.getRoot()
   * for the included root.
   */
  @NonNull
  public final AnnouncementAttachmentItemLayoutBinding mcExternalLink;

  @NonNull
  public final TextView tvExternalLinkTitle;

  /**
   * Typed as plain View, so bind only checks that the divider exists and never checks its class.
   */
  @NonNull
  public final View vBottomDiv;

  @NonNull
  public final MaterialButton btnJoin;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final TextView tvForClassesTitle;

  @NonNull
  public final TextView tvForClasses;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final TextView tvAttachmentsTitle;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final TextView tvSessionHead;

  @NonNull
  public final View vTopDivider;

  @NonNull
  public final TextView tvSessionDate;

  /**
   * Only assigns; callers that use this constructor directly must supply every view themselves,
   * because none of bind's checks run here.
   */
  public FragmentSessionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView svMain,
      @NonNull TextView tvSessionTitle,
      @NonNull TextView tvSessionStatus,
      @NonNull AnnouncementAttachmentItemLayoutBinding mcExternalLink,
      @NonNull TextView tvExternalLinkTitle,
      @NonNull View vBottomDiv,
      @NonNull MaterialButton btnJoin,
      @NonNull MaterialButton btnAdd,
      @NonNull TextView tvForClassesTitle,
      @NonNull TextView tvForClasses,
      @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionTitle,
      @NonNull RecyclerView rvAttachments,
      @NonNull TextView tvAttachmentsTitle,
      @NonNull ImageView ivBackButton,
      @NonNull TextView tvSessionHead,
      @NonNull View vTopDivider,
      @NonNull TextView tvSessionDate) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.svMain = svMain;
    this.tvSessionTitle = tvSessionTitle;
    this.tvSessionStatus = tvSessionStatus;
    this.mcExternalLink = mcExternalLink;
    this.tvExternalLinkTitle = tvExternalLinkTitle;
    this.vBottomDiv = vBottomDiv;
    this.btnJoin = btnJoin;
    this.btnAdd = btnAdd;
    this.tvForClassesTitle = tvForClassesTitle;
    this.tvForClasses = tvForClasses;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.rvAttachments = rvAttachments;
    this.tvAttachmentsTitle = tvAttachmentsTitle;
    this.ivBackButton = ivBackButton;
    this.tvSessionHead = tvSessionHead;
    this.vTopDivider = vTopDivider;
    this.tvSessionDate = tvSessionDate;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent only to build
    // layout parameters, and makes it return the inflated root rather than the parent. With
    // attachToParent true and a null parent, the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_session_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionDetailsBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so that after a break out of missingId the code below knows
    // which view was absent.
    int id;
    missingId: {
      id = R.id.progressBar;
      // Lookups stop at the first missing view. If progressBar is missing, for example, the later
      // IDs are never looked up and the message names the progressBar resource.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.svMain;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvSessionTitle;
      TextView tvSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTitle == null) {
        break missingId;
      }

      id = R.id.tvSessionStatus;
      TextView tvSessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionStatus == null) {
        break missingId;
      }

      id = R.id.mcExternalLink;
      // Looked up as a plain View because it is the root of an included layout. It is converted
      // into a binding only after the null check has passed.
      View mcExternalLink = ViewBindings.findChildViewById(rootView, id);
      if (mcExternalLink == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found. If a later lookup fails, the
      // nested binding is thrown away along with the partial result.
      AnnouncementAttachmentItemLayoutBinding binding_mcExternalLink = AnnouncementAttachmentItemLayoutBinding.bind(mcExternalLink);

      id = R.id.tvExternalLinkTitle;
      TextView tvExternalLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalLinkTitle == null) {
        break missingId;
      }

      id = R.id.vBottomDiv;
      View vBottomDiv = ViewBindings.findChildViewById(rootView, id);
      if (vBottomDiv == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      MaterialButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.tvForClassesTitle;
      TextView tvForClassesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForClassesTitle == null) {
        break missingId;
      }

      id = R.id.tvForClasses;
      TextView tvForClasses = ViewBindings.findChildViewById(rootView, id);
      if (tvForClasses == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.rvAttachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.tvAttachmentsTitle;
      TextView tvAttachmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentsTitle == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvSessionHead;
      TextView tvSessionHead = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionHead == null) {
        break missingId;
      }

      id = R.id.vTopDivider;
      View vTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTopDivider == null) {
        break missingId;
      }

      id = R.id.tvSessionDate;
      TextView tvSessionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDate == null) {
        break missingId;
      }

      // All nineteen views and the nested binding are in hand here. The root cast throws
      // ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentSessionDetailsBinding((ConstraintLayout) rootView, progressBar, svMain, tvSessionTitle, tvSessionStatus, binding_mcExternalLink, tvExternalLinkTitle, vBottomDiv, btnJoin, btnAdd, tvForClassesTitle, tvForClasses, tvDescription, tvDescriptionTitle, rvAttachments, tvAttachmentsTitle, ivBackButton, tvSessionHead, vTopDivider, tvSessionDate);
    }
    // getResourceName converts the stored numeric ID into its package-qualified name, so the
    // message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
