/*
 * Binds fragment_students. inflate produces the tree and bind finds nine required children by id,
 * including the custom MstSearchBar, a NestedScrollView and a SwipeRefreshLayout, then passes them
 * to the constructor in the same order. The first missing id stops bind with a
 * NullPointerException naming it, so a binding returned by bind has every field filled.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodor.components.MstSearchBar;

public final class FragmentStudentsBinding implements ViewBinding {
    /**
     * A ConstraintLayout child under R.id.rootLayout, separate from the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public final ProgressBar progressBar;
    public final RecyclerView rvStudents;
    public final MstSearchBar searchStudents;
    public final NestedScrollView svMain;
    /**
     * A child SwipeRefreshLayout; getRoot returns the ConstraintLayout root, not this view.
     */
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Three TextViews close the list; sharing a type, they could be swapped in a constructor call
     * without a compile error.
     */
    public final TextView tvTotalStudents;
    public final TextView tvResultNotFound;
    public final TextView tvNoActivity;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public and unchecked: arguments are stored as given, so non-null fields rely on the caller,
     * as bind ensures.
     */
    public FragmentStudentsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, ProgressBar progressBar, RecyclerView rvStudents, MstSearchBar searchStudents, NestedScrollView svMain, SwipeRefreshLayout swipeRefresh, TextView tvTotalStudents, TextView tvResultNotFound, TextView tvNoActivity) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.rvStudents = rvStudents;
        this.searchStudents = searchStudents;
        this.svMain = svMain;
        this.swipeRefresh = swipeRefresh;
        this.tvTotalStudents = tvTotalStudents;
        this.tvResultNotFound = tvResultNotFound;
        this.tvNoActivity = tvNoActivity;
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static FragmentStudentsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the returned view is the layout's root, not parent; the root is
      // added to parent separately when asked, which needs parent to be non-null.
      View root = inflater.inflate(R.layout.fragment_students, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentStudentsBinding bind(@NonNull View rootView) {
      int id;
      // A failed lookup leaves id set to its own value and breaks out to the throw; with svMain
      // missing, swipeRefresh and the TextViews are never searched.
      missingId: {
        id = R.id.rootLayout;
        ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout == null) {
          break missingId;
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.rvStudents;
        RecyclerView rvStudents = ViewBindings.findChildViewById(rootView, id);
        if (rvStudents == null) {
          break missingId;
        }

        id = R.id.searchStudents;
        // MstSearchBar is looked up and null-checked like the platform views; a view of a
        // different class under this id makes the cast throw ClassCastException.
        MstSearchBar searchStudents = ViewBindings.findChildViewById(rootView, id);
        if (searchStudents == null) {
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

        id = R.id.tvTotalStudents;
        TextView tvTotalStudents = ViewBindings.findChildViewById(rootView, id);
        if (tvTotalStudents == null) {
          break missingId;
        }

        id = R.id.tvResultNotFound;
        TextView tvResultNotFound = ViewBindings.findChildViewById(rootView, id);
        if (tvResultNotFound == null) {
          break missingId;
        }

        id = R.id.tvNoActivity;
        TextView tvNoActivity = ViewBindings.findChildViewById(rootView, id);
        if (tvNoActivity == null) {
          break missingId;
        }

        // Reached only after all nine lookups succeeded; the root itself must be a
        // ConstraintLayout.
        return new FragmentStudentsBinding((ConstraintLayout) rootView, rootLayout, progressBar, rvStudents, searchStudents, svMain, swipeRefresh, tvTotalStudents, tvResultNotFound, tvNoActivity);
      }
      // Gives the failed id's package:type/entry name, so the message reads by name rather than by
      // number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
