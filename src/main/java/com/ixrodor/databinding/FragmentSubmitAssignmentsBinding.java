/*
 * Binds the fragment_submit_assignments layout. inflate builds the tree and bind looks up
 * twenty-nine required ids below the ConstraintLayout root in the order the constructor takes
 * them, throwing a NullPointerException that names the first one absent. Two of them,
 * attachmentItem and ivyItem, are wrapped by AnnouncementAttachmentItemLayoutBinding.bind, so
 * those fields hold bindings rather than views. The last three ids (clMain, ivyItem,
 * mcAssignmentType) are checked after the rest and assigned after rootView, matching their place
 * at the end of the parameter list.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * getRoot returns the layout's root (the ConstraintLayout that holds every view here), never
 * contentLayout.
 */
public final class FragmentSubmitAssignmentsBinding implements ViewBinding {
    /**
     * Typed CoordinatorLayout and found under R.id.vAssignmentDivider as the first lookup in bind.
     */
    @NonNull
    public final CoordinatorLayout vAssignmentDivider;

    public final MaterialButton btnSubmit;
    /**
     * One of three CoordinatorLayouts (with vAssignmentDivider and clMain); sharing a type, they
     * depend on positional order in the constructor call.
     */
    public final CoordinatorLayout contentLayout;
    public final LinearLayout bottomLayout;
    /**
     * Two TextInputEditTexts; this class reads no text from them, it only holds the references.
     */
    public final TextInputEditText etSubmissionRemarks;
    public final TextInputEditText etURL;
    public final ImageView ivBackButton;
    public final ImageView ivAttachment;
    /**
     * Holds a binding: bind wraps the view under R.id.attachmentItem with
     * AnnouncementAttachmentItemLayoutBinding.bind.
     */
    public final AnnouncementAttachmentItemLayoutBinding attachmentItem;
    public final MaterialCardView cvAssignmentSubmission;
    public final MaterialCardView mcUpload;
    public final ProgressBar progressBar;
    /**
     * Two RecyclerViews, with no adapter or layout manager set by this class.
     */
    public final RecyclerView rvAssignmentSubmissionFiles;
    public final RecyclerView rvAttachments;
    public final NestedScrollView svMain;
    /**
     * Ten TextViews in a row; a swapped pair would compile, so bind's argument order is what ties
     * each id to its field.
     */
    public final TextView tvAssignmentFile;
    public final TextView tvFileSizeHelper;
    public final TextView tvAttachmentMessage;
    public final TextView tvAddAnother;
    public final TextView tvRemarks;
    public final TextView tvAssignmentHead;
    public final TextView tvAssignmentTitle;
    public final TextView tvAssignedDate;
    public final TextView tvDeadline;
    public final TextView tvAssignmentType;
    /**
     * Plain View, so any class under R.id.divider passes the lookup.
     */
    public final View divider;

    /**
     * Private and exposed only through getRoot; holds the view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CoordinatorLayout clMain;

    /**
     * Same binding type as attachmentItem, built from the view under R.id.ivyItem; the two are
     * separate instances over separate views.
     */
    @NonNull
    public final AnnouncementAttachmentItemLayoutBinding ivyItem;

    @NonNull
    public final MaterialCardView mcAssignmentType;

