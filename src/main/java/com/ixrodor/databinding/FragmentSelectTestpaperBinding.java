/*
 * Binds the fragment_select_testpaper layout. inflate creates the tree and bind walks fourteen
 * required ids in a set order, stopping at the first one it cannot find with a
 * NullPointerException that names it; if all are present they go to the constructor and become
 * public final fields. Besides platform and Material widgets it binds an MstSearchBar, a custom
 * view found and cast the same way as the rest.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.components.MstSearchBar;

public final class FragmentSelectTestpaperBinding implements ViewBinding {
    /**
     * A ConstraintLayout found under R.id.rootLayout below the root; getRoot returns the outer
     * ConstraintLayout, not this one.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public final MaterialButton btnContinue;
    public final MaterialCardView cardView;
    public final ImageView ivResultNotFoundIcon;
    public final ImageView ivBack;
    /**
     * One of two LinearLayouts; llBottomConterner and llEmptyState share a type, so the
     * constructor cannot tell them apart by type.
     */
    public final LinearLayout llBottomConterner;
    public final LinearLayout llEmptyState;
    public final ProgressBar progressBar;
    public final RelativeLayout rlTestpapers;
    public final RecyclerView rvTestpapers;
    /**
     * Found by findChildViewById like the platform views; the generic result is cast to
     * MstSearchBar, so a different class under this id throws ClassCastException.
     */
    public final MstSearchBar searchTestpaper;
    public final TextView tvSelectTestpaper;
    public final TextView tvResultNotFound;
    public final TextView tvTestpaperTypeTitle;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores fifteen arguments without checking them. bind passes them in the same order as the
     * fields; another caller must keep that order, since the two ImageViews, two LinearLayouts and
     * three TextViews could each be swapped and still compile.
     */
    public FragmentSelectTestpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, MaterialButton btnContinue, MaterialCardView cardView, ImageView ivResultNotFoundIcon, ImageView ivBack, LinearLayout llBottomConterner, LinearLayout llEmptyState, ProgressBar progressBar, RelativeLayout rlTestpapers, RecyclerView rvTestpapers, MstSearchBar searchTestpaper, TextView tvSelectTestpaper, TextView tvResultNotFound, TextView tvTestpaperTypeTitle) {
        this.rootLayout = rootLayout;
        this.btnContinue = btnContinue;
        this.cardView = cardView;
        this.ivResultNotFoundIcon = ivResultNotFoundIcon;
        this.ivBack = ivBack;
        this.llBottomConterner = llBottomConterner;
        this.llEmptyState = llEmptyState;
        this.progressBar = progressBar;
        this.rlTestpapers = rlTestpapers;
        this.rvTestpapers = rvTestpapers;
        this.searchTestpaper = searchTestpaper;
        this.tvSelectTestpaper = tvSelectTestpaper;
        this.tvResultNotFound = tvResultNotFound;
        this.tvTestpaperTypeTitle = tvTestpaperTypeTitle;
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static FragmentSelectTestpaperBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectTestpaperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false keeps the return value as the layout's own root, which bind casts;
      // parent, if given, only supplies layout params until addView.
      View root = inflater.inflate(R.layout.fragment_select_testpaper, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentSelectTestpaperBinding bind(@NonNull View rootView) {
      int id;
      // The labeled block makes every failed lookup jump straight past the return to the throw;
      // e.g. with llEmptyState missing, id is R.id.llEmptyState, and progressBar and later ids are
      // never searched.
      missingId: {
        id = R.id.rootLayout;
        ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout == null) {
          break missingId;
        }

        id = R.id.btnContinue;
        MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
        if (btnContinue == null) {
          break missingId;
        }

        id = R.id.cardView;
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
          break missingId;
        }

        id = R.id.ivResultNotFoundIcon;
        ImageView ivResultNotFoundIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivResultNotFoundIcon == null) {
          break missingId;
        }

        id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
          break missingId;
        }

        id = R.id.llBottomConterner;
        LinearLayout llBottomConterner = ViewBindings.findChildViewById(rootView, id);
        if (llBottomConterner == null) {
          break missingId;
        }

        id = R.id.llEmptyState;
        LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
        if (llEmptyState == null) {
          break missingId;
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.rlTestpapers;
        RelativeLayout rlTestpapers = ViewBindings.findChildViewById(rootView, id);
        if (rlTestpapers == null) {
          break missingId;
        }

        id = R.id.rvTestpapers;
        RecyclerView rvTestpapers = ViewBindings.findChildViewById(rootView, id);
        if (rvTestpapers == null) {
          break missingId;
        }

        id = R.id.searchTestpaper;
        // MstSearchBar is checked against null like any other view; only its class differs.
        MstSearchBar searchTestpaper = ViewBindings.findChildViewById(rootView, id);
        if (searchTestpaper == null) {
          break missingId;
        }

        id = R.id.tvSelectTestpaper;
        TextView tvSelectTestpaper = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectTestpaper == null) {
          break missingId;
        }

        id = R.id.tvResultNotFound;
        TextView tvResultNotFound = ViewBindings.findChildViewById(rootView, id);
        if (tvResultNotFound == null) {
          break missingId;
        }

        id = R.id.tvTestpaperTypeTitle;
        TextView tvTestpaperTypeTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTestpaperTypeTitle == null) {
          break missingId;
        }

        // Runs only when every lookup found a view; the root must be a ConstraintLayout or this
        // cast throws ClassCastException.
        return new FragmentSelectTestpaperBinding((ConstraintLayout) rootView, rootLayout, btnContinue, cardView, ivResultNotFoundIcon, ivBack, llBottomConterner, llEmptyState, progressBar, rlTestpapers, rvTestpapers, searchTestpaper, tvSelectTestpaper, tvResultNotFound, tvTestpaperTypeTitle);
      }
      // Converts the failed numeric id into its package:type/entry name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
