/*
 * Binds the fragment_generate_testpaper_step2 layout, rooted in a ConstraintLayout, including a
 * nested section that gets its own binding object. bind finds fifteen children by id in field
 * order. For selfTestpaperSectionLayout it takes the subtree as a plain View and hands it to
 * GenerateTestpaperSectionItemLayoutBinding.bind, then stores the nested binding instead of the
 * view. Any absent id stops bind with a NullPointerException naming it. The inflate methods always
 * finish by calling bind.
 */
package com.ixrodor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

/**
 * Holds the views of the second step of the test paper generator. getRoot returns rootView only,
 * never cvMain.
 */
public final class FragmentGenerateTestpaperStep2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final ConstraintLayout cvMain;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBackButton;

    @NonNull
    public final LinearLayout llAddNewSection;

    @NonNull
    public final MaterialCardView mcNoQuestions;

    @NonNull
    public final RelativeLayout emptyStateLayout;

    @NonNull
    public final RecyclerView rvTestpaperSections;

    /**
     * Holds a binding, not a view. The child found under R.id.selfTestpaperSectionLayout is
     * wrapped by the nested binding's bind, and its inner views are reached through that object.
     */
    @NonNull
    public final GenerateTestpaperSectionItemLayoutBinding selfTestpaperSectionLayout;

    @NonNull
    public final TextView tvAddNewSection;

    @NonNull
    public final TextView tvNoQuestions;

    @NonNull
    public final TextView tvTitleBar;

    /**
     * Typed as a plain View, so any view class under R.id.vBottomDiv passes the lookup.
     */
    @NonNull
    public final View vBottomDiv;

    /**
     * Looked up last in bind, so it is searched only after the fourteen other children, and the
     * nested binding, have been resolved.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * btnBack and btnContinue are both MaterialButton and come first. Swapping them compiles and
     * attaches each click handler to the other button. The same applies to ivAdd and ivBackButton,
     * and to the three trailing TextViews.
     */
    public FragmentGenerateTestpaperStep2Binding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnBack, @NonNull MaterialButton btnContinue,
            @NonNull ConstraintLayout cvMain, @NonNull ImageView ivAdd,
            @NonNull ImageView ivBackButton, @NonNull LinearLayout llAddNewSection,
            @NonNull MaterialCardView mcNoQuestions, @NonNull RelativeLayout emptyStateLayout,
            @NonNull RecyclerView rvTestpaperSections,
            @NonNull GenerateTestpaperSectionItemLayoutBinding selfTestpaperSectionLayout,
            @NonNull TextView tvAddNewSection, @NonNull TextView tvNoQuestions,
            @NonNull TextView tvTitleBar, @NonNull View vBottomDiv, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnContinue = btnContinue;
        this.cvMain = cvMain;
        this.ivAdd = ivAdd;
        this.ivBackButton = ivBackButton;
        this.llAddNewSection = llAddNewSection;
        this.mcNoQuestions = mcNoQuestions;
        this.emptyStateLayout = emptyStateLayout;
        this.rvTestpaperSections = rvTestpaperSections;
        this.selfTestpaperSectionLayout = selfTestpaperSectionLayout;
        this.tvAddNewSection = tvAddNewSection;
        this.tvNoQuestions = tvNoQuestions;
        this.tvTitleBar = tvTitleBar;
        this.vBottomDiv = vBottomDiv;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGenerateTestpaperStep2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGenerateTestpaperStep2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view the layout's own ConstraintLayout, which bind
        // casts; attaching, if requested, follows separately.
        View root = inflater.inflate(R.layout.fragment_generate_testpaper_step2, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGenerateTestpaperStep2Binding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and break on the first null, with id left on that entry.
        // Example: if tvAddNewSection is missing, ten lookups succeed and the nested bind has
        // already run when the break fires; the message names tvAddNewSection.
        missingId: {
            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.cvMain;
            ConstraintLayout cvMain = ViewBindings.findChildViewById(rootView, id);
            if (cvMain == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ivBackButton;
            ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
            if (ivBackButton == null) {
                break missingId;
            }

            id = R.id.llAddNewSection;
            LinearLayout llAddNewSection = ViewBindings.findChildViewById(rootView, id);
            if (llAddNewSection == null) {
                break missingId;
            }

            id = R.id.mcNoQuestions;
            MaterialCardView mcNoQuestions = ViewBindings.findChildViewById(rootView, id);
            if (mcNoQuestions == null) {
                break missingId;
            }

            id = R.id.emptyStateLayout;
            RelativeLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateLayout == null) {
                break missingId;
            }

            id = R.id.rvTestpaperSections;
            RecyclerView rvTestpaperSections = ViewBindings.findChildViewById(rootView, id);
            if (rvTestpaperSections == null) {
                break missingId;
            }

            id = R.id.selfTestpaperSectionLayout;
            // Kept as a plain View; its own children are resolved by the nested bind on the next
            // statement, not here.
            View selfTestpaperSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (selfTestpaperSectionLayout == null) {
                break missingId;
            }
            // Runs before the remaining lookups. If it throws, the exception comes from the nested
            // binding, and this method's id-based message is not produced.
            GenerateTestpaperSectionItemLayoutBinding binding_selfTestpaperSectionLayout = GenerateTestpaperSectionItemLayoutBinding.bind(selfTestpaperSectionLayout);

            id = R.id.tvAddNewSection;
            TextView tvAddNewSection = ViewBindings.findChildViewById(rootView, id);
            if (tvAddNewSection == null) {
                break missingId;
            }

            id = R.id.tvNoQuestions;
            TextView tvNoQuestions = ViewBindings.findChildViewById(rootView, id);
            if (tvNoQuestions == null) {
                break missingId;
            }

            id = R.id.tvTitleBar;
            TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBar == null) {
                break missingId;
            }

            id = R.id.vBottomDiv;
            View vBottomDiv = ViewBindings.findChildViewById(rootView, id);
            if (vBottomDiv == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Passes the nested binding rather than the found view, and casts the root to
            // ConstraintLayout, which throws a ClassCastException for any other root type.
            return new FragmentGenerateTestpaperStep2Binding((ConstraintLayout) rootView, btnBack, btnContinue, cvMain, ivAdd, ivBackButton, llAddNewSection, mcNoQuestions, emptyStateLayout, rvTestpaperSections, binding_selfTestpaperSectionLayout, tvAddNewSection, tvNoQuestions, tvTitleBar, vBottomDiv, progressBar);
        }
        // Reached only by a break; getResourceName supplies the readable name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
