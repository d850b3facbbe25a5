/*
 * Binds the layout_ivy_playback_ended layout: a LinearLayout root with an ImageView under ivReplay
 * and a TextView under tvReplay. inflate creates the layout and calls bind. bind finds ivReplay
 * and then tvReplay, and throws a NullPointerException naming the first one missing.
 */
package com.ixrodor.ivy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class LayoutIvyPlaybackEndedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivReplay;

    @NonNull
    public final TextView tvReplay;

    /**
     * Private, so the two view fields are always ones bind found under the root.
     */
    private LayoutIvyPlaybackEndedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReplay, @NonNull TextView tvReplay) {
        this.rootView = rootView;
        this.ivReplay = ivReplay;
        this.tvReplay = tvReplay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIvyPlaybackEndedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIvyPlaybackEndedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the LinearLayout root itself while letting parent set its
        // layout params. Attaching is a separate, optional addView.
        View root = inflater.inflate(R.layout.layout_ivy_playback_ended, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIvyPlaybackEndedBinding bind(@NonNull View rootView) {
        int id;
        // With both views absent, the break happens at ivReplay, so only ivReplay is named and
        // tvReplay is never looked up.
        missingId: {
            id = R.id.ivReplay;
            ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
            if (ivReplay == null) {
                break missingId;
            }

            id = R.id.tvReplay;
            TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
            if (tvReplay == null) {
                break missingId;
            }

            // The cast requires the bound view to be this layout's LinearLayout root.
            return new LayoutIvyPlaybackEndedBinding((LinearLayout) rootView, ivReplay, tvReplay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
