/*
 * Exposes typed references to the views of the assignment detail layout: buttons, four cards,
 * three attachment lists, a scroll container, a progress bar, many text views and three included
 * attachment-style sub-layouts. Callers obtain an instance through inflate, which delegates to
 * bind, or by calling bind on an existing root. bind resolves every id in alphabetical order of
 * the field names, so when several views are missing, the first in that order is the one reported.
 * The three included sub-layouts are each wrapped in the same nested binding type. The object is
 * built only after all lookups pass. Fields are final, and the instance holds no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

public final class FragmentAssignmentDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnEditSubmission;

    @NonNull
    public final MaterialButton btnViewHistory;

    @NonNull
    public final ImageView ivBackButton;

    /**
     * First of three fields with the same nested binding type; ivyItem, rtfItem and viewAnswers
     * each wrap a different included view found under its own id.
     */
    @NonNull
    public final AttachmentFormLinkLayoutBinding ivyItem;

    /**
     * One of four MaterialCardView fields, each looked up under its own id.
     */
    @NonNull
    public final MaterialCardView mcAssignmentStatus;

    @NonNull
    public final MaterialCardView mcGrade;

    @NonNull
    public final MaterialCardView mcSubmissionRV;

    @NonNull
    public final MaterialCardView mcTeachersRemarks;

    /**
     * A single ProgressBar; the binding only finds it and never changes its visibility.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AttachmentFormLinkLayoutBinding rtfItem;

    /**
     * Three separate RecyclerViews, each resolved under its own id; the binding assigns no adapter
     * or layout manager to any of them.
     */
    @NonNull
    public final RecyclerView rvAttachments;

    @NonNull
    public final RecyclerView rvSubmittedAttachments;

    @NonNull
    public final RecyclerView rvTeachersAttachments;

    /**
     * The scroll container is looked up like any other descendant, so it is a child somewhere
     * under the root rather than the root itself.
     */
    @NonNull
    public final NestedScrollView svMain;

    /**
     * The text view fields from here to tvYourSubmission are all plain TextView lookups with no
     * nested binding.
     */
    @NonNull
    public final TextView tvAssignedDate;

    @NonNull
    public final TextView tvAssignmentGrade;

    @NonNull
    public final TextView tvAssignmentHead;

    @NonNull
    public final TextView tvAssignmentTitle;

    @NonNull
    public final TextView tvAssignmentType;

    @NonNull
    public final TextView tvAttachmentMessage;

    @NonNull
    public final TextView tvDeadline;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvGradeNA;

    @NonNull
    public final TextView tvMCQMessage;

    @NonNull
    public final TextView tvRemarks;

    @NonNull
    public final TextView tvRemarksMessage;

    @NonNull
    public final TextView tvRemarksNA;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSubmission;

    @NonNull
    public final TextView tvSubmissionNA;

    @NonNull
    public final TextView tvSubmissionStatus;

    @NonNull
    public final TextView tvSubmittedOn;

    @NonNull
    public final TextView tvSubmittedOnNA;

    @NonNull
    public final TextView tvTeacherAttachmentNA;

    @NonNull
    public final TextView tvTeacherRemarksNA;

    @NonNull
    public final TextView tvTeachersAttachment;

    @NonNull
    public final TextView tvTeachersGrade;

    @NonNull
    public final TextView tvTeachersRemarks;

    @NonNull
    public final TextView tvTeachersRemarksMessage;

    @NonNull
    public final TextView tvYourSubmission;

    /**
     * Last nested binding, bound as soon as its view is found.
     */
    @NonNull
    public final AttachmentFormLinkLayoutBinding viewAnswers;

    /**
     * Takes forty-two views in the same order bind passes them. Most are TextViews, so swapping
     * two arguments compiles but silently crosses the fields.
     */
    private FragmentAssignmentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnEditSubmission, @NonNull MaterialButton btnViewHistory, @NonNull ImageView ivBackButton, @NonNull AttachmentFormLinkLayoutBinding ivyItem, @NonNull MaterialCardView mcAssignmentStatus, @NonNull MaterialCardView mcGrade, @NonNull MaterialCardView mcSubmissionRV, @NonNull MaterialCardView mcTeachersRemarks, @NonNull ProgressBar progressBar, @NonNull AttachmentFormLinkLayoutBinding rtfItem, @NonNull RecyclerView rvAttachments, @NonNull RecyclerView rvSubmittedAttachments, @NonNull RecyclerView rvTeachersAttachments, @NonNull NestedScrollView svMain, @NonNull TextView tvAssignedDate, @NonNull TextView tvAssignmentGrade, @NonNull TextView tvAssignmentHead, @NonNull TextView tvAssignmentTitle, @NonNull TextView tvAssignmentType, @NonNull TextView tvAttachmentMessage, @NonNull TextView tvDeadline, @NonNull TextView tvGrade, @NonNull TextView tvGradeNA, @NonNull TextView tvMCQMessage, @NonNull TextView tvRemarks, @NonNull TextView tvRemarksMessage, @NonNull TextView tvRemarksNA, @NonNull TextView tvStatus, @NonNull TextView tvSubmission, @NonNull TextView tvSubmissionNA, @NonNull TextView tvSubmissionStatus, @NonNull TextView tvSubmittedOn, @NonNull TextView tvSubmittedOnNA, @NonNull TextView tvTeacherAttachmentNA, @NonNull TextView tvTeacherRemarksNA, @NonNull TextView tvTeachersAttachment, @NonNull TextView tvTeachersGrade, @NonNull TextView tvTeachersRemarks, @NonNull TextView tvTeachersRemarksMessage, @NonNull TextView tvYourSubmission, @NonNull AttachmentFormLinkLayoutBinding viewAnswers) {
        this.rootView = rootView;
        this.btnEditSubmission = btnEditSubmission;
        this.btnViewHistory = btnViewHistory;
        this.ivBackButton = ivBackButton;
        this.ivyItem = ivyItem;
        this.mcAssignmentStatus = mcAssignmentStatus;
        this.mcGrade = mcGrade;
        this.mcSubmissionRV = mcSubmissionRV;
        this.mcTeachersRemarks = mcTeachersRemarks;
        this.progressBar = progressBar;
        this.rtfItem = rtfItem;
        this.rvAttachments = rvAttachments;
        this.rvSubmittedAttachments = rvSubmittedAttachments;
        this.rvTeachersAttachments = rvTeachersAttachments;
        this.svMain = svMain;
        this.tvAssignedDate = tvAssignedDate;
        this.tvAssignmentGrade = tvAssignmentGrade;
        this.tvAssignmentHead = tvAssignmentHead;
        this.tvAssignmentTitle = tvAssignmentTitle;
        this.tvAssignmentType = tvAssignmentType;
        this.tvAttachmentMessage = tvAttachmentMessage;
        this.tvDeadline = tvDeadline;
        this.tvGrade = tvGrade;
        this.tvGradeNA = tvGradeNA;
        this.tvMCQMessage = tvMCQMessage;
        this.tvRemarks = tvRemarks;
        this.tvRemarksMessage = tvRemarksMessage;
        this.tvRemarksNA = tvRemarksNA;
        this.tvStatus = tvStatus;
        this.tvSubmission = tvSubmission;
        this.tvSubmissionNA = tvSubmissionNA;
        this.tvSubmissionStatus = tvSubmissionStatus;
        this.tvSubmittedOn = tvSubmittedOn;
        this.tvSubmittedOnNA = tvSubmittedOnNA;
        this.tvTeacherAttachmentNA = tvTeacherAttachmentNA;
        this.tvTeacherRemarksNA = tvTeacherRemarksNA;
        this.tvTeachersAttachment = tvTeachersAttachment;
        this.tvTeachersGrade = tvTeachersGrade;
        this.tvTeachersRemarks = tvTeachersRemarks;
        this.tvTeachersRemarksMessage = tvTeachersRemarksMessage;
        this.tvYourSubmission = tvYourSubmission;
        this.viewAnswers = viewAnswers;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAssignmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAssignmentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at the inflater; the parent only supplies layout params.
        // Attaching happens through addView, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_assignment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAssignmentDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after any break it identifies the missing view for the error
        // message.
        int id;
        // Any null lookup leaves this block early; the return is reached only if all forty-one
        // views are found.
        missingId: {
            // First check in the sequence: if btnEditSubmission is absent, no later view is looked
            // up and the message names this id.
            id = R.id.btnEditSubmission;
            MaterialButton btnEditSubmission = ViewBindings.findChildViewById(rootView, id);
            if (btnEditSubmission == null) {
                break missingId;
            }

            id = R.id.btnViewHistory;
            MaterialButton btnViewHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnViewHistory == null) {
                break missingId;
            }

            id = R.id.ivBackButton;
            ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
            if (ivBackButton == null) {
                break missingId;
            }

            id = R.id.ivyItem;
            // Kept as a plain View for now; unlike rtfItem and viewAnswers, it is wrapped in its
            // binding only inside the constructor call at the end, once every later lookup has
            // passed.
            View ivyItem = ViewBindings.findChildViewById(rootView, id);
            if (ivyItem == null) {
                break missingId;
            }

            id = R.id.mcAssignmentStatus;
            MaterialCardView mcAssignmentStatus = ViewBindings.findChildViewById(rootView, id);
            if (mcAssignmentStatus == null) {
                break missingId;
            }

            id = R.id.mcGrade;
            MaterialCardView mcGrade = ViewBindings.findChildViewById(rootView, id);
            if (mcGrade == null) {
                break missingId;
            }

            id = R.id.mcSubmissionRV;
            MaterialCardView mcSubmissionRV = ViewBindings.findChildViewById(rootView, id);
            if (mcSubmissionRV == null) {
                break missingId;
            }

            id = R.id.mcTeachersRemarks;
            MaterialCardView mcTeachersRemarks = ViewBindings.findChildViewById(rootView, id);
            if (mcTeachersRemarks == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rtfItem;
            // Included layout; its root is found as a plain View before wrapping.
            View rtfItem = ViewBindings.findChildViewById(rootView, id);
            if (rtfItem == null) {
                break missingId;
            }
            // Wrapped right away, so this nested binding exists before the remaining lookups run
            // and is discarded if any of them fails.
            AttachmentFormLinkLayoutBinding binding_rtfItem = AttachmentFormLinkLayoutBinding.bind(rtfItem);

            id = R.id.rvAttachments;
            // Checked in the same alphabetical order as the fields: rvAttachments, then
            // rvSubmittedAttachments, then rvTeachersAttachments.
            RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
            if (rvAttachments == null) {
                break missingId;
            }

            id = R.id.rvSubmittedAttachments;
            RecyclerView rvSubmittedAttachments = ViewBindings.findChildViewById(rootView, id);
            if (rvSubmittedAttachments == null) {
                break missingId;
            }

            id = R.id.rvTeachersAttachments;
            RecyclerView rvTeachersAttachments = ViewBindings.findChildViewById(rootView, id);
            if (rvTeachersAttachments == null) {
                break missingId;
            }

            id = R.id.svMain;
            // A NestedScrollView under this id is required; a null result stops binding here.
            NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
            if (svMain == null) {
                break missingId;
            }

            id = R.id.tvAssignedDate;
            // The text view lookups run in alphabetical order; for example, if both tvGrade and
            // tvStatus are missing, tvGrade is checked first, so the message names tvGrade.
            TextView tvAssignedDate = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignedDate == null) {
                break missingId;
            }

            id = R.id.tvAssignmentGrade;
            TextView tvAssignmentGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignmentGrade == null) {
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

            id = R.id.tvAssignmentType;
            TextView tvAssignmentType = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignmentType == null) {
                break missingId;
            }

            id = R.id.tvAttachmentMessage;
            TextView tvAttachmentMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvAttachmentMessage == null) {
                break missingId;
            }

            id = R.id.tvDeadline;
            TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
            if (tvDeadline == null) {
                break missingId;
            }

            id = R.id.tvGrade;
            TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvGrade == null) {
                break missingId;
            }

            id = R.id.tvGradeNA;
            // Each text view whose name ends in NA has its own id and its own null check, just
            // like the view named without that suffix.
            TextView tvGradeNA = ViewBindings.findChildViewById(rootView, id);
            if (tvGradeNA == null) {
                break missingId;
            }

            id = R.id.tvMCQMessage;
            TextView tvMCQMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMCQMessage == null) {
                break missingId;
            }

            id = R.id.tvRemarks;
            TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarks == null) {
                break missingId;
            }

            id = R.id.tvRemarksMessage;
            TextView tvRemarksMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarksMessage == null) {
                break missingId;
            }

            id = R.id.tvRemarksNA;
            TextView tvRemarksNA = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarksNA == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvSubmission;
            TextView tvSubmission = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmission == null) {
                break missingId;
            }

            id = R.id.tvSubmissionNA;
            TextView tvSubmissionNA = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmissionNA == null) {
                break missingId;
            }

            id = R.id.tvSubmissionStatus;
            TextView tvSubmissionStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmissionStatus == null) {
                break missingId;
            }

            id = R.id.tvSubmittedOn;
            TextView tvSubmittedOn = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmittedOn == null) {
                break missingId;
            }

            id = R.id.tvSubmittedOnNA;
            TextView tvSubmittedOnNA = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmittedOnNA == null) {
                break missingId;
            }

            id = R.id.tvTeacherAttachmentNA;
            // tvTeacherAttachmentNA and tvTeacherRemarksNA sort before tvTeachersAttachment
            // because an uppercase letter orders before a lowercase s, which is why they are
            // checked first.
            TextView tvTeacherAttachmentNA = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherAttachmentNA == null) {
                break missingId;
            }

            id = R.id.tvTeacherRemarksNA;
            TextView tvTeacherRemarksNA = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherRemarksNA == null) {
                break missingId;
            }

            id = R.id.tvTeachersAttachment;
            TextView tvTeachersAttachment = ViewBindings.findChildViewById(rootView, id);
            if (tvTeachersAttachment == null) {
                break missingId;
            }

            id = R.id.tvTeachersGrade;
            TextView tvTeachersGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvTeachersGrade == null) {
                break missingId;
            }

            id = R.id.tvTeachersRemarks;
            TextView tvTeachersRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvTeachersRemarks == null) {
                break missingId;
            }

            id = R.id.tvTeachersRemarksMessage;
            TextView tvTeachersRemarksMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvTeachersRemarksMessage == null) {
                break missingId;
            }

            id = R.id.tvYourSubmission;
            TextView tvYourSubmission = ViewBindings.findChildViewById(rootView, id);
            if (tvYourSubmission == null) {
                break missingId;
            }

            id = R.id.viewAnswers;
            // The last lookup; once it passes, every required id has resolved.
            View viewAnswers = ViewBindings.findChildViewById(rootView, id);
            if (viewAnswers == null) {
                break missingId;
            }
            // Wrapped immediately, in the same way as rtfItem.
            AttachmentFormLinkLayoutBinding binding_viewAnswers = AttachmentFormLinkLayoutBinding.bind(viewAnswers);

            // ivyItem is wrapped in its binding inline here, the only nested binding created at
            // construction time; the root cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new FragmentAssignmentDetailBinding((ConstraintLayout) rootView, btnEditSubmission, btnViewHistory, ivBackButton, AttachmentFormLinkLayoutBinding.bind(ivyItem), mcAssignmentStatus, mcGrade, mcSubmissionRV, mcTeachersRemarks, progressBar, binding_rtfItem, rvAttachments, rvSubmittedAttachments, rvTeachersAttachments, svMain, tvAssignedDate, tvAssignmentGrade, tvAssignmentHead, tvAssignmentTitle, tvAssignmentType, tvAttachmentMessage, tvDeadline, tvGrade, tvGradeNA, tvMCQMessage, tvRemarks, tvRemarksMessage, tvRemarksNA, tvStatus, tvSubmission, tvSubmissionNA, tvSubmissionStatus, tvSubmittedOn, tvSubmittedOnNA, tvTeacherAttachmentNA, tvTeacherRemarksNA, tvTeachersAttachment, tvTeachersGrade, tvTeachersRemarks, tvTeachersRemarksMessage, tvYourSubmission, binding_viewAnswers);
        }
        // Reached only by a break; getResourceName converts the failing id into its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // Always a NullPointerException, whichever view is missing, with the resource name
        // appended to a fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
