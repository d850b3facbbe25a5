/*
 * Binds fragment_ivy_assignment_detail, giving typed access to twenty-three children under a
 * ConstraintLayout root: a MaterialButton, a MaterialCardView, two RecyclerViews and nineteen
 * TextViews. inflate builds the tree, optionally attaches it to a parent, and passes the root to
 * bind. bind can also be used on its own; it walks the ids in a fixed order and constructs the
 * binding only once every child is found. The first absent id stops the walk and is reported by
 * name in a NullPointerException, so a binding that is returned never has a null field.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

public final class FragmentIvyAssignmentDetailBinding implements ViewBinding {
    /**
     * The root that bind received, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnTakeEndOfLesson;

    /**
     * Typed as MaterialCardView, so the view under this id must be that class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialCardView cvAssignmentStatus;

    /**
     * Found under a different id from rvTeacherAttachments. Neither RecyclerView gets an adapter
     * or layout manager here.
     */
    @NonNull
    public final RecyclerView rvAttachments;

    @NonNull
    public final RecyclerView rvTeacherAttachments;

    @NonNull
    public final TextView tvAssignmentGrade;

    @NonNull
    public final TextView tvAssignmentTitle;

    @NonNull
    public final TextView tvDeadline;

    @NonNull
    public final TextView tvDeadlineDate;

    @NonNull
    public final TextView tvGrade;

    /**
     * Found under a separate id from tvNoTeacherSubmission, and both must be present for bind to
     * succeed.
     */
    @NonNull
    public final TextView tvNoStudentSubmission;

    @NonNull
    public final TextView tvNoTeacherSubmission;

    @NonNull
    public final TextView tvRemarks;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStudentRemarks;

    @NonNull
    public final TextView tvStudentRemarksTitle;

    @NonNull
    public final TextView tvStudentSubmissionTitle;

    @NonNull
    public final TextView tvSubmission;

    @NonNull
    public final TextView tvSubmissionDate;

    @NonNull
    public final TextView tvSubmissionStatus;

    @NonNull
    public final TextView tvTeacherRemarks;

    @NonNull
    public final TextView tvTeacherRemarksTitle;

    @NonNull
    public final TextView tvTeacherSubmissionTitle;

    @NonNull
    public final TextView tvVideoChapterName;

    /**
     * Twenty-four parameters: the root followed by the children in lookup order. Since nineteen of
     * them are TextViews, swapping two of them still compiles but puts the wrong view in a field,
     * so keep the order identical to bind.
     */
    private FragmentIvyAssignmentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnTakeEndOfLesson, @NonNull MaterialCardView cvAssignmentStatus, @NonNull RecyclerView rvAttachments, @NonNull RecyclerView rvTeacherAttachments, @NonNull TextView tvAssignmentGrade, @NonNull TextView tvAssignmentTitle, @NonNull TextView tvDeadline, @NonNull TextView tvDeadlineDate, @NonNull TextView tvGrade, @NonNull TextView tvNoStudentSubmission, @NonNull TextView tvNoTeacherSubmission, @NonNull TextView tvRemarks, @NonNull TextView tvStatus, @NonNull TextView tvStudentRemarks, @NonNull TextView tvStudentRemarksTitle, @NonNull TextView tvStudentSubmissionTitle, @NonNull TextView tvSubmission, @NonNull TextView tvSubmissionDate, @NonNull TextView tvSubmissionStatus, @NonNull TextView tvTeacherRemarks, @NonNull TextView tvTeacherRemarksTitle, @NonNull TextView tvTeacherSubmissionTitle, @NonNull TextView tvVideoChapterName) {
        this.rootView = rootView;
        this.btnTakeEndOfLesson = btnTakeEndOfLesson;
        this.cvAssignmentStatus = cvAssignmentStatus;
        this.rvAttachments = rvAttachments;
        this.rvTeacherAttachments = rvTeacherAttachments;
        this.tvAssignmentGrade = tvAssignmentGrade;
        this.tvAssignmentTitle = tvAssignmentTitle;
        this.tvDeadline = tvDeadline;
        this.tvDeadlineDate = tvDeadlineDate;
        this.tvGrade = tvGrade;
        this.tvNoStudentSubmission = tvNoStudentSubmission;
        this.tvNoTeacherSubmission = tvNoTeacherSubmission;
        this.tvRemarks = tvRemarks;
        this.tvStatus = tvStatus;
        this.tvStudentRemarks = tvStudentRemarks;
        this.tvStudentRemarksTitle = tvStudentRemarksTitle;
        this.tvStudentSubmissionTitle = tvStudentSubmissionTitle;
        this.tvSubmission = tvSubmission;
        this.tvSubmissionDate = tvSubmissionDate;
        this.tvSubmissionStatus = tvSubmissionStatus;
        this.tvTeacherRemarks = tvTeacherRemarks;
        this.tvTeacherRemarksTitle = tvTeacherRemarksTitle;
        this.tvTeacherSubmissionTitle = tvTeacherSubmissionTitle;
        this.tvVideoChapterName = tvVideoChapterName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root; it is the same view object that bind was given.
        return rootView;
    }

    @NonNull
    public static FragmentIvyAssignmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIvyAssignmentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that attaching happens only once, through the addView
        // below, and only when asked for.
        View root = inflater.inflate(R.layout.fragment_ivy_assignment_detail, parent, false);
        // With attachToParent true, a null parent makes the addView call throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIvyAssignmentDetailBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so the id of the failed lookup is still available
        // after a break.
        int id;
        missingId: {
            // The lookups follow field order. If, for example, tvGrade and tvVideoChapterName are
            // both missing, only tvGrade is named, because the walk stops at the first miss.
            id = R.id.btnTakeEndOfLesson;
            // Each lookup searches the subtree of every child of the root, so nested views are
            // found. A view of the wrong class under an id fails at the assignment through the
            // generic cast, before the null check runs.
            MaterialButton btnTakeEndOfLesson = ViewBindings.findChildViewById(rootView, id);
            if (btnTakeEndOfLesson == null) {
                break missingId;
            }

            id = R.id.cvAssignmentStatus;
            MaterialCardView cvAssignmentStatus = ViewBindings.findChildViewById(rootView, id);
            if (cvAssignmentStatus == null) {
                break missingId;
            }

            id = R.id.rvAttachments;
            // The returned view is cast to RecyclerView through generics, so a view of another
            // class here throws ClassCastException instead of breaking out of the block.
            RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
            if (rvAttachments == null) {
                break missingId;
            }

            id = R.id.rvTeacherAttachments;
            RecyclerView rvTeacherAttachments = ViewBindings.findChildViewById(rootView, id);
            if (rvTeacherAttachments == null) {
                break missingId;
            }

            id = R.id.tvAssignmentGrade;
            TextView tvAssignmentGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignmentGrade == null) {
                break missingId;
            }

            id = R.id.tvAssignmentTitle;
            TextView tvAssignmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignmentTitle == null) {
                break missingId;
            }

            id = R.id.tvDeadline;
            TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
            if (tvDeadline == null) {
                break missingId;
            }

            id = R.id.tvDeadlineDate;
            TextView tvDeadlineDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDeadlineDate == null) {
                break missingId;
            }

            id = R.id.tvGrade;
            TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvGrade == null) {
                break missingId;
            }

            id = R.id.tvNoStudentSubmission;
            TextView tvNoStudentSubmission = ViewBindings.findChildViewById(rootView, id);
            if (tvNoStudentSubmission == null) {
                break missingId;
            }

            id = R.id.tvNoTeacherSubmission;
            TextView tvNoTeacherSubmission = ViewBindings.findChildViewById(rootView, id);
            if (tvNoTeacherSubmission == null) {
                break missingId;
            }

            id = R.id.tvRemarks;
            TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarks == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvStudentRemarks;
            TextView tvStudentRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentRemarks == null) {
                break missingId;
            }

            id = R.id.tvStudentRemarksTitle;
            TextView tvStudentRemarksTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentRemarksTitle == null) {
                break missingId;
            }

            id = R.id.tvStudentSubmissionTitle;
            TextView tvStudentSubmissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentSubmissionTitle == null) {
                break missingId;
            }

            id = R.id.tvSubmission;
            TextView tvSubmission = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmission == null) {
                break missingId;
            }

            id = R.id.tvSubmissionDate;
            TextView tvSubmissionDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmissionDate == null) {
                break missingId;
            }

            id = R.id.tvSubmissionStatus;
            TextView tvSubmissionStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmissionStatus == null) {
                break missingId;
            }

            id = R.id.tvTeacherRemarks;
            TextView tvTeacherRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherRemarks == null) {
                break missingId;
            }

            id = R.id.tvTeacherRemarksTitle;
            TextView tvTeacherRemarksTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherRemarksTitle == null) {
                break missingId;
            }

            id = R.id.tvTeacherSubmissionTitle;
            TextView tvTeacherSubmissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherSubmissionTitle == null) {
                break missingId;
            }

            id = R.id.tvVideoChapterName;
            TextView tvVideoChapterName = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoChapterName == null) {
                break missingId;
            }

            // Reached only after all twenty-three lookups succeed; the root cast throws if the
            // layout's top view is not a ConstraintLayout.
            return new FragmentIvyAssignmentDetailBinding((ConstraintLayout) rootView, btnTakeEndOfLesson, cvAssignmentStatus, rvAttachments, rvTeacherAttachments, tvAssignmentGrade, tvAssignmentTitle, tvDeadline, tvDeadlineDate, tvGrade, tvNoStudentSubmission, tvNoTeacherSubmission, tvRemarks, tvStatus, tvStudentRemarks, tvStudentRemarksTitle, tvStudentSubmissionTitle, tvSubmission, tvSubmissionDate, tvSubmissionStatus, tvTeacherRemarks, tvTeacherRemarksTitle, tvTeacherSubmissionTitle, tvVideoChapterName);
        }
        // getResourceName maps the numeric id to package:type/name, so the message shows, for
        // example, the tvStatus entry rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
