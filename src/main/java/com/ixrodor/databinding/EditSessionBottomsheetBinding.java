package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of the edit-session bottom sheet, with its ConstraintLayout root kept as
 * rootLayout.
 */
public final class EditSessionBottomsheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final ConstraintLayout rootLayout;
    public final MaterialButton allSessionCheckBox;
    /**
     * Both "check boxes" are ImageViews, so they have no checked state of their own. Any selection
     * has to be shown through the image they display.
     */
    public final ImageView allSessionText;
    public final ImageView backImage;
    public final ImageView bottomTitleText;
    public final TextView allSessionTextUnused;
    public final TextView messageText;
    public final TextView thisSessionCheckBox;
    public final TextView thisSessionText;

    @NonNull
    public final TextInputEditText editButton;

    public EditSessionBottomsheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton allSessionCheckBox,
            @NonNull ImageView allSessionText,
            @NonNull ImageView backImage,
            @NonNull ImageView bottomTitleText,
            @NonNull TextView allSessionTextUnused,
            @NonNull TextView messageText,
            @NonNull TextView thisSessionCheckBox,
            @NonNull TextView thisSessionText, @NonNull TextInputEditText editButton) { 
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.allSessionCheckBox = allSessionCheckBox;
        this.allSessionText = allSessionText;
        this.backImage = backImage;
        this.bottomTitleText = bottomTitleText;
        this.allSessionTextUnused = allSessionTextUnused;
        this.messageText = messageText;
        this.thisSessionCheckBox = thisSessionCheckBox;
        this.thisSessionText = thisSessionText;
        this.editButton = editButton;
    }

    @NonNull
    public static EditSessionBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false; the caller attaches the returned root.
        View root = inflater.inflate(R.layout.edit_session_bottomsheet, null, false);
        int id;
        // Each failed lookup breaks here with id still set to the missing view's ID, which the
        // message after the block reports.
        missingId: {
            id = R.id.btnEdit;
            MaterialButton allSessionCheckBox = ViewBindings.findChildViewById(root, id);
            if (allSessionCheckBox == null) break missingId;

            id = R.id.checkBoxAllSession;
            ImageView allSessionText = ViewBindings.findChildViewById(root, id);
            if (allSessionText == null) break missingId;

            id = R.id.checkBoxThisSession;
            ImageView backImage = ViewBindings.findChildViewById(root, id);
            if (backImage == null) break missingId;

            id = R.id.ivBottomBack;
            ImageView bottomTitleText = ViewBindings.findChildViewById(root, id);
            if (bottomTitleText == null) break missingId;

            id = R.id.tvAllSession;
            TextView allSessionTextUnused = ViewBindings.findChildViewById(root, id);
            if (allSessionTextUnused == null) break missingId;

            // The locals bottomTitle and message become the fields messageText and thisSessionCheckBox
            // purely by their position in the constructor call.
            id = R.id.tvBottomTitle;
            TextView bottomTitle = ViewBindings.findChildViewById(root, id);
            if (bottomTitle == null) break missingId;

            id = R.id.tvMessage;
            TextView message = ViewBindings.findChildViewById(root, id);
            if (message == null) break missingId;

            id = R.id.tvThisSession;
            TextView thisSessionText = ViewBindings.findChildViewById(root, id);
            if (thisSessionText == null) break missingId;

            // Four TextViews and three ImageViews are passed by position. Swapping two of the same
            // type compiles but binds the wrong views. The cast needs a ConstraintLayout root.
            return new EditSessionBottomsheetBinding((ConstraintLayout) root, allSessionCheckBox, allSessionText, backImage, bottomTitleText, allSessionTextUnused, bottomTitle, message, thisSessionText);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditSessionBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_session_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditSessionBottomsheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.allSessionCheckBox;
            MaterialButton allSessionCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (allSessionCheckBox == null) {
                break missingId;
            }

            id = R.id.allSessionText;
            ImageView allSessionText = ViewBindings.findChildViewById(rootView, id);
            if (allSessionText == null) {
                break missingId;
            }

            id = R.id.backImage;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.bottomTitleText;
            ImageView bottomTitleText = ViewBindings.findChildViewById(rootView, id);
            if (bottomTitleText == null) {
                break missingId;
            }

            id = R.id.allSessionTextUnused;
            TextView allSessionTextUnused = ViewBindings.findChildViewById(rootView, id);
            if (allSessionTextUnused == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.thisSessionCheckBox;
            TextView thisSessionCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (thisSessionCheckBox == null) {
                break missingId;
            }

            id = R.id.thisSessionText;
            TextView thisSessionText = ViewBindings.findChildViewById(rootView, id);
            if (thisSessionText == null) {
                break missingId;
            }

            id = R.id.editButton;
            TextInputEditText editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            return new EditSessionBottomsheetBinding((ConstraintLayout) rootView, allSessionCheckBox, allSessionText, backImage, bottomTitleText, allSessionTextUnused, messageText, thisSessionCheckBox, thisSessionText, editButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
