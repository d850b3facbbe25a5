/*
 * Binds the views of the fragment_dashboard_socialise layout to typed fields: a close button, two
 * card views and six text views. Callers go through either inflate overload, which both call bind,
 * or call bind on a root they already hold. bind resolves nine ids, more than any sibling binding
 * here, in declaration order. It returns a binding only if every lookup succeeds; otherwise it
 * throws NullPointerException carrying the resource name of the first id it could not find. Each
 * field is final and set exactly once.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

public final class FragmentDashboardSocialiseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnClose;

    /**
     * Typed as MaterialCardView, so callers get the card API; a view of another class under this
     * id would fail the cast inside bind.
     */
    @NonNull
    public final MaterialCardView cvSocialiseFirst;

    @NonNull
    public final MaterialCardView cvSocialiseSecond;

    @NonNull
    public final TextView tvBottomTitle;

    @NonNull
    public final TextView tvSocialiseFirstTitle;

    @NonNull
    public final TextView tvSocialiseSecondDownload;

    @NonNull
    public final TextView tvSocialiseSecondTitle;

    /**
     * The text view names mention a test even though the layout is for socialising. They are used
     * exactly as declared and looked up under these same ids.
     */
    @NonNull
    public final TextView tvTestFirstInfo;

    @NonNull
    public final TextView tvTestSecondInfo;

    /**
     * Private so every instance comes from bind, after all nine lookups succeeded.
     */
    private FragmentDashboardSocialiseBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnClose, @NonNull MaterialCardView cvSocialiseFirst, @NonNull MaterialCardView cvSocialiseSecond, @NonNull TextView tvBottomTitle, @NonNull TextView tvSocialiseFirstTitle, @NonNull TextView tvSocialiseSecondDownload, @NonNull TextView tvSocialiseSecondTitle, @NonNull TextView tvTestFirstInfo, @NonNull TextView tvTestSecondInfo) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.cvSocialiseFirst = cvSocialiseFirst;
        this.cvSocialiseSecond = cvSocialiseSecond;
        this.tvBottomTitle = tvBottomTitle;
        this.tvSocialiseFirstTitle = tvSocialiseFirstTitle;
        this.tvSocialiseSecondDownload = tvSocialiseSecondDownload;
        this.tvSocialiseSecondTitle = tvSocialiseSecondTitle;
        this.tvTestFirstInfo = tvTestFirstInfo;
        this.tvTestSecondInfo = tvTestSecondInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDashboardSocialiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDashboardSocialiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root; the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_dashboard_socialise, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDashboardSocialiseBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup its id goes into id, so a break lands on the error path with the
        // failed id. For example, if the first five views exist but tvSocialiseSecondDownload does
        // not, the last three lookups never run and the message names tvSocialiseSecondDownload.
        missingId: {
            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.cvSocialiseFirst;
            // The declared type fixes the cast. A view with this id of a different class throws
            // ClassCastException rather than being reported as missing.
            MaterialCardView cvSocialiseFirst = ViewBindings.findChildViewById(rootView, id);
            if (cvSocialiseFirst == null) {
                break missingId;
            }

            id = R.id.cvSocialiseSecond;
            MaterialCardView cvSocialiseSecond = ViewBindings.findChildViewById(rootView, id);
            if (cvSocialiseSecond == null) {
                break missingId;
            }

            id = R.id.tvBottomTitle;
            TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            id = R.id.tvSocialiseFirstTitle;
            TextView tvSocialiseFirstTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSocialiseFirstTitle == null) {
                break missingId;
            }

            id = R.id.tvSocialiseSecondDownload;
            TextView tvSocialiseSecondDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvSocialiseSecondDownload == null) {
                break missingId;
            }

            id = R.id.tvSocialiseSecondTitle;
            TextView tvSocialiseSecondTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSocialiseSecondTitle == null) {
                break missingId;
            }

            id = R.id.tvTestFirstInfo;
            TextView tvTestFirstInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTestFirstInfo == null) {
                break missingId;
            }

            id = R.id.tvTestSecondInfo;
            TextView tvTestSecondInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTestSecondInfo == null) {
                break missingId;
            }

            // Reached only when all nine views were found. The root must be a ConstraintLayout for
            // the cast to succeed.
            return new FragmentDashboardSocialiseBinding((ConstraintLayout) rootView, btnClose, cvSocialiseFirst, cvSocialiseSecond, tvBottomTitle, tvSocialiseFirstTitle, tvSocialiseSecondDownload, tvSocialiseSecondTitle, tvTestFirstInfo, tvTestSecondInfo);
        }
        // id is the value set just before the lookup that returned null, so the message names that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
