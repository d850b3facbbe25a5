package com.ixrodor.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodor.components.MstMaterialCardView;
import com.ixrodor.components.MstTextInputLayout;
import com.ixrodor.components.MultiSelectChip;

/**
 * Here the root is not a layout container. getRoot hands back classPicker, an
 * AutoCompleteTextView, so callers attaching the root attach the picker itself.
 */
public final class FragmentTeacherAnnouncementNewContainerBinding implements ViewBinding {
    public final AutoCompleteTextView classPicker;
    public final AutoCompleteTextView subjectPicker;
    public final ImageView iconImage;
    /**
     * A ConstraintLayout, yet not the root. getRoot never returns it.
     */
    public final ConstraintLayout contentLayout;
    public final MstTextInputLayout titleLayout;
    public final ImageView attachIcon;
    public final MstMaterialCardView attachmentCard;
    public final MultiSelectChip chipGroup;
    public final MstTextInputLayout messageLayout;
    public final TextView titleText;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView counterText;
    public final TextView errorText;

    /**
     * classPicker and subjectPicker share a type, so swapping the first two arguments compiles and
     * also changes which view getRoot returns. No argument is annotated non-null or checked.
     */
    public FragmentTeacherAnnouncementNewContainerBinding(AutoCompleteTextView classPicker, AutoCompleteTextView subjectPicker, ImageView iconImage, ConstraintLayout contentLayout, MstTextInputLayout titleLayout, ImageView attachIcon, MstMaterialCardView attachmentCard, MultiSelectChip chipGroup, MstTextInputLayout messageLayout, TextView titleText, TextView labelText, TextView hintText, TextView counterText, TextView errorText) {
        this.classPicker = classPicker;
        this.subjectPicker = subjectPicker;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleLayout = titleLayout;
        this.attachIcon = attachIcon;
        this.attachmentCard = attachmentCard;
        this.chipGroup = chipGroup;
        this.messageLayout = messageLayout;
        this.titleText = titleText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.errorText = errorText;
    }

    // The first bound view is the layout's root.
    @Override
    @NonNull
    public AutoCompleteTextView getRoot() {
        return classPicker;
    }

}
