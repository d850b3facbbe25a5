package com.ixrodor.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrodor.components.MstMaterialCardView;
import com.ixrodor.components.MstTextInputLayout;
import com.ixrodor.components.MultiSelectChip;

/**
 * Holds one final reference per view of the announcement detail form. Each is set once by the
 * constructor and never reassigned, so a different view tree needs a new instance.
 */
public final class FragmentTeacherAnnouncementNewDetailContainerBinding implements ViewBinding {

    public final ImageView headerImage;

    public final MaterialButton submitButton;

    public final MaterialButton cancelButton;

    public final MaterialCheckBox checkBox;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final TextInputEditText titleInput;

    public final TextInputEditText descriptionInput;

    public final TextInputEditText dateInput;

    public final TextInputEditText timeInput;

    public final TextInputEditText startDateInput;

    public final TextInputEditText endDateInput;

    public final TextInputEditText attachmentInput;

    public final TextInputEditText linkInput;

    public final TextInputEditText tagInput;

    /**
     * This field's type is AutoCompleteTextView, unlike the TextInputEditText inputs around it.
     * Passing one of those inputs into this slot will not compile.
     */
    public final AutoCompleteTextView classDropdown;

    public final TextInputEditText searchInput;

    public final MstTextInputLayout titleLayout;

    /**
     * This is the library TextInputLayout, not MstTextInputLayout like the other form layouts.
     * Members that exist only on MstTextInputLayout are not reachable through this field.
     */
    public final TextInputLayout subjectLayout;

    public final ImageView clearImage;

    public final ImageView attachImage;

    public final LinearLayout attachmentContainer;

    public final MstMaterialCardView previewCard;

    public final RelativeLayout emptyStateLayout;

    public final MultiSelectChip audienceChips;

    public final RecyclerView recipientList;

    public final MstTextInputLayout recipientLayout;

    public final MstTextInputLayout classLayout;

    public final MstTextInputLayout sectionLayout;

    public final MstTextInputLayout gradeLayout;

    public final MstTextInputLayout remarksLayout;

    public final TextView titleLabel;

    public final TextView descriptionLabel;

    public final TextView dateLabel;

    public final TextView timeLabel;

    public final TextView statusLabel;

    public final TextView authorLabel;

    public final TextView classLabel;

    public final TextView sectionLabel;

    public final TextView deadlineLabel;

    public final TextView attachmentLabel;

    public final TextView audienceLabel;

    public final TextView countLabel;

    public final TextView errorLabel;

    public final TextView hintLabel;

    /**
     * Arguments are positional, and many share a type: ten TextInputEditText, six
     * MstTextInputLayout and fourteen TextView. Swapping two of the same type still compiles but
     * wires each field to the wrong view, so call sites must keep this exact order.
     */
    public FragmentTeacherAnnouncementNewDetailContainerBinding(
            ImageView headerImage,
            MaterialButton submitButton,
            MaterialButton cancelButton,
            MaterialCheckBox checkBox,
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            ConstraintLayout footerLayout,
            TextInputEditText titleInput,
            TextInputEditText descriptionInput,
            TextInputEditText dateInput,
            TextInputEditText timeInput,
            TextInputEditText startDateInput,
            TextInputEditText endDateInput,
            TextInputEditText attachmentInput,
            TextInputEditText linkInput,
            TextInputEditText tagInput,
            AutoCompleteTextView classDropdown,
            TextInputEditText searchInput,
            MstTextInputLayout titleLayout,
            TextInputLayout subjectLayout,
            ImageView clearImage,
            ImageView attachImage,
            LinearLayout attachmentContainer,
            MstMaterialCardView previewCard,
            RelativeLayout emptyStateLayout,
            MultiSelectChip audienceChips,
            RecyclerView recipientList,
            MstTextInputLayout recipientLayout,
            MstTextInputLayout classLayout,
            MstTextInputLayout sectionLayout,
            MstTextInputLayout gradeLayout,
            MstTextInputLayout remarksLayout,
            TextView titleLabel,
            TextView descriptionLabel,
            TextView dateLabel,
            TextView timeLabel,
            TextView statusLabel,
            TextView authorLabel,
            TextView classLabel,
            TextView sectionLabel,
            TextView deadlineLabel,
            TextView attachmentLabel,
            TextView audienceLabel,
            TextView countLabel,
            TextView errorLabel,
            TextView hintLabel) {
        // No argument is checked here. A null passed in stays null in its field, and code reading
        // that field has to handle it.
        this.headerImage = headerImage;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.dateInput = dateInput;
        this.timeInput = timeInput;
        this.startDateInput = startDateInput;
        this.endDateInput = endDateInput;
        this.attachmentInput = attachmentInput;
        this.linkInput = linkInput;
        this.tagInput = tagInput;
        this.classDropdown = classDropdown;
        this.searchInput = searchInput;
        this.titleLayout = titleLayout;
        this.subjectLayout = subjectLayout;
        this.clearImage = clearImage;
        this.attachImage = attachImage;
        this.attachmentContainer = attachmentContainer;
        this.previewCard = previewCard;
        this.emptyStateLayout = emptyStateLayout;
        this.audienceChips = audienceChips;
        this.recipientList = recipientList;
        this.recipientLayout = recipientLayout;
        this.classLayout = classLayout;
        this.sectionLayout = sectionLayout;
        this.gradeLayout = gradeLayout;
        this.remarksLayout = remarksLayout;
        this.titleLabel = titleLabel;
        this.descriptionLabel = descriptionLabel;
        this.dateLabel = dateLabel;
        this.timeLabel = timeLabel;
        this.statusLabel = statusLabel;
        this.authorLabel = authorLabel;
        this.classLabel = classLabel;
        this.sectionLabel = sectionLabel;
        this.deadlineLabel = deadlineLabel;
        this.attachmentLabel = attachmentLabel;
        this.audienceLabel = audienceLabel;
        this.countLabel = countLabel;
        this.errorLabel = errorLabel;
        this.hintLabel = hintLabel;
    }
}
