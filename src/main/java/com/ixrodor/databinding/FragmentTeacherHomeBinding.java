/*
 * Binds the teacher home layout. inflate builds the tree, and bind resolves each required child by
 * id in a fixed order. Two of those children are included sub-layouts wrapped in their own
 * bindings: componentNoInternet through ComponentNoInternetViewDownloadsBinding and mstToolbar
 * through MstToolbarBinding. The first absent id ends binding with an exception naming it;
 * otherwise every field is non-null and the root is available from getRoot.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentTeacherHomeBinding implements ViewBinding {

    /**
     * This is a child found by id, not the root. getRoot returns the view passed to bind, while
     * this one must be a descendant of it.
     */
    public final ConstraintLayout clMain;

    public final ConstraintLayout contentLayout;

    /**
     * This is a nested binding for an included layout. Reach its inner views through it rather
     * than through this class.
     */
    public final ComponentNoInternetViewDownloadsBinding componentNoInternet;

    public final CardView cvHomeTimetable;

    public final CardView cvHomeTask;

    public final TextView tvWelcomeMessage;

    public final LinearLayout llNotice;

    /**
     * This is the toolbar's own binding; it is created from the view found under this id, right
     * after its null check.
     */
    public final MstToolbarBinding mstToolbar;

    /**
     * This is a separate view from componentNoInternet, looked up under its own id as a plain
     * RelativeLayout.
     */
    public final RelativeLayout rlNoInternet;

    public final RecyclerView rvHomeCards;

    /**
     * This SwipeRefreshLayout is a required child; the binding attaches no refresh listener, so
     * refresh handling is left to the screen.
     */
    public final SwipeRefreshLayout swipeLayoutHome;

    public final TextView tvUnreadNotice;

    public final TextView tvViewNotice;

    public final TextView tvHomeCalendar;

    public final TextView countText;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is declared as a TextView, so the layout view with this id must be one, or the
     * assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final TextView ivHomeTaskTitle;

    /**
     * The parameter order must match the call in bind. Views and nested bindings are interleaved
     * there, and same-typed neighbours could be swapped without a compile error.
     */
    public FragmentTeacherHomeBinding(@NonNull ConstraintLayout rootView, 
            ConstraintLayout clMain,
            ConstraintLayout contentLayout,
            ComponentNoInternetViewDownloadsBinding componentNoInternet,
            CardView cvHomeTimetable,
            CardView cvHomeTask,
            TextView tvWelcomeMessage,
            LinearLayout llNotice,
            MstToolbarBinding mstToolbar,
            RelativeLayout rlNoInternet,
            RecyclerView rvHomeCards,
            SwipeRefreshLayout swipeLayoutHome,
            TextView tvUnreadNotice,
            TextView tvViewNotice,
            TextView tvHomeCalendar,
            TextView countText, @NonNull TextView ivHomeTaskTitle) {
        this.clMain = clMain;
        this.contentLayout = contentLayout;
        this.componentNoInternet = componentNoInternet;
        this.cvHomeTimetable = cvHomeTimetable;
        this.cvHomeTask = cvHomeTask;
        this.tvWelcomeMessage = tvWelcomeMessage;
        this.llNotice = llNotice;
        this.mstToolbar = mstToolbar;
        this.rlNoInternet = rlNoInternet;
        this.rvHomeCards = rvHomeCards;
        this.swipeLayoutHome = swipeLayoutHome;
        this.tvUnreadNotice = tvUnreadNotice;
        this.tvViewNotice = tvViewNotice;
        this.tvHomeCalendar = tvHomeCalendar;
        this.countText = countText;
      this.rootView = rootView;
      this.ivHomeTaskTitle = ivHomeTaskTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      // This returns the root ConstraintLayout handed to bind.
      return rootView;
    }

    @NonNull
    public static FragmentTeacherHomeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeacherHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is passed for layout params only, and the root element must be a ConstraintLayout
      // for bind's cast to succeed.
      View root = inflater.inflate(R.layout.fragment_teacher_home, parent, false);
      // A true attachToParent with a null parent makes addView throw a NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      // The root is attached before binding, so a missing view throws after the root has already
      // been added to parent.
      return bind(root);
    }

    @NonNull
    public static FragmentTeacherHomeBinding bind(@NonNull View rootView) {
      // This records the id being searched, so the error path can name the failing lookup.
      int id;
      // A failed check breaks out of this block; success returns from within it.
      missingId: {
        id = R.id.clMain;
        ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
        if (clMain == null) {
          break missingId;
        }

        id = R.id.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.componentNoInternet;
        // This is found as a plain View because only the include's root is needed before the
        // nested bind.
        View componentNoInternet = ViewBindings.findChildViewById(rootView, id);
        if (componentNoInternet == null) {
          break missingId;
        }
        // The nested bind runs right after the check and before the later lookups, so its work
        // happens even if a later id turns out to be missing.
        ComponentNoInternetViewDownloadsBinding binding_componentNoInternet = ComponentNoInternetViewDownloadsBinding.bind(componentNoInternet);

        id = R.id.cvHomeTimetable;
        CardView cvHomeTimetable = ViewBindings.findChildViewById(rootView, id);
        if (cvHomeTimetable == null) {
          break missingId;
        }

        id = R.id.cvHomeTask;
        CardView cvHomeTask = ViewBindings.findChildViewById(rootView, id);
        if (cvHomeTask == null) {
          break missingId;
        }

        id = R.id.tvWelcomeMessage;
        TextView tvWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvWelcomeMessage == null) {
          break missingId;
        }

        id = R.id.llNotice;
        LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
        if (llNotice == null) {
          break missingId;
        }

        id = R.id.mstToolbar;
        View mstToolbar = ViewBindings.findChildViewById(rootView, id);
        if (mstToolbar == null) {
          break missingId;
        }
        // The toolbar's nested binding is built the same way, from the view found under its id.
        MstToolbarBinding binding_mstToolbar = MstToolbarBinding.bind(mstToolbar);

        id = R.id.rlNoInternet;
        RelativeLayout rlNoInternet = ViewBindings.findChildViewById(rootView, id);
        if (rlNoInternet == null) {
          break missingId;
        }

        id = R.id.rvHomeCards;
        RecyclerView rvHomeCards = ViewBindings.findChildViewById(rootView, id);
        if (rvHomeCards == null) {
          break missingId;
        }

        id = R.id.swipeLayoutHome;
        SwipeRefreshLayout swipeLayoutHome = ViewBindings.findChildViewById(rootView, id);
        if (swipeLayoutHome == null) {
          break missingId;
        }

        id = R.id.tvUnreadNotice;
        TextView tvUnreadNotice = ViewBindings.findChildViewById(rootView, id);
        if (tvUnreadNotice == null) {
          break missingId;
        }

        id = R.id.tvViewNotice;
        TextView tvViewNotice = ViewBindings.findChildViewById(rootView, id);
        if (tvViewNotice == null) {
          break missingId;
        }

        id = R.id.tvHomeCalendar;
        TextView tvHomeCalendar = ViewBindings.findChildViewById(rootView, id);
        if (tvHomeCalendar == null) {
          break missingId;
        }

        id = R.id.countText;
        TextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
          break missingId;
        }

        id = R.id.ivHomeTaskTitle;
        TextView ivHomeTaskTitle = ViewBindings.findChildViewById(rootView, id);
        if (ivHomeTaskTitle == null) {
          break missingId;
        }

        // All children and nested bindings are non-null here. The root cast throws a
        // ClassCastException if the root is not a ConstraintLayout.
        return new FragmentTeacherHomeBinding((ConstraintLayout) rootView, clMain, contentLayout, binding_componentNoInternet, cvHomeTimetable, cvHomeTask, tvWelcomeMessage, llNotice, binding_mstToolbar, rlNoInternet, rvHomeCards, swipeLayoutHome, tvUnreadNotice, tvViewNotice, tvHomeCalendar, countText, ivHomeTaskTitle);
      }
      // This line is reached only by a break. It turns the last id set into its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view becomes a NullPointerException carrying that name; no partial binding is
      // returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
