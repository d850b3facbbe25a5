/*
 * Binds the fragment_add_tutor_credit_success layout. bind finds thirteen required children by id,
 * the last being the ProgressBar under loadingLayout, and passes them with the ScrollView root to
 * the constructor. The root is kept both privately for getRoot and publicly as rootScrollView. A
 * missing id makes bind throw a NullPointerException naming the first one absent.
 */
package com.ixrodor.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentAddTutorCreditSuccessBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; rootScrollView holds the same reference.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Public alias of the root, assigned from the same constructor parameter.
     */
    public final ScrollView rootScrollView;
    public final Button btnOkay;
    /**
     * ConstraintLayout nested inside the ScrollView root, found under clMain.
     */
    public final ConstraintLayout clMain;
    public final ImageView ivBackButton;
    public final RelativeLayout footerLayout;
    public final TextView tvCreditTopUpSuccess;
    public final TextView tvCurrentTutorCredit;
    public final TextView tvCurrentTutorCreditLabel;
    public final TextView tvTitleBar;
    public final TextView tvTutorCreditAdded;
    public final TextView tvTutorCreditRedeemed;
    public final TextView tvUserEmail;
    public final TextView tvUserName;

    /**
     * Named loadingLayout but typed ProgressBar; the view under that id must be a ProgressBar or
     * the cast in bind throws.
     */
    @NonNull
    public final ProgressBar loadingLayout;

    /**
     * Fourteen positional parameters; loadingLayout comes last, after tvUserName. Eight TextView
     * parameters can be swapped without a compile error.
     */
    public FragmentAddTutorCreditSuccessBinding(@NonNull ScrollView rootView,
            @NonNull Button btnOkay,
            @NonNull ConstraintLayout clMain,
            @NonNull ImageView ivBackButton,
            @NonNull RelativeLayout footerLayout,
            @NonNull TextView tvCreditTopUpSuccess,
            @NonNull TextView tvCurrentTutorCredit,
            @NonNull TextView tvCurrentTutorCreditLabel,
            @NonNull TextView tvTitleBar,
            @NonNull TextView tvTutorCreditAdded,
            @NonNull TextView tvTutorCreditRedeemed,
            @NonNull TextView tvUserEmail,
            @NonNull TextView tvUserName, @NonNull ProgressBar loadingLayout) { 
        this.rootView = rootView;
        // Both root fields get one reference, so they never differ.
        this.rootScrollView = rootView;
        this.btnOkay = btnOkay;
        this.clMain = clMain;
        this.ivBackButton = ivBackButton;
        this.footerLayout = footerLayout;
        this.tvCreditTopUpSuccess = tvCreditTopUpSuccess;
        this.tvCurrentTutorCredit = tvCurrentTutorCredit;
        this.tvCurrentTutorCreditLabel = tvCurrentTutorCreditLabel;
        this.tvTitleBar = tvTitleBar;
        this.tvTutorCreditAdded = tvTutorCreditAdded;
        this.tvTutorCreditRedeemed = tvTutorCreditRedeemed;
        this.tvUserEmail = tvUserEmail;
        this.tvUserName = tvUserName;
        this.loadingLayout = loadingLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddTutorCreditSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddTutorCreditSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root, so bind searches the right
        // tree.
        View root = inflater.inflate(R.layout.fragment_add_tutor_credit_success, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddTutorCreditSuccessBinding bind(@NonNull View rootView) {
        // Keeps the current lookup's id so that the failing one is known after a break.
        int id;
        // Each lookup sets id and breaks on null; the constructor call inside is reached only when
        // all thirteen are found.
        missingId: {
            id = R.id.btnOkay;
            Button btnOkay = ViewBindings.findChildViewById(rootView, id);
            if (btnOkay == null) {
                break missingId;
            }

            id = R.id.clMain;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.ivBackButton;
            ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
            if (ivBackButton == null) {
                break missingId;
            }

            // RelativeLayout under footerLayout; another layout type there fails the cast.
            id = R.id.footerLayout;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.tvCreditTopUpSuccess;
            TextView tvCreditTopUpSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditTopUpSuccess == null) {
                break missingId;
            }

            id = R.id.tvCurrentTutorCredit;
            TextView tvCurrentTutorCredit = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTutorCredit == null) {
                break missingId;
            }

            id = R.id.tvCurrentTutorCreditLabel;
            TextView tvCurrentTutorCreditLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTutorCreditLabel == null) {
                break missingId;
            }

            id = R.id.tvTitleBar;
            TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBar == null) {
                break missingId;
            }

            id = R.id.tvTutorCreditAdded;
            TextView tvTutorCreditAdded = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorCreditAdded == null) {
                break missingId;
            }

            id = R.id.tvTutorCreditRedeemed;
            TextView tvTutorCreditRedeemed = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorCreditRedeemed == null) {
                break missingId;
            }

            id = R.id.tvUserEmail;
            TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvUserEmail == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Checked last, so a layout missing both this and an earlier id reports the earlier
            // one.
            id = R.id.loadingLayout;
            ProgressBar loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            // The root must be a ScrollView. loadingLayout is passed last to match the
            // constructor.
            return new FragmentAddTutorCreditSuccessBinding((ScrollView) rootView, btnOkay, clMain, ivBackButton, footerLayout, tvCreditTopUpSuccess, tvCurrentTutorCredit, tvCurrentTutorCreditLabel, tvTitleBar, tvTutorCreditAdded, tvTutorCreditRedeemed, tvUserEmail, tvUserName, loadingLayout);
        }
        // For example, with every view but btnOkay present, the first lookup breaks and the
        // message names btnOkay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
