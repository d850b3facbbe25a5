/*
 * Gives a child-assignment screen typed access to the fourteen required views of
 * R.layout.fragment_child_assignment. The inflate overloads inflate the layout, add the root to a
 * parent only on request, and pass it to bind, which finds each child by id in a fixed order. The
 * first absent child ends binding with a NullPointerException naming its id. Otherwise the private
 * constructor stores all fourteen views, so every public field is non-null. Eight of the views are
 * TextViews, so many constructor arguments can be swapped without a type error.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentChildAssignmentBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so the layout's top element must be one, or binding
     * fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chipLite;

    /**
     * The lookup assigns to ImageFilterView, so the layout element must be that class or a
     * subclass.
     */
    @NonNull
    public final ImageFilterView ifvStudent;

    @NonNull
    public final ImageView ivBackButton;

    @NonNull
    public final ImageView ivDropdownSubject;

    /**
     * Held as a plain View, so any element with this id satisfies the lookup, but only View
     * methods are available on it.
     */
    @NonNull
    public final View noAssignmentSessions;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvAssignments;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView tvActivitySubjectInfo;

    @NonNull
    public final TextView tvActivitySubjectName;

    @NonNull
    public final TextView tvNoAssignments;

    @NonNull
    public final TextView tvSessionOwner;

    @NonNull
    public final TextView tvStudentName;

    @NonNull
    public final TextView tvStudentNickName;

    /**
     * The constructor is private and called only from bind once all fourteen lookups succeeded,
     * which is what makes the NonNull annotations hold.
     */
    private FragmentChildAssignmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chipLite, @NonNull ImageFilterView ifvStudent, @NonNull ImageView ivBackButton, @NonNull ImageView ivDropdownSubject, @NonNull View noAssignmentSessions, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvAssignments, @NonNull TextView textView4, @NonNull TextView tvActivitySubjectInfo, @NonNull TextView tvActivitySubjectName, @NonNull TextView tvNoAssignments, @NonNull TextView tvSessionOwner, @NonNull TextView tvStudentName, @NonNull TextView tvStudentNickName) {
        this.rootView = rootView;
        this.chipLite = chipLite;
        this.ifvStudent = ifvStudent;
        this.ivBackButton = ivBackButton;
        this.ivDropdownSubject = ivDropdownSubject;
        this.noAssignmentSessions = noAssignmentSessions;
        this.progressBar = progressBar;
        this.rvAssignments = rvAssignments;
        this.textView4 = textView4;
        this.tvActivitySubjectInfo = tvActivitySubjectInfo;
        this.tvActivitySubjectName = tvActivitySubjectName;
        this.tvNoAssignments = tvNoAssignments;
        this.tvSessionOwner = tvSessionOwner;
        this.tvStudentName = tvStudentName;
        this.tvStudentNickName = tvStudentNickName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChildAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout parameters are ignored until it is placed in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChildAssignmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so bind receives the layout root rather than
        // the parent. If attachToParent is true, parent must be non-null, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.fragment_child_assignment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChildAssignmentBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after an early exit from the block it names the
        // view that was not found.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null. For example, if both chipLite
            // and tvSessionOwner were missing, only chipLite would be reported.
            id = R.id.chipLite;
            TextView chipLite = ViewBindings.findChildViewById(rootView, id);
            if (chipLite == null) {
                break missingId;
            }

            id = R.id.ifvStudent;
            ImageFilterView ifvStudent = ViewBindings.findChildViewById(rootView, id);
            if (ifvStudent == null) {
                break missingId;
            }

            id = R.id.ivBackButton;
            ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
            if (ivBackButton == null) {
                break missingId;
            }

            id = R.id.ivDropdownSubject;
            ImageView ivDropdownSubject = ViewBindings.findChildViewById(rootView, id);
            if (ivDropdownSubject == null) {
                break missingId;
            }

            // This is a required plain View, so taking the element out of the layout makes every
            // bind of this screen throw.
            id = R.id.noAssignmentSessions;
            View noAssignmentSessions = ViewBindings.findChildViewById(rootView, id);
            if (noAssignmentSessions == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvAssignments;
            RecyclerView rvAssignments = ViewBindings.findChildViewById(rootView, id);
            if (rvAssignments == null) {
                break missingId;
            }

            // Like every other lookup here, a null result aborts the whole binding rather than
            // leaving this field empty.
            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.tvActivitySubjectInfo;
            TextView tvActivitySubjectInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvActivitySubjectInfo == null) {
                break missingId;
            }

            id = R.id.tvActivitySubjectName;
            TextView tvActivitySubjectName = ViewBindings.findChildViewById(rootView, id);
            if (tvActivitySubjectName == null) {
                break missingId;
            }

            id = R.id.tvNoAssignments;
            TextView tvNoAssignments = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAssignments == null) {
                break missingId;
            }

            id = R.id.tvSessionOwner;
            TextView tvSessionOwner = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionOwner == null) {
                break missingId;
            }

            id = R.id.tvStudentName;
            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            // This is the last lookup; passing it means all fourteen views exist.
            id = R.id.tvStudentNickName;
            TextView tvStudentNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentNickName == null) {
                break missingId;
            }

            // Eight of these arguments are TextViews, so their positions must match the
            // constructor's parameters exactly. A swap compiles and quietly binds the wrong views.
            return new FragmentChildAssignmentBinding((ConstraintLayout) rootView, chipLite, ifvStudent, ivBackButton, ivDropdownSubject, noAssignmentSessions, progressBar, rvAssignments, textView4, tvActivitySubjectInfo, tvActivitySubjectName, tvNoAssignments, tvSessionOwner, tvStudentName, tvStudentNickName);
        }
        // Reached only by a break. getResourceName gives package:type/name for the first missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
