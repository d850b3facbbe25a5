/*
 * Binds the fragment_generate_testpaper_step1 layout, giving typed access to nineteen children
 * under a ConstraintLayout root: a continue button, three MaterialCheckBoxes, text inputs, two
 * MaterialCardViews, a TextInputLayout and several TextViews. inflate builds the view tree,
 * optionally attaches it, and then calls bind, which is also the entry point for views inflated
 * elsewhere. bind looks the children up one by one in a fixed order and passes them to the private
 * constructor only if all are found. The first miss ends the search and raises an exception naming
 * that id.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrodor.nepal.R;

public final class FragmentGenerateTestpaperStep1Binding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view that bind received and cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final MaterialCheckBox checkBoxNormal;

    @NonNull
    public final MaterialCheckBox checkBoxSecretQuestions;

    @NonNull
    public final MaterialCheckBox checkBoxSelfGrading;

    @NonNull
    public final TextInputEditText etDescription;

    /**
     * Typed as AutoCompleteTextView, unlike the TextInputEditText input fields, so the view under
     * this id must be an AutoCompleteTextView or one of its subclasses.
     */
    @NonNull
    public final AutoCompleteTextView etSubject;

    @NonNull
    public final TextInputEditText etTestpaperTitle;

    @NonNull
    public final ImageView ivBackButton;

    @NonNull
    public final MaterialCardView mcNormalTestpaper;

    @NonNull
    public final MaterialCardView mcSelfTestpaper;

    /**
     * Exposed alongside etTestpaperTitle. The two are separate lookups, and both must exist for
     * bind to succeed.
     */
    @NonNull
    public final TextInputLayout tilTestpaperTitle;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvGenerateDesc;

    @NonNull
    public final TextView tvNormal;

    @NonNull
    public final TextView tvSelfGrading;

    @NonNull
    public final TextView tvSubject;

    @NonNull
    public final TextView tvTestpaperTitle;

    @NonNull
    public final TextView tvTestpaperTitleLabel;

    @NonNull
    public final TextView tvTitleBar;

    /**
     * Parameter order matches the order in which bind resolves the views. If one side is reordered
     * without the other, views land in the wrong fields wherever the types match; swapping two
     * TextView parameters, for example, would still compile.
     */
    private FragmentGenerateTestpaperStep1Binding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull MaterialCheckBox checkBoxNormal, @NonNull MaterialCheckBox checkBoxSecretQuestions, @NonNull MaterialCheckBox checkBoxSelfGrading, @NonNull TextInputEditText etDescription, @NonNull AutoCompleteTextView etSubject, @NonNull TextInputEditText etTestpaperTitle, @NonNull ImageView ivBackButton, @NonNull MaterialCardView mcNormalTestpaper, @NonNull MaterialCardView mcSelfTestpaper, @NonNull TextInputLayout tilTestpaperTitle, @NonNull TextView tvDescription, @NonNull TextView tvGenerateDesc, @NonNull TextView tvNormal, @NonNull TextView tvSelfGrading, @NonNull TextView tvSubject, @NonNull TextView tvTestpaperTitle, @NonNull TextView tvTestpaperTitleLabel, @NonNull TextView tvTitleBar) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.checkBoxNormal = checkBoxNormal;
        this.checkBoxSecretQuestions = checkBoxSecretQuestions;
        this.checkBoxSelfGrading = checkBoxSelfGrading;
        this.etDescription = etDescription;
        this.etSubject = etSubject;
        this.etTestpaperTitle = etTestpaperTitle;
        this.ivBackButton = ivBackButton;
        this.mcNormalTestpaper = mcNormalTestpaper;
        this.mcSelfTestpaper = mcSelfTestpaper;
        this.tilTestpaperTitle = tilTestpaperTitle;
        this.tvDescription = tvDescription;
        this.tvGenerateDesc = tvGenerateDesc;
        this.tvNormal = tvNormal;
        this.tvSelfGrading = tvSelfGrading;
        this.tvSubject = tvSubject;
        this.tvTestpaperTitle = tvTestpaperTitle;
        this.tvTestpaperTitleLabel = tvTestpaperTitleLabel;
        this.tvTitleBar = tvTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGenerateTestpaperStep1Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGenerateTestpaperStep1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false. Any attachment is done by the explicit addView
        // below, so the root is added to a parent at most once.
        View root = inflater.inflate(R.layout.fragment_generate_testpaper_step1, parent, false);
        // A true attachToParent with a null parent throws from the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGenerateTestpaperStep1Binding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; after a break, it identifies the missing child.
        int id;
        missingId: {
            // The search order follows the field order. With nineteen lookups, a layout missing
            // both btnContinue and tvTitleBar reports only btnContinue; once that is fixed,
            // tvTitleBar is reported on the next run.
            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.checkBoxNormal;
            // findChildViewById returns its result with an unchecked generic cast. A view of the
            // wrong class under this id therefore fails with ClassCastException at this assignment
            // and never reaches the null check.
            MaterialCheckBox checkBoxNormal = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxNormal == null) {
                break missingId;
            }

            id = R.id.checkBoxSecretQuestions;
            MaterialCheckBox checkBoxSecretQuestions = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxSecretQuestions == null) {
                break missingId;
            }

            id = R.id.checkBoxSelfGrading;
            MaterialCheckBox checkBoxSelfGrading = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxSelfGrading == null) {
                break missingId;
            }

            id = R.id.etDescription;
            TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
            if (etDescription == null) {
                break missingId;
            }

            id = R.id.etSubject;
            AutoCompleteTextView etSubject = ViewBindings.findChildViewById(rootView, id);
            if (etSubject == null) {
                break missingId;
            }

            id = R.id.etTestpaperTitle;
            TextInputEditText etTestpaperTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTestpaperTitle == null) {
                break missingId;
            }

            id = R.id.ivBackButton;
            ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
            if (ivBackButton == null) {
                break missingId;
            }

            id = R.id.mcNormalTestpaper;
            // The lookup searches the subtree of each child of the root, so views nested inside
            // other containers are still found.
            MaterialCardView mcNormalTestpaper = ViewBindings.findChildViewById(rootView, id);
            if (mcNormalTestpaper == null) {
                break missingId;
            }

            id = R.id.mcSelfTestpaper;
            MaterialCardView mcSelfTestpaper = ViewBindings.findChildViewById(rootView, id);
            if (mcSelfTestpaper == null) {
                break missingId;
            }

            id = R.id.tilTestpaperTitle;
            TextInputLayout tilTestpaperTitle = ViewBindings.findChildViewById(rootView, id);
            if (tilTestpaperTitle == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvGenerateDesc;
            TextView tvGenerateDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGenerateDesc == null) {
                break missingId;
            }

            id = R.id.tvNormal;
            TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvNormal == null) {
                break missingId;
            }

            id = R.id.tvSelfGrading;
            TextView tvSelfGrading = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfGrading == null) {
                break missingId;
            }

            id = R.id.tvSubject;
            TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            id = R.id.tvTestpaperTitle;
            TextView tvTestpaperTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTestpaperTitle == null) {
                break missingId;
            }

            id = R.id.tvTestpaperTitleLabel;
            TextView tvTestpaperTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTestpaperTitleLabel == null) {
                break missingId;
            }

            id = R.id.tvTitleBar;
            TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBar == null) {
                break missingId;
            }

            // Reached only after all nineteen checks pass; the root cast throws if the layout's
            // top view is not a ConstraintLayout.
            return new FragmentGenerateTestpaperStep1Binding((ConstraintLayout) rootView, btnContinue, checkBoxNormal, checkBoxSecretQuestions, checkBoxSelfGrading, etDescription, etSubject, etTestpaperTitle, ivBackButton, mcNormalTestpaper, mcSelfTestpaper, tilTestpaperTitle, tvDescription, tvGenerateDesc, tvNormal, tvSelfGrading, tvSubject, tvTestpaperTitle, tvTestpaperTitleLabel, tvTitleBar);
        }
        // Converts the numeric id to its package:type/name string, and the failure is raised as a
        // NullPointerException carrying that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
