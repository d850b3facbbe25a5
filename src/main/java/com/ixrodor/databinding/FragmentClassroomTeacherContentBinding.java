/*
 * Gives typed access to the views of the fragment_classroom_teacher_content layout. It inflates
 * that layout, or accepts a tree that is already inflated, finds seven required views under the
 * root and keeps them in public final fields. bind checks the ids one after another inside a
 * labeled block, and the first absent id ends the search with a NullPointerException naming it.
 * getRoot returns the ConstraintLayout that was given to bind.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

public final class FragmentClassroomTeacherContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnJoinClass;

    @NonNull
    public final LinearLayout llNoResource;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvTeacherContents;

    @NonNull
    public final NestedScrollView svMain;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvNoResourceClass;

    /**
     * Only bind calls this, and only once every lookup has returned a view, so no argument is
     * null.
     */
    private FragmentClassroomTeacherContentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnJoinClass, @NonNull LinearLayout llNoResource, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTeacherContents, @NonNull NestedScrollView svMain, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvNoResourceClass) {
        this.rootView = rootView;
        this.btnJoinClass = btnJoinClass;
        this.llNoResource = llNoResource;
        this.progressBar = progressBar;
        this.rvTeacherContents = rvTeacherContents;
        this.svMain = svMain;
        this.swipeRefresh = swipeRefresh;
        this.tvNoResourceClass = tvNoResourceClass;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller places getRoot() itself.
     */
    @NonNull
    public static FragmentClassroomTeacherContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view; when attachToParent is true the code adds it with
     * addView, so parent must then be non-null.
     */
    @NonNull
    public static FragmentClassroomTeacherContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_classroom_teacher_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClassroomTeacherContentBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the failure path can report exactly which id was
        // absent.
        int id;
        missingId: {
            id = R.id.btnJoinClass;
            // Returns null when no descendant of rootView has this id, which leaves the block at
            // once; ids after it are not checked.
            MaterialButton btnJoinClass = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinClass == null) {
                break missingId;
            }

            id = R.id.llNoResource;
            LinearLayout llNoResource = ViewBindings.findChildViewById(rootView, id);
            if (llNoResource == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvTeacherContents;
            RecyclerView rvTeacherContents = ViewBindings.findChildViewById(rootView, id);
            if (rvTeacherContents == null) {
                break missingId;
            }

            id = R.id.svMain;
            NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
            if (svMain == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tvNoResourceClass;
            TextView tvNoResourceClass = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResourceClass == null) {
                break missingId;
            }

            // Succeeds only if all seven lookups matched and rootView is a ConstraintLayout; a
            // different root type throws ClassCastException here.
            return new FragmentClassroomTeacherContentBinding((ConstraintLayout) rootView, btnJoinClass, llNoResource, progressBar, rvTeacherContents, svMain, swipeRefresh, tvNoResourceClass);
        }
        // Converts the failing id into its package:type/entry resource name, so a missing
        // swipeRefresh, for example, gives a message ending in id/swipeRefresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