    /**
     * Public and unchecked: stores the thirty arguments as given. attachmentItem and ivyItem share
     * a type, as do the three CoordinatorLayouts and the three MaterialCardViews, so only
     * positional order keeps each in the right field.
     */
    public FragmentSubmitAssignmentsBinding(@NonNull ConstraintLayout rootView, @NonNull CoordinatorLayout vAssignmentDivider, MaterialButton btnSubmit, CoordinatorLayout contentLayout, LinearLayout bottomLayout, TextInputEditText etSubmissionRemarks, TextInputEditText etURL, ImageView ivBackButton, ImageView ivAttachment, AnnouncementAttachmentItemLayoutBinding attachmentItem, MaterialCardView cvAssignmentSubmission, MaterialCardView mcUpload, ProgressBar progressBar, RecyclerView rvAssignmentSubmissionFiles, RecyclerView rvAttachments, NestedScrollView svMain, TextView tvAssignmentFile, TextView tvFileSizeHelper, TextView tvAttachmentMessage, TextView tvAddAnother, TextView tvRemarks, TextView tvAssignmentHead, TextView tvAssignmentTitle, TextView tvAssignedDate, TextView tvDeadline, TextView tvAssignmentType, View divider, @NonNull CoordinatorLayout clMain, @NonNull AnnouncementAttachmentItemLayoutBinding ivyItem, @NonNull MaterialCardView mcAssignmentType) {
        this.vAssignmentDivider = vAssignmentDivider;
        this.btnSubmit = btnSubmit;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.etSubmissionRemarks = etSubmissionRemarks;
        this.etURL = etURL;
        this.ivBackButton = ivBackButton;
        this.ivAttachment = ivAttachment;
        this.attachmentItem = attachmentItem;
        this.cvAssignmentSubmission = cvAssignmentSubmission;
        this.mcUpload = mcUpload;
        this.progressBar = progressBar;
        this.rvAssignmentSubmissionFiles = rvAssignmentSubmissionFiles;
        this.rvAttachments = rvAttachments;
        this.svMain = svMain;
        this.tvAssignmentFile = tvAssignmentFile;
        this.tvFileSizeHelper = tvFileSizeHelper;
        this.tvAttachmentMessage = tvAttachmentMessage;
        this.tvAddAnother = tvAddAnother;
        this.tvRemarks = tvRemarks;
        this.tvAssignmentHead = tvAssignmentHead;
        this.tvAssignmentTitle = tvAssignmentTitle;
        this.tvAssignedDate = tvAssignedDate;
        this.tvDeadline = tvDeadline;
        this.tvAssignmentType = tvAssignmentType;
        this.divider = divider;
      // The last four assignments follow the others; order has no effect as every field is final
      // and independent.
      this.rootView = rootView;
      this.clMain = clMain;
      this.ivyItem = ivyItem;
      this.mcAssignmentType = mcAssignmentType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static FragmentSubmitAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubmitAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false makes inflate return the layout's own root, which bind casts; parent is
      // only used for layout params and, when attachToParent is true, as the target of addView, so
      // it must be non-null then.
      View root = inflater.inflate(R.layout.fragment_submit_assignments, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentSubmitAssignmentsBinding bind(@NonNull View rootView) {
      int id;
      // Each failed lookup leaves id at its value and breaks to the throw; e.g. with mcUpload
      // absent, the message ends in id/mcUpload and progressBar onward are never searched.
      missingId: {
        id = R.id.vAssignmentDivider;
        // findChildViewById searches only below rootView; the cast to CoordinatorLayout throws
        // ClassCastException if another class carries this id.
        CoordinatorLayout vAssignmentDivider = ViewBindings.findChildViewById(rootView, id);
        if (vAssignmentDivider == null) {
          break missingId;
        }

        id = R.id.btnSubmit;
        MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
        if (btnSubmit == null) {
          break missingId;
        }

        id = R.id.contentLayout;
        CoordinatorLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.bottomLayout;
        LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
          break missingId;
        }

        id = R.id.etSubmissionRemarks;
        TextInputEditText etSubmissionRemarks = ViewBindings.findChildViewById(rootView, id);
        if (etSubmissionRemarks == null) {
          break missingId;
        }

        id = R.id.etURL;
        TextInputEditText etURL = ViewBindings.findChildViewById(rootView, id);
        if (etURL == null) {
          break missingId;
        }

        id = R.id.ivBackButton;
        ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
        if (ivBackButton == null) {
          break missingId;
        }

        id = R.id.ivAttachment;
        ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
        if (ivAttachment == null) {
          break missingId;
        }

        id = R.id.attachmentItem;
        View attachmentItem = ViewBindings.findChildViewById(rootView, id);
        if (attachmentItem == null) {
          break missingId;
        }
        // Wrapped before the remaining lookups, so whatever the nested bind does happens before
        // later ids are checked.
        AnnouncementAttachmentItemLayoutBinding binding_attachmentItem = AnnouncementAttachmentItemLayoutBinding.bind(attachmentItem);

        id = R.id.cvAssignmentSubmission;
        MaterialCardView cvAssignmentSubmission = ViewBindings.findChildViewById(rootView, id);
        if (cvAssignmentSubmission == null) {
          break missingId;
        }

        id = R.id.mcUpload;
        MaterialCardView mcUpload = ViewBindings.findChildViewById(rootView, id);
        if (mcUpload == null) {
          break missingId;
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.rvAssignmentSubmissionFiles;
        RecyclerView rvAssignmentSubmissionFiles = ViewBindings.findChildViewById(rootView, id);
        if (rvAssignmentSubmissionFiles == null) {
          break missingId;
        }

        id = R.id.rvAttachments;
        RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
        if (rvAttachments == null) {
          break missingId;
        }

        id = R.id.svMain;
        NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
        if (svMain == null) {
          break missingId;
        }

        id = R.id.tvAssignmentFile;
        TextView tvAssignmentFile = ViewBindings.findChildViewById(rootView, id);
        if (tvAssignmentFile == null) {
          break missingId;
        }

        id = R.id.tvFileSizeHelper;
        TextView tvFileSizeHelper = ViewBindings.findChildViewById(rootView, id);
        if (tvFileSizeHelper == null) {
          break missingId;
        }

        id = R.id.tvAttachmentMessage;
        TextView tvAttachmentMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvAttachmentMessage == null) {
          break missingId;
        }

        id = R.id.tvAddAnother;
        TextView tvAddAnother = ViewBindings.findChildViewById(rootView, id);
        if (tvAddAnother == null) {
          break missingId;
        }

        id = R.id.tvRemarks;
        TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
        if (tvRemarks == null) {
          break missingId;
        }

        id = R.id.tvAssignmentHead;
        TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
        if (tvAssignmentHead == null) {
          break missingId;
        }

        id = R.id.tvAssignmentTitle;
        TextView tvAssignmentTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvAssignmentTitle == null) {
          break missingId;
        }

        id = R.id.tvAssignedDate;
        TextView tvAssignedDate = ViewBindings.findChildViewById(rootView, id);
        if (tvAssignedDate == null) {
          break missingId;
        }

        id = R.id.tvDeadline;
        TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
        if (tvDeadline == null) {
          break missingId;
        }

        id = R.id.tvAssignmentType;
        TextView tvAssignmentType = ViewBindings.findChildViewById(rootView, id);
        if (tvAssignmentType == null) {
          break missingId;
        }

        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        // clMain, ivyItem and mcAssignmentType are checked last, matching the end of the
        // constructor's parameter list.
        id = R.id.clMain;
        CoordinatorLayout clMain = ViewBindings.findChildViewById(rootView, id);
        if (clMain == null) {
          break missingId;
        }

        id = R.id.ivyItem;
        View ivyItem = ViewBindings.findChildViewById(rootView, id);
        if (ivyItem == null) {
          break missingId;
        }
        // The second nested binding, built the same way as attachmentItem's, from its own view.
        AnnouncementAttachmentItemLayoutBinding binding_ivyItem = AnnouncementAttachmentItemLayoutBinding.bind(ivyItem);

        id = R.id.mcAssignmentType;
        MaterialCardView mcAssignmentType = ViewBindings.findChildViewById(rootView, id);
        if (mcAssignmentType == null) {
          break missingId;
        }

        // Reached only after all twenty-nine lookups succeed; the root must be a ConstraintLayout.
        return new FragmentSubmitAssignmentsBinding((ConstraintLayout) rootView, vAssignmentDivider, btnSubmit, contentLayout, bottomLayout, etSubmissionRemarks, etURL, ivBackButton, ivAttachment, binding_attachmentItem, cvAssignmentSubmission, mcUpload, progressBar, rvAssignmentSubmissionFiles, rvAttachments, svMain, tvAssignmentFile, tvFileSizeHelper, tvAttachmentMessage, tvAddAnother, tvRemarks, tvAssignmentHead, tvAssignmentTitle, tvAssignedDate, tvDeadline, tvAssignmentType, divider, clMain, binding_ivyItem, mcAssignmentType);
      }
      // getResourceName gives the failed id's package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
