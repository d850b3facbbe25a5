/*
 * Holds typed references to the views of the activity_ivy_player layout, so IvyPlayerActivity
 * reaches them without id lookups. inflate builds the layout and passes its root to bind. bind
 * finds each required child by id and binds the nested playback-ended layout through its own
 * binding class. If any id is missing, bind fails with the name of the first one it cannot find.
 */
package com.ixrodor.ivy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ixrodor.nepal.R;

public final class ActivityIvyPlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StyledPlayerView pvIvyPlayer;

    @NonNull
    public final FrameLayout flAnnotation;

    @NonNull
    public final ProgressBar pbIvyPlayer;

    @NonNull
    public final ImageView ivIvyPlayerBack;

    @NonNull
    public final TextView tvIvyPlayerTitle;

    @NonNull
    public final LayoutIvyPlaybackEndedBinding layoutPlaybackEnded;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private ActivityIvyPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull StyledPlayerView pvIvyPlayer, @NonNull FrameLayout flAnnotation, @NonNull ProgressBar pbIvyPlayer, @NonNull ImageView ivIvyPlayerBack, @NonNull TextView tvIvyPlayerTitle, @NonNull LayoutIvyPlaybackEndedBinding layoutPlaybackEnded) {
        this.rootView = rootView;
        this.pvIvyPlayer = pvIvyPlayer;
        this.flAnnotation = flAnnotation;
        this.pbIvyPlayer = pbIvyPlayer;
        this.ivIvyPlayerBack = ivIvyPlayerBack;
        this.tvIvyPlayerTitle = tvIvyPlayerTitle;
        this.layoutPlaybackEnded = layoutPlaybackEnded;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIvyPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIvyPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching even when attachToParent is true; the root is then added with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ivy_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIvyPlayerBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup leave with break missingId. The failing id is
        // still in id for the message below.
        missingId: {
            id = R.id.pvIvyPlayer;
            StyledPlayerView pvIvyPlayer = ViewBindings.findChildViewById(rootView, id);
            if (pvIvyPlayer == null) {
                break missingId;
            }

            id = R.id.flAnnotation;
            FrameLayout flAnnotation = ViewBindings.findChildViewById(rootView, id);
            if (flAnnotation == null) {
                break missingId;
            }

            id = R.id.pbIvyPlayer;
            ProgressBar pbIvyPlayer = ViewBindings.findChildViewById(rootView, id);
            if (pbIvyPlayer == null) {
                break missingId;
            }

            id = R.id.ivIvyPlayerBack;
            ImageView ivIvyPlayerBack = ViewBindings.findChildViewById(rootView, id);
            if (ivIvyPlayerBack == null) {
                break missingId;
            }

            id = R.id.tvIvyPlayerTitle;
            TextView tvIvyPlayerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIvyPlayerTitle == null) {
                break missingId;
            }

            id = R.id.layoutPlaybackEnded;
            // The playback-ended include is looked up as a plain View and then bound by its own
            // binding class.
            View layoutPlaybackEndedView = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlaybackEndedView == null) {
                break missingId;
            }
            LayoutIvyPlaybackEndedBinding layoutPlaybackEnded = LayoutIvyPlaybackEndedBinding.bind(layoutPlaybackEndedView);

            return new ActivityIvyPlayerBinding((ConstraintLayout) rootView, pvIvyPlayer, flAnnotation, pbIvyPlayer, ivIvyPlayerBack, tvIvyPlayerTitle, layoutPlaybackEnded);
        }
        // Reached only after a break. getResourceName turns the id into its full package:id/name
        // form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
