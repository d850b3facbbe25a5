package com.ixrodor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.components.MstTextInputLayout;

/**
 * Besides its own views, this binding holds a nested AttachmentFormLinkLayoutBinding. The nested
 * binding's views are reached through linkLayout, not as fields of this class.
 */
public final class FragmentSubmissionDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton deleteButton;
    public final TextInputEditText titleInput;
    public final TextInputEditText descriptionInput;
    public final TextInputEditText commentInput;
    /**
     * Same type as rootLayout. getRoot returns rootLayout, never this layout.
     */
    public final ConstraintLayout attachmentLayout;
    public final ImageFilterView avatarImage;
    public final ImageView statusIcon;
    public final ImageView attachIcon;
    public final ImageView previewImage;
    public final MaterialCardView submissionCard;
    public final RecyclerView attachmentList;
    public final RecyclerView commentList;
    public final MstTextInputLayout inputLayout;
    public final TextView headerText;
    public final TextView dueDateText;
    public final TextView gradeText;
    public final TextView feedbackText;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView typeText;
    public final TextView sizeText;
    public final TextView marksText;
    public final TextView remarksText;
    public final TextView reviewText;
    public final TextView valueText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final TextView counterText;
    public final TextView actionText;
    public final TextView errorText;
    public final TextView helperText;
    public final View separator;
    /**
     * A binding object rather than a view. Code wanting its views must go through this field.
     */
    public final AttachmentFormLinkLayoutBinding linkLayout;

    /**
     * Every argument binds by position. Three MaterialButtons, three TextInputEditTexts, three
     * ImageViews, two RecyclerViews and nineteen TextViews run in same-type blocks. A swap inside
     * a block compiles without warning and misroutes clicks, input or displayed text.
     */
    public FragmentSubmissionDetailsBinding(@NonNull ConstraintLayout rootLayout, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton deleteButton, TextInputEditText titleInput, TextInputEditText descriptionInput, TextInputEditText commentInput, ConstraintLayout attachmentLayout, ImageFilterView avatarImage, ImageView statusIcon, ImageView attachIcon, ImageView previewImage, MaterialCardView submissionCard, RecyclerView attachmentList, RecyclerView commentList, MstTextInputLayout inputLayout, TextView headerText, TextView dueDateText, TextView gradeText, TextView feedbackText, TextView nameText, TextView dateText, TextView statusText, TextView typeText, TextView sizeText, TextView marksText, TextView remarksText, TextView reviewText, TextView valueText, TextView subtitleText, TextView footerText, TextView counterText, TextView actionText, TextView errorText, TextView helperText, View separator, AttachmentFormLinkLayoutBinding linkLayout) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.deleteButton = deleteButton;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.commentInput = commentInput;
        this.attachmentLayout = attachmentLayout;
        this.avatarImage = avatarImage;
        this.statusIcon = statusIcon;
        this.attachIcon = attachIcon;
        this.previewImage = previewImage;
        this.submissionCard = submissionCard;
        this.attachmentList = attachmentList;
        this.commentList = commentList;
        this.inputLayout = inputLayout;
        this.headerText = headerText;
        this.dueDateText = dueDateText;
        this.gradeText = gradeText;
        this.feedbackText = feedbackText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.typeText = typeText;
        this.sizeText = sizeText;
        this.marksText = marksText;
        this.remarksText = remarksText;
        this.reviewText = reviewText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.counterText = counterText;
        this.actionText = actionText;
        this.errorText = errorText;
        this.helperText = helperText;
        this.separator = separator;
        this.linkLayout = linkLayout;
    }

    /**
     * The non-null return rests on rootLayout, the only parameter annotated non-null. Nothing here
     * checks it at run time.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
