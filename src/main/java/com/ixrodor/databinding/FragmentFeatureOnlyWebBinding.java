/*
 * Binds the fragment_feature_only_web layout, exposing a MaterialButton and three TextViews under
 * a ConstraintLayout root. Both inflate overloads end in bind. bind finds each child by id and
 * builds the binding only when all four are present; otherwise it throws, naming the first id that
 * was not found.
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
import com.ixrodor.nepal.R;

public final class FragmentFeatureOnlyWebBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnOkay;

    @NonNull
    public final TextView tvFeatureWeb;

    @NonNull
    public final TextView tvRecordingFeature;

    @NonNull
    public final TextView tvUseWb;

    /**
     * Private; bind is the only caller, so every argument it passes is non-null.
     */
    private FragmentFeatureOnlyWebBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOkay, @NonNull TextView tvFeatureWeb, @NonNull TextView tvRecordingFeature, @NonNull TextView tvUseWb) {
        this.rootView = rootView;
        this.btnOkay = btnOkay;
        this.tvFeatureWeb = tvFeatureWeb;
        this.tvRecordingFeature = tvRecordingFeature;
        this.tvUseWb = tvUseWb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeatureOnlyWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and attachToParent set to
        // false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeatureOnlyWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null here; it only supplies layout params, and attaching happens below
        // when it is requested.
        View root = inflater.inflate(R.layout.fragment_feature_only_web, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent has to be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeatureOnlyWebBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup exits this block early. Falling out of it means that id holds the
        // missing view's id.
        missingId: {
            id = R.id.btnOkay;
            MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
            if (btnOkay == null) {
                break missingId;
            }

            id = R.id.tvFeatureWeb;
            TextView tvFeatureWeb = ViewBindings.findChildViewById(rootView, id);
            if (tvFeatureWeb == null) {
                break missingId;
            }

            id = R.id.tvRecordingFeature;
            TextView tvRecordingFeature = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordingFeature == null) {
                break missingId;
            }

            id = R.id.tvUseWb;
            TextView tvUseWb = ViewBindings.findChildViewById(rootView, id);
            if (tvUseWb == null) {
                break missingId;
            }

            // The cast requires the layout's top-level view to be a ConstraintLayout; any other
            // root class throws ClassCastException here.
            return new FragmentFeatureOnlyWebBinding((ConstraintLayout) rootView, btnOkay, tvFeatureWeb, tvRecordingFeature, tvUseWb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
