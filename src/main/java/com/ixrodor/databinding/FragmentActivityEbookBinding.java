/*
 * Binds the fragment_activity_ebook layout to typed fields. inflate builds the tree, and bind
 * resolves thirteen required children by id in order, then passes them with the NestedScrollView
 * root to the constructor. getRoot returns that root, which is also exposed directly as
 * rootScrollView. The first missing id stops the chain and raises a NullPointerException naming
 * it.
 */
package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodor.components.MstChip;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentActivityEbookBinding implements ViewBinding {
    /**
     * Public root reference; getRoot returns this same object.
     */
    public final NestedScrollView rootScrollView;
    /**
     * chipLite and chipSubjectSummary use the custom MstChip type, so the views under those ids
     * must be MstChip instances.
     */
    public final MstChip chipLite;
    public final MstChip chipSubjectSummary;
    /**
     * ImageFilterView from the ConstraintLayout utilities; the view under ifvStudent must be of
     * that type.
     */
    public final ImageFilterView ifvStudent;
    public final ImageView ivDropdownSubject;
    public final ImageView ivIvyBack;
    public final ProgressBar progressBar;
    /**
     * List of ebooks; the binding only exposes it and sets no adapter or layout manager.
     */
    public final RecyclerView rvActivityEbooks;
    public final TextView tvEbooks;
    /**
     * tvIvyTitle, tvSubjectDetail and tvSubjectName are typed AppCompatTextView, while tvEbooks,
     * tvStudentName and tvStudentNickName are plain TextView.
     */
    public final AppCompatTextView tvIvyTitle;
    public final TextView tvStudentName;
    public final TextView tvStudentNickName;
    public final AppCompatTextView tvSubjectDetail;
    public final AppCompatTextView tvSubjectName;

    /**
     * The parameters carry no nullness annotations, and the constructor checks nothing. Order is
     * positional across fourteen parameters, several of them TextView or AppCompatTextView.
     */
    public FragmentActivityEbookBinding(NestedScrollView rootScrollView, MstChip chipLite, MstChip chipSubjectSummary, ImageFilterView ifvStudent, ImageView ivDropdownSubject, ImageView ivIvyBack, ProgressBar progressBar, RecyclerView rvActivityEbooks, TextView tvEbooks, AppCompatTextView tvIvyTitle, TextView tvStudentName, TextView tvStudentNickName, AppCompatTextView tvSubjectDetail, AppCompatTextView tvSubjectName) {
        this.rootScrollView = rootScrollView;
        this.chipLite = chipLite;
        this.chipSubjectSummary = chipSubjectSummary;
        this.ifvStudent = ifvStudent;
        this.ivDropdownSubject = ivDropdownSubject;
        this.ivIvyBack = ivIvyBack;
        this.progressBar = progressBar;
        this.rvActivityEbooks = rvActivityEbooks;
        this.tvEbooks = tvEbooks;
        this.tvIvyTitle = tvIvyTitle;
        this.tvStudentName = tvStudentName;
        this.tvStudentNickName = tvStudentNickName;
        this.tvSubjectDetail = tvSubjectDetail;
        this.tvSubjectName = tvSubjectName;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static FragmentActivityEbookBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentActivityEbookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than parent. A non-null
        // parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_activity_ebook, parent, false);
        // attachToParent true requires parent to be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActivityEbookBinding bind(@NonNull View rootView) {
        // id sits outside the block so that, after a break, it names the lookup that failed.
        int id;
        // Each lookup sets id, searches the children of rootView and breaks on null; only full
        // success returns from inside.
        missingId: {
            id = R.id.chipLite;
            MstChip chipLite = ViewBindings.findChildViewById(rootView, id);
            if (chipLite == null) {
                break missingId;
            }

            id = R.id.chipSubjectSummary;
            MstChip chipSubjectSummary = ViewBindings.findChildViewById(rootView, id);
            if (chipSubjectSummary == null) {
                break missingId;
            }

            id = R.id.ifvStudent;
            ImageFilterView ifvStudent = ViewBindings.findChildViewById(rootView, id);
            if (ifvStudent == null) {
                break missingId;
            }

            id = R.id.ivDropdownSubject;
            ImageView ivDropdownSubject = ViewBindings.findChildViewById(rootView, id);
            if (ivDropdownSubject == null) {
                break missingId;
            }

            id = R.id.ivIvyBack;
            ImageView ivIvyBack = ViewBindings.findChildViewById(rootView, id);
            if (ivIvyBack == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvActivityEbooks;
            RecyclerView rvActivityEbooks = ViewBindings.findChildViewById(rootView, id);
            if (rvActivityEbooks == null) {
                break missingId;
            }

            id = R.id.tvEbooks;
            TextView tvEbooks = ViewBindings.findChildViewById(rootView, id);
            if (tvEbooks == null) {
                break missingId;
            }

            id = R.id.tvIvyTitle;
            // The generic result is cast to AppCompatTextView at this assignment. A view under
            // tvIvyTitle that is not an AppCompatTextView throws ClassCastException.
            AppCompatTextView tvIvyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIvyTitle == null) {
                break missingId;
            }

            id = R.id.tvStudentName;
            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            id = R.id.tvStudentNickName;
            TextView tvStudentNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentNickName == null) {
                break missingId;
            }

            id = R.id.tvSubjectDetail;
            AppCompatTextView tvSubjectDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectDetail == null) {
                break missingId;
            }

            id = R.id.tvSubjectName;
            AppCompatTextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectName == null) {
                break missingId;
            }

            // The root must be a NestedScrollView. Arguments follow the constructor's order.
            return new FragmentActivityEbookBinding((NestedScrollView) rootView, chipLite, chipSubjectSummary, ifvStudent, ivDropdownSubject, ivIvyBack, progressBar, rvActivityEbooks, tvEbooks, tvIvyTitle, tvStudentName, tvStudentNickName, tvSubjectDetail, tvSubjectName);
        }
        // For example, if progressBar is absent, the first six lookups pass and the sixth break
        // leaves id at R.id.progressBar, which the message then names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
