/*
 * Wraps the fragment_downloads layout in an object holding its views: bind checks six required
 * views, throwing on the first absent one, and only then constructs the binding. After
 * construction it fills two further public, non-final fields by plain lookups that tolerate
 * absence, one of them wrapping its view in a LayoutLowStorageBinding. Callers reach everything
 * through the fields and take getRoot as the view to show; instances come only from inflate and
 * bind because the constructor is private.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ixrodor.nepal.R;

public final class FragmentDownloadsBinding implements ViewBinding {
  // Views read by the screens, bound by id after construction.
  public TextView tvDownloadTitle;

  /**
   * Binding for an included child layout, or null when rootView has no view with id
   * layoutLowStorage; being non-final, it can be replaced by callers after bind returns.
   */
  public LayoutLowStorageBinding layoutLowStorage;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBackButton;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final RelativeLayout rlErrorContainer;

    @NonNull
    public final TabLayout tlDownloads;

    @NonNull
    public final TextView tvDownloadInfo;

    @NonNull
    public final ViewPager2 vpDownloads;

    private FragmentDownloadsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackButton, @NonNull ImageView ivFilter, @NonNull RelativeLayout rlErrorContainer, @NonNull TabLayout tlDownloads, @NonNull TextView tvDownloadInfo, @NonNull ViewPager2 vpDownloads) {
        this.rootView = rootView;
        this.ivBackButton = ivBackButton;
        this.ivFilter = ivFilter;
        this.rlErrorContainer = rlErrorContainer;
        this.tlDownloads = tlDownloads;
        this.tvDownloadInfo = tvDownloadInfo;
        this.vpDownloads = vpDownloads;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind always gets the layout root; when attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivBackButton;
            ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
            if (ivBackButton == null) {
                break missingId;
            }

            id = R.id.ivFilter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.rlErrorContainer;
            RelativeLayout rlErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlErrorContainer == null) {
                break missingId;
            }

            id = R.id.tlDownloads;
            TabLayout tlDownloads = ViewBindings.findChildViewById(rootView, id);
            if (tlDownloads == null) {
                break missingId;
            }

            id = R.id.tvDownloadInfo;
            TextView tvDownloadInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadInfo == null) {
                break missingId;
            }

            id = R.id.vpDownloads;
            ViewPager2 vpDownloads = ViewBindings.findChildViewById(rootView, id);
            if (vpDownloads == null) {
                break missingId;
            }

            // The six required views are known non-null here; the two optional fields are still
            // null at this point and are filled just after.
            FragmentDownloadsBinding binding = new FragmentDownloadsBinding((ConstraintLayout) rootView, ivBackButton, ivFilter, rlErrorContainer, tlDownloads, tvDownloadInfo, vpDownloads);

            // Plain findViewById, not the required-view path: a missing tvDownloadTitle leaves the
            // field null instead of throwing.
            binding.tvDownloadTitle = rootView.findViewById(R.id.tvDownloadTitle);
            View layoutLowStorage = rootView.findViewById(R.id.layoutLowStorage);
            // The nested binding is made only when the view exists, so layoutLowStorage is null,
            // not a failure, for trees without it.
            binding.layoutLowStorage = layoutLowStorage == null ? null : LayoutLowStorageBinding.bind(layoutLowStorage);

            return binding;
        }
        // Reached only by a break, with id still holding the first required id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
