/*
 * Binds the edit_session_bottomsheet layout. inflate creates the tree without a parent, looks up
 * eight required children by id in order and passes them, with the ConstraintLayout root, to the
 * constructor. getRoot returns that root for display. The first absent id ends the chain with a
 * NullPointerException naming it.
 */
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

public final class EditSessionBottomsheetBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialButton editButton;
    /**
     * Found under checkBoxAllSession but typed ImageView. A CheckBox under that id would fail the
     * cast, because CheckBox is not an ImageView.
     */
    public final ImageView allSessionCheckBox;
    /**
     * Typed ImageView for the same reason: the view under checkBoxThisSession must be an ImageView
     * or one of its subclasses.
     */
    public final ImageView thisSessionCheckBox;
    public final ImageView backImage;
    public final TextView allSessionText;
    public final TextView bottomTitleText;
    public final TextView messageText;
    public final TextView thisSessionText;

    /**
     * Parameters are positional. Three ImageView and four TextView share types, so misordering
     * them compiles but binds the wrong widgets.
     */
    public EditSessionBottomsheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton editButton,
            @NonNull ImageView allSessionCheckBox,
            @NonNull ImageView thisSessionCheckBox,
            @NonNull ImageView backImage,
            @NonNull TextView allSessionText,
            @NonNull TextView bottomTitleText,
            @NonNull TextView messageText,
            @NonNull TextView thisSessionText) { 
        this.rootLayout = rootView;
        this.editButton = editButton;
        this.allSessionCheckBox = allSessionCheckBox;
        this.thisSessionCheckBox = thisSessionCheckBox;
        this.backImage = backImage;
        this.allSessionText = allSessionText;
        this.bottomTitleText = bottomTitleText;
        this.messageText = messageText;
        this.thisSessionText = thisSessionText;
    }

    @NonNull
    public static EditSessionBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout_ attributes yield no LayoutParams
        // here.
        View root = inflater.inflate(R.layout.edit_session_bottomsheet, null, false);
        int id;
        // Every step sets id and then breaks on null, so reaching the code after the block means
        // one lookup failed.
        missingId: {
            // The field names differ from the ids: editButton is read from btnEdit and backImage
            // from ivBottomBack.
            id = R.id.btnEdit;
            MaterialButton editButton = ViewBindings.findChildViewById(root, id);
            if (editButton == null) break missingId;

            id = R.id.checkBoxAllSession;
            ImageView allSessionCheckBox = ViewBindings.findChildViewById(root, id);
            if (allSessionCheckBox == null) break missingId;

            id = R.id.checkBoxThisSession;
            ImageView thisSessionCheckBox = ViewBindings.findChildViewById(root, id);
            if (thisSessionCheckBox == null) break missingId;

            id = R.id.ivBottomBack;
            ImageView backImage = ViewBindings.findChildViewById(root, id);
            if (backImage == null) break missingId;

            id = R.id.tvAllSession;
            TextView allSessionText = ViewBindings.findChildViewById(root, id);
            if (allSessionText == null) break missingId;

            id = R.id.tvBottomTitle;
            TextView bottomTitle = ViewBindings.findChildViewById(root, id);
            if (bottomTitle == null) break missingId;

            id = R.id.tvMessage;
            TextView message = ViewBindings.findChildViewById(root, id);
            if (message == null) break missingId;

            id = R.id.tvThisSession;
            TextView thisSessionText = ViewBindings.findChildViewById(root, id);
            if (thisSessionText == null) break missingId;

            // The local bottomTitle is passed as bottomTitleText and message as messageText. The
            // root must be a ConstraintLayout or the cast throws.
            return new EditSessionBottomsheetBinding((ConstraintLayout) root, editButton, allSessionCheckBox, thisSessionCheckBox, backImage, allSessionText, bottomTitle, message, thisSessionText);
        }
        // For example, with every view present except tvMessage, id is R.id.tvMessage when the
        // block is left, and the message names it.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
