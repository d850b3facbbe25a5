/*
 * Binds the assignment report layout to typed fields. inflate builds the view tree, bind finds
 * each required view by id in a fixed order, and the constructor stores them all with the root.
 * Four entries are included sub-layouts. For each one, bind finds the include's root view and
 * passes it to AttachmentFormLinkLayoutBinding.bind, so the field holds a nested binding rather
 * than a view. The first missing id ends binding with an exception that names it.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentTeacherAssignmentReportBinding implements ViewBinding {

    /**
     * This is the first required lookup in bind. A layout without it is reported before any other
     * missing id is examined.
     */
    public final CoordinatorLayout coordinatorLayout;

    /**
     * This button is found under its own id and is separate from fabFilter, the floating button
     * stored in this binding.
     */
    public final MaterialButton btnfilter;

    public final MaterialButton btnPublish;

    public final ConstraintLayout clReports;

    public final ConstraintLayout constraintLayout;

    /**
     * This is a nested binding for an included sub-layout. Reach that sub-layout's own views
     * through it; its root is the view found under this id.
     */
    public final AttachmentFormLinkLayoutBinding rtfItem;

    public final ExtendedFloatingActionButton fabFilter;

    public final ImageView ivMoreButton;

    /**
     * This shares the AttachmentFormLinkLayoutBinding type with rtfItem, diagnosticReportItem and
     * linkLayoutThird. Each wraps the view found under a different id, so changing one leaves the
     * others untouched.
     */
    public final AttachmentFormLinkLayoutBinding ivyItem;

    public final ImageView ivDownload;

    /**
     * bind builds this nested binding from the view found under its id, right after that view's
     * null check.
     */
    public final AttachmentFormLinkLayoutBinding diagnosticReportItem;

    public final MaterialCardView mcDownloadReports;

    /**
     * This scroll container is a required child; the binding only holds the reference and sets no
     * scroll state.
     */
    public final NestedScrollView nsSubmissionReport;

    /**
     * This ProgressBar and reportPaginationProgress come from different ids and are independent
     * widgets.
     */
    public final ProgressBar progressBar;

    public final ProgressBar reportPaginationProgress;

    public final AttachmentFormLinkLayoutBinding linkLayoutThird;

    /**
     * This list and rvAttachments are two separate RecyclerViews. Each needs its own adapter and
     * layout manager set by the screen; the binding provides neither.
     */
    public final RecyclerView rvStudentSubmissionReport;

    public final RecyclerView rvAttachments;

    public final TextView tvReports;

    public final TextView tvAssignmentHead;

    public final TextView tvNoStudents;

    public final TextView tvAssignmentTitle;

    public final TextView tvAssignedDate;

    public final TextView tvDeadline;

    public final TextView tvAttachmentMessage;

    public final TextView tvAssignmentType;

    public final TextView tvSubmitted;

    public final TextView tvGraded;

    public final TextView tvPending;

    /**
     * This field is returned by getRoot. It is the view passed to bind after its cast, not a child
     * looked up by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This view is looked up last in bind but assigned first in the constructor. The constructor
     * only stores references, so assignment order has no effect.
     */
    @NonNull
    public final ImageView coverImage;

    /**
     * The parameter order must line up with the call in bind. Views and nested bindings share
     * neighbouring positions, and views of the same type sit next to each other, so a swap could
     * compile yet bind the wrong widget.
     */
    public FragmentTeacherAssignmentReportBinding(@NonNull ConstraintLayout rootView, 
            CoordinatorLayout coordinatorLayout,
            MaterialButton btnfilter,
            MaterialButton btnPublish,
            ConstraintLayout clReports,
            ConstraintLayout constraintLayout,
            AttachmentFormLinkLayoutBinding rtfItem,
            ExtendedFloatingActionButton fabFilter,
            ImageView ivMoreButton,
            AttachmentFormLinkLayoutBinding ivyItem,
            ImageView ivDownload,
            AttachmentFormLinkLayoutBinding diagnosticReportItem,
            MaterialCardView mcDownloadReports,
            NestedScrollView nsSubmissionReport,
            ProgressBar progressBar,
            ProgressBar reportPaginationProgress,
            AttachmentFormLinkLayoutBinding linkLayoutThird,
            RecyclerView rvStudentSubmissionReport,
            RecyclerView rvAttachments,
            TextView tvReports,
            TextView tvAssignmentHead,
            TextView tvNoStudents,
            TextView tvAssignmentTitle,
            TextView tvAssignedDate,
            TextView tvDeadline,
            TextView tvAttachmentMessage,
            TextView tvAssignmentType,
            TextView tvSubmitted,
            TextView tvGraded,
            TextView tvPending, @NonNull ImageView coverImage) {
    this.coverImage = coverImage;
        this.coordinatorLayout = coordinatorLayout;
        this.btnfilter = btnfilter;
        this.btnPublish = btnPublish;
        this.clReports = clReports;
        this.constraintLayout = constraintLayout;
        this.rtfItem = rtfItem;
        this.fabFilter = fabFilter;
        this.ivMoreButton = ivMoreButton;
        this.ivyItem = ivyItem;
        this.ivDownload = ivDownload;
        this.diagnosticReportItem = diagnosticReportItem;
        this.mcDownloadReports = mcDownloadReports;
        this.nsSubmissionReport = nsSubmissionReport;
        this.progressBar = progressBar;
        this.reportPaginationProgress = reportPaginationProgress;
        this.linkLayoutThird = linkLayoutThird;
        this.rvStudentSubmissionReport = rvStudentSubmissionReport;
        this.rvAttachments = rvAttachments;
        this.tvReports = tvReports;
        this.tvAssignmentHead = tvAssignmentHead;
        this.tvNoStudents = tvNoStudents;
        this.tvAssignmentTitle = tvAssignmentTitle;
        this.tvAssignedDate = tvAssignedDate;
        this.tvDeadline = tvDeadline;
        this.tvAttachmentMessage = tvAttachmentMessage;
        this.tvAssignmentType = tvAssignmentType;
        this.tvSubmitted = tvSubmitted;
        this.tvGraded = tvGraded;
        this.tvPending = tvPending;
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      // This returns the root ConstraintLayout that was handed to bind.
      return rootView;
    }

    @NonNull
    public static FragmentTeacherAssignmentReportBinding inflate(@NonNull LayoutInflater inflater) {
      // This overload has no parent, so the root is neither attached nor given layout params from
      // a container.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeacherAssignmentReportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is passed only so the inflater can build matching layout params. Attaching is left
      // to the next step, and the root element must be a ConstraintLayout for bind's cast.
      View root = inflater.inflate(R.layout.fragment_teacher_assignment_report, parent, false);
      // A true attachToParent with a null parent makes addView throw a NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      // The root is attached before binding, so a missing view throws after the root is already in
      // parent.
      return bind(root);
    }

    @NonNull
    public static FragmentTeacherAssignmentReportBinding bind(@NonNull View rootView) {
      // This records the id being searched, so the error path can name whichever lookup failed.
      int id;
      // A failed check breaks out of this block to the error path. Success returns from inside it,
      // so the code after it runs only on failure.
      missingId: {
        id = R.id.coordinatorLayout;
        CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
        if (coordinatorLayout == null) {
          break missingId;
        }

        id = R.id.btnfilter;
        MaterialButton btnfilter = ViewBindings.findChildViewById(rootView, id);
        if (btnfilter == null) {
          break missingId;
        }

        id = R.id.btnPublish;
        MaterialButton btnPublish = ViewBindings.findChildViewById(rootView, id);
        if (btnPublish == null) {
          break missingId;
        }

        id = R.id.clReports;
        ConstraintLayout clReports = ViewBindings.findChildViewById(rootView, id);
        if (clReports == null) {
          break missingId;
        }

        id = R.id.constraintLayout;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout == null) {
          break missingId;
        }

        id = R.id.rtfItem;
        // The include is found as a plain View because only its root is needed here. The nested
        // bind then resolves the sub-layout's own views within it.
        View rtfItem = ViewBindings.findChildViewById(rootView, id);
        if (rtfItem == null) {
          break missingId;
        }
        // This runs only after the null check, so the nested bind always receives a non-null view.
        // Its own lookups search inside that included view, not the whole tree.
        AttachmentFormLinkLayoutBinding binding_rtfItem = AttachmentFormLinkLayoutBinding.bind(rtfItem);

        id = R.id.fabFilter;
        ExtendedFloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
        if (fabFilter == null) {
          break missingId;
        }

        id = R.id.ivMoreButton;
        ImageView ivMoreButton = ViewBindings.findChildViewById(rootView, id);
        if (ivMoreButton == null) {
          break missingId;
        }

        id = R.id.ivyItem;
        View ivyItem = ViewBindings.findChildViewById(rootView, id);
        if (ivyItem == null) {
          break missingId;
        }
        // This is the same nested-binding step as for rtfItem, applied to the view found under its
        // own id.
        AttachmentFormLinkLayoutBinding binding_ivyItem = AttachmentFormLinkLayoutBinding.bind(ivyItem);

        id = R.id.ivDownload;
        ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
        if (ivDownload == null) {
          break missingId;
        }

        id = R.id.diagnosticReportItem;
        View diagnosticReportItem = ViewBindings.findChildViewById(rootView, id);
        if (diagnosticReportItem == null) {
          break missingId;
        }
        // The nested binding is created before the remaining lookups, so its work is done even if
        // a later id turns out to be missing.
        AttachmentFormLinkLayoutBinding binding_diagnosticReportItem = AttachmentFormLinkLayoutBinding.bind(diagnosticReportItem);

        id = R.id.mcDownloadReports;
        MaterialCardView mcDownloadReports = ViewBindings.findChildViewById(rootView, id);
        if (mcDownloadReports == null) {
          break missingId;
        }

        id = R.id.nsSubmissionReport;
        NestedScrollView nsSubmissionReport = ViewBindings.findChildViewById(rootView, id);
        if (nsSubmissionReport == null) {
          break missingId;
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.reportPaginationProgress;
        ProgressBar reportPaginationProgress = ViewBindings.findChildViewById(rootView, id);
        if (reportPaginationProgress == null) {
          break missingId;
        }

        id = R.id.linkLayoutThird;
        View linkLayoutThird = ViewBindings.findChildViewById(rootView, id);
        if (linkLayoutThird == null) {
          break missingId;
        }
        // This is the last of the included sub-layouts; every lookup after it returns a plain
        // view.
        AttachmentFormLinkLayoutBinding binding_linkLayoutThird = AttachmentFormLinkLayoutBinding.bind(linkLayoutThird);

        id = R.id.rvStudentSubmissionReport;
        RecyclerView rvStudentSubmissionReport = ViewBindings.findChildViewById(rootView, id);
        if (rvStudentSubmissionReport == null) {
          break missingId;
        }

        id = R.id.rvAttachments;
        RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
        if (rvAttachments == null) {
          break missingId;
        }

        id = R.id.tvReports;
        TextView tvReports = ViewBindings.findChildViewById(rootView, id);
        if (tvReports == null) {
          break missingId;
        }

        id = R.id.tvAssignmentHead;
        TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
        if (tvAssignmentHead == null) {
          break missingId;
        }

        id = R.id.tvNoStudents;
        TextView tvNoStudents = ViewBindings.findChildViewById(rootView, id);
        if (tvNoStudents == null) {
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

        id = R.id.tvAttachmentMessage;
        TextView tvAttachmentMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvAttachmentMessage == null) {
          break missingId;
        }

        id = R.id.tvAssignmentType;
        TextView tvAssignmentType = ViewBindings.findChildViewById(rootView, id);
        if (tvAssignmentType == null) {
          break missingId;
        }

        id = R.id.tvSubmitted;
        TextView tvSubmitted = ViewBindings.findChildViewById(rootView, id);
        if (tvSubmitted == null) {
          break missingId;
        }

        id = R.id.tvGraded;
        TextView tvGraded = ViewBindings.findChildViewById(rootView, id);
        if (tvGraded == null) {
          break missingId;
        }

        id = R.id.tvPending;
        TextView tvPending = ViewBindings.findChildViewById(rootView, id);
        if (tvPending == null) {
          break missingId;
        }

        // coverImage is checked last; a layout lacking only this id still fails here.
        id = R.id.coverImage;
        ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
        if (coverImage == null) {
            break missingId;
        }

        // At this point every required view and nested binding is non-null. Casting rootView to
        // ConstraintLayout throws a ClassCastException if the root is another type.
        return new FragmentTeacherAssignmentReportBinding((ConstraintLayout) rootView, coordinatorLayout, btnfilter, btnPublish, clReports, constraintLayout, binding_rtfItem, fabFilter, ivMoreButton, binding_ivyItem, ivDownload, binding_diagnosticReportItem, mcDownloadReports, nsSubmissionReport, progressBar, reportPaginationProgress, binding_linkLayoutThird, rvStudentSubmissionReport, rvAttachments, tvReports, tvAssignmentHead, tvNoStudents, tvAssignmentTitle, tvAssignedDate, tvDeadline, tvAttachmentMessage, tvAssignmentType, tvSubmitted, tvGraded, tvPending, coverImage);
      }
      // This line is reached only by a break. getResourceName turns the id saved before the failed
      // lookup into a readable resource name.
      String missingId = rootView.getResources().getResourceName(id);
      // The failure surfaces as a NullPointerException with that name. No partial binding is ever
      // returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
