/*
 * Binds fragment_generate_testpaper_step3, exposing eleven children of a ConstraintLayout root:
 * three MaterialButtons, two TextInputEditTexts, a back ImageView, a LinearLayout, a ProgressBar,
 * two TextViews and a WebView. The inflate overloads produce the root and pass it to bind. bind
 * resolves each child by id in declaration order and constructs the binding only when all are
 * found. A missing child stops the lookup and raises an exception naming its resource id, so a
 * binding that is returned never holds a null field.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.nepal.R;

public final class FragmentGenerateTestpaperStep3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCSaveAsDraft;

    @NonNull
    public final MaterialButton btnFinishEditing;

    @NonNull
    public final MaterialButton btnSaveTitle;

    @NonNull
    public final TextInputEditText etTestpaperDescription;

    @NonNull
    public final TextInputEditText etTestpaperTitle;

    @NonNull
    public final ImageView ivBackButton;

    /**
     * Held as a LinearLayout reference; the binding does nothing with it beyond storing it.
     */
    @NonNull
    public final LinearLayout llButtons;

    @NonNull
    public final ProgressBar progressBarAction;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvTitleBar;

    /**
     * The binding only keeps the reference. Loading content and configuring settings are left
     * entirely to the caller.
     */
    @NonNull
    public final WebView wvTestpaperPreview;

    /**
     * Argument order mirrors the lookup order in bind; keep the two in step when adding or
     * removing a view.
     */
    private FragmentGenerateTestpaperStep3Binding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCSaveAsDraft, @NonNull MaterialButton btnFinishEditing, @NonNull MaterialButton btnSaveTitle, @NonNull TextInputEditText etTestpaperDescription, @NonNull TextInputEditText etTestpaperTitle, @NonNull ImageView ivBackButton, @NonNull LinearLayout llButtons, @NonNull ProgressBar progressBarAction, @NonNull TextView tvNote, @NonNull TextView tvTitleBar, @NonNull WebView wvTestpaperPreview) {
        this.rootView = rootView;
        this.btnCSaveAsDraft = btnCSaveAsDraft;
        this.btnFinishEditing = btnFinishEditing;
        this.btnSaveTitle = btnSaveTitle;
        this.etTestpaperDescription = etTestpaperDescription;
        this.etTestpaperTitle = etTestpaperTitle;
        this.ivBackButton = ivBackButton;
        this.llButtons = llButtons;
        this.progressBarAction = progressBarAction;
        this.tvNote = tvNote;
        this.tvTitleBar = tvTitleBar;
        this.wvTestpaperPreview = wvTestpaperPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGenerateTestpaperStep3Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGenerateTestpaperStep3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root itself. The addView below does it when requested, and
        // that call needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_generate_testpaper_step3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGenerateTestpaperStep3Binding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block leaves id set to the child that was not found, which the code
        // after the block uses for the message.
        missingId: {
            id = R.id.btnCSaveAsDraft;
            // Each lookup searches the subtree under each child of the root, not only the root's
            // direct children, so nested views are found too.
            MaterialButton btnCSaveAsDraft = ViewBindings.findChildViewById(rootView, id);
            if (btnCSaveAsDraft == null) {
                break missingId;
            }

            id = R.id.btnFinishEditing;
            MaterialButton btnFinishEditing = ViewBindings.findChildViewById(rootView, id);
            if (btnFinishEditing == null) {
                break missingId;
            }

            id = R.id.btnSaveTitle;
            MaterialButton btnSaveTitle = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveTitle == null) {
                break missingId;
            }

            id = R.id.etTestpaperDescription;
            TextInputEditText etTestpaperDescription = ViewBindings.findChildViewById(rootView, id);
            if (etTestpaperDescription == null) {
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

            id = R.id.llButtons;
            LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }

            id = R.id.progressBarAction;
            ProgressBar progressBarAction = ViewBindings.findChildViewById(rootView, id);
            if (progressBarAction == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tvTitleBar;
            TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBar == null) {
                break missingId;
            }

            id = R.id.wvTestpaperPreview;
            WebView wvTestpaperPreview = ViewBindings.findChildViewById(rootView, id);
            if (wvTestpaperPreview == null) {
                break missingId;
            }

            // Reached once all eleven lookups succeed; the root must be a ConstraintLayout or the
            // cast throws.
            return new FragmentGenerateTestpaperStep3Binding((ConstraintLayout) rootView, btnCSaveAsDraft, btnFinishEditing, btnSaveTitle, etTestpaperDescription, etTestpaperTitle, ivBackButton, llButtons, progressBarAction, tvNote, tvTitleBar, wvTestpaperPreview);
        }
        // The numeric id becomes its resource name so the message names the layout entry that is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
