/*
 * Binds the Ivy player fragment layout, whose root is a LinearLayout. The layout holds eight
 * required views: a FrameLayout, three ImageViews, a ProgressBar, a TextView, a TabLayout and a
 * ViewPager2. inflate passes the new root to bind. bind looks the views up in field order and
 * returns a binding only when all eight are found; otherwise it throws, naming the first ID it
 * could not find.
 */
package com.ixrodor.ivy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ixrodor.nepal.R;

public final class FragmentIvyPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flIvyPlayerVideo;

    @NonNull
    public final ImageView ivIvyThumbnail;

    @NonNull
    public final ImageView ivIvyPlay;

    @NonNull
    public final ProgressBar pbIvyLoading;

    @NonNull
    public final ImageView ivIvyBack;

    @NonNull
    public final TextView tvIvyOfflineNotice;

    @NonNull
    public final TabLayout tlIvyPlayer;

    @NonNull
    public final ViewPager2 vpIvyPlayer;

    /**
     * Private, so bind is the only path in and each field holds a view that was actually found.
     */
    private FragmentIvyPlayerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flIvyPlayerVideo, @NonNull ImageView ivIvyThumbnail, @NonNull ImageView ivIvyPlay, @NonNull ProgressBar pbIvyLoading, @NonNull ImageView ivIvyBack, @NonNull TextView tvIvyOfflineNotice, @NonNull TabLayout tlIvyPlayer, @NonNull ViewPager2 vpIvyPlayer) {
        this.rootView = rootView;
        this.flIvyPlayerVideo = flIvyPlayerVideo;
        this.ivIvyThumbnail = ivIvyThumbnail;
        this.ivIvyPlay = ivIvyPlay;
        this.pbIvyLoading = pbIvyLoading;
        this.ivIvyBack = ivIvyBack;
        this.tvIvyOfflineNotice = tvIvyOfflineNotice;
        this.tlIvyPlayer = tlIvyPlayer;
        this.vpIvyPlayer = vpIvyPlayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIvyPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller receives a detached root and decides where it
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIvyPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but with attachToRoot false gives parent-derived layout params
        // while returning the LinearLayout root for bind. Attaching then depends on
        // attachToParent, and a true value needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_ivy_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIvyPlayerBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out with id naming that view and skips the
        // rest. If pbIvyLoading and vpIvyPlayer were both missing, id stops at R.id.pbIvyLoading,
        // and only that one is reported.
        missingId: {
            id = R.id.flIvyPlayerVideo;
            FrameLayout flIvyPlayerVideo = ViewBindings.findChildViewById(rootView, id);
            if (flIvyPlayerVideo == null) {
                break missingId;
            }

            id = R.id.ivIvyThumbnail;
            ImageView ivIvyThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivIvyThumbnail == null) {
                break missingId;
            }

            id = R.id.ivIvyPlay;
            ImageView ivIvyPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivIvyPlay == null) {
                break missingId;
            }

            id = R.id.pbIvyLoading;
            ProgressBar pbIvyLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbIvyLoading == null) {
                break missingId;
            }

            id = R.id.ivIvyBack;
            ImageView ivIvyBack = ViewBindings.findChildViewById(rootView, id);
            if (ivIvyBack == null) {
                break missingId;
            }

            id = R.id.tvIvyOfflineNotice;
            TextView tvIvyOfflineNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvIvyOfflineNotice == null) {
                break missingId;
            }

            id = R.id.tlIvyPlayer;
            TabLayout tlIvyPlayer = ViewBindings.findChildViewById(rootView, id);
            if (tlIvyPlayer == null) {
                break missingId;
            }

            id = R.id.vpIvyPlayer;
            ViewPager2 vpIvyPlayer = ViewBindings.findChildViewById(rootView, id);
            if (vpIvyPlayer == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The cast needs rootView to be a
            // LinearLayout.
            return new FragmentIvyPlayerBinding((LinearLayout) rootView, flIvyPlayerVideo, ivIvyThumbnail, ivIvyPlay, pbIvyLoading, ivIvyBack, tvIvyOfflineNotice, tlIvyPlayer, vpIvyPlayer);
        }
        // Converts the failed ID to its resource name so the exception shows which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
