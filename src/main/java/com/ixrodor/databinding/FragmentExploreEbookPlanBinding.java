/*
 * Wraps the inflated fragment_explore_ebook_plan layout, whose root must be a ConstraintLayout,
 * and exposes its single ComposeView child. Both inflate overloads end in bind, and bind can also
 * be called on a view inflated elsewhere. bind looks the child up by id and either builds the
 * instance or throws, naming the id it could not find.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentExploreEbookPlanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView cvEbookExplorePlan;

    /**
     * Private, so instances come only from bind, which has already checked that the child is
     * non-null.
     */
    private FragmentExploreEbookPlanBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView cvEbookExplorePlan) {
        this.rootView = rootView;
        this.cvEbookExplorePlan = cvEbookExplorePlan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExploreEbookPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExploreEbookPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false, so the inflater only uses parent for the root's layout
        // params; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_explore_ebook_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExploreEbookPlanBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still holding the id that was not
        // found, and the code after the block turns that id into its resource name.
        missingId: {
            id = R.id.cvEbookExplorePlan;
            ComposeView cvEbookExplorePlan = ViewBindings.findChildViewById(rootView, id);
            if (cvEbookExplorePlan == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentExploreEbookPlanBinding((ConstraintLayout) rootView, cvEbookExplorePlan);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
