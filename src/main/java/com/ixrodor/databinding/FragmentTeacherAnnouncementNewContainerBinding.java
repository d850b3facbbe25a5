/*
 * Binds fragment_teacher_announcement_new_container. bind looks up sixteen required ids below the
 * ConstraintLayout root in the constructor's parameter order and throws a NullPointerException
 * naming the first absent one; when all are present they are stored in public final fields.
 * Several fields are custom views (MstTextInputLayout, MultiSelectChip, MstMaterialCardView),
 * found and cast the same way as the platform and Material widgets.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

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
 * getRoot hands back the ConstraintLayout that holds the whole layout, so callers
 * attaching the root attach the full layout.
 */
public final class FragmentTeacherAnnouncementNewContainerBinding implements ViewBinding {
    /**
     * The first lookup here is this MstTextInputLayout rather than a rootLayout child; three
     * fields share its type (tfClassType, ilAnnouncementType, messageLayout).
     */
    public final MstTextInputLayout tfClassType;
    /**
     * multiSelectReceiver and chipGroup are both MultiSelectChip; only argument position keeps
     * them apart.
     */
    public final MultiSelectChip multiSelectReceiver;
    public final ImageView ivBackButton;
    /**
     * acAnnouncementType and acClassType are both AutoCompleteTextViews, so they can be swapped in
     * a constructor call without a compile error.
     */
    public final AutoCompleteTextView acAnnouncementType;
    public final MstTextInputLayout ilAnnouncementType;
    public final AutoCompleteTextView acClassType;
    public final MstMaterialCardView cvClassSpace;
    public final MultiSelectChip chipGroup;
    public final MstTextInputLayout messageLayout;
    /**
     * Five TextViews in a row; bind's call order is what ties each id to its field.
     */
    public final TextView tvAssignmentHead;
    public final TextView tvMessageTo;
    public final TextView tvSelectReceivers;
    public final TextView tvClassType;
    public final TextView tvAnnouncementType;

    /**
     * Private and reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * mcReceivers and btnAddClass are declared after rootView and checked last by bind;
     * mcReceivers shares MstMaterialCardView with cvClassSpace.
     */
    @NonNull
    public final MstMaterialCardView mcReceivers;

    @NonNull
    public final MaterialButton btnAddClass;

    /**
     * classPicker and subjectPicker share a type, so swapping them compiles.
     * No argument is annotated non-null or checked.
     */
    public FragmentTeacherAnnouncementNewContainerBinding(@NonNull ConstraintLayout rootView, MstTextInputLayout tfClassType, MultiSelectChip multiSelectReceiver, ImageView ivBackButton, AutoCompleteTextView acAnnouncementType, MstTextInputLayout ilAnnouncementType, AutoCompleteTextView acClassType, MstMaterialCardView cvClassSpace, MultiSelectChip chipGroup, MstTextInputLayout messageLayout, TextView tvAssignmentHead, TextView tvMessageTo, TextView tvSelectReceivers, TextView tvClassType, TextView tvAnnouncementType, @NonNull MstMaterialCardView mcReceivers, @NonNull MaterialButton btnAddClass) {
        this.tfClassType = tfClassType;
        this.multiSelectReceiver = multiSelectReceiver;
        this.ivBackButton = ivBackButton;
        this.acAnnouncementType = acAnnouncementType;
        this.ilAnnouncementType = ilAnnouncementType;
        this.acClassType = acClassType;
        this.cvClassSpace = cvClassSpace;
        this.chipGroup = chipGroup;
        this.messageLayout = messageLayout;
        this.tvAssignmentHead = tvAssignmentHead;
        this.tvMessageTo = tvMessageTo;
        this.tvSelectReceivers = tvSelectReceivers;
        this.tvClassType = tvClassType;
        this.tvAnnouncementType = tvAnnouncementType;
      // The last three assignments follow the others; order has no effect since each field is
      // final and independent.
      this.rootView = rootView;
      this.mcReceivers = mcReceivers;
      this.btnAddClass = btnAddClass;
    }

    // The inflated ConstraintLayout is the layout's root.
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static FragmentTeacherAnnouncementNewContainerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeacherAnnouncementNewContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false returns the layout's own root instead of parent; when attachToParent is
      // true the root is added afterwards, so parent must be non-null.
      View root = inflater.inflate(R.layout.fragment_teacher_announcement_new_container, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      // bind runs after addView, so a missing id throws with the tree already attached.
      return bind(root);
    }

    @NonNull
    public static FragmentTeacherAnnouncementNewContainerBinding bind(@NonNull View rootView) {
      int id;
      // A failed lookup leaves id at its own value and breaks to the throw; with chipGroup absent
      // the message ends in id/chipGroup and messageLayout onward are not searched.
      missingId: {
        id = R.id.tfClassType;
        // findChildViewById searches below rootView only; a view of another class under this id
        // makes the cast throw ClassCastException.
        MstTextInputLayout tfClassType = ViewBindings.findChildViewById(rootView, id);
        if (tfClassType == null) {
          break missingId;
        }

        id = R.id.multiSelectReceiver;
        MultiSelectChip multiSelectReceiver = ViewBindings.findChildViewById(rootView, id);
        if (multiSelectReceiver == null) {
          break missingId;
        }

        id = R.id.ivBackButton;
        ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
        if (ivBackButton == null) {
          break missingId;
        }

        id = R.id.acAnnouncementType;
        AutoCompleteTextView acAnnouncementType = ViewBindings.findChildViewById(rootView, id);
        if (acAnnouncementType == null) {
          break missingId;
        }

        id = R.id.ilAnnouncementType;
        MstTextInputLayout ilAnnouncementType = ViewBindings.findChildViewById(rootView, id);
        if (ilAnnouncementType == null) {
          break missingId;
        }

        id = R.id.acClassType;
        AutoCompleteTextView acClassType = ViewBindings.findChildViewById(rootView, id);
        if (acClassType == null) {
          break missingId;
        }

        id = R.id.cvClassSpace;
        MstMaterialCardView cvClassSpace = ViewBindings.findChildViewById(rootView, id);
        if (cvClassSpace == null) {
          break missingId;
        }

        id = R.id.chipGroup;
        MultiSelectChip chipGroup = ViewBindings.findChildViewById(rootView, id);
        if (chipGroup == null) {
          break missingId;
        }

        id = R.id.messageLayout;
        MstTextInputLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
        if (messageLayout == null) {
          break missingId;
        }

        id = R.id.tvAssignmentHead;
        TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
        if (tvAssignmentHead == null) {
          break missingId;
        }

        id = R.id.tvMessageTo;
        TextView tvMessageTo = ViewBindings.findChildViewById(rootView, id);
        if (tvMessageTo == null) {
          break missingId;
        }

        id = R.id.tvSelectReceivers;
        TextView tvSelectReceivers = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectReceivers == null) {
          break missingId;
        }

        id = R.id.tvClassType;
        TextView tvClassType = ViewBindings.findChildViewById(rootView, id);
        if (tvClassType == null) {
          break missingId;
        }

        id = R.id.tvAnnouncementType;
        TextView tvAnnouncementType = ViewBindings.findChildViewById(rootView, id);
        if (tvAnnouncementType == null) {
          break missingId;
        }

        id = R.id.mcReceivers;
        MstMaterialCardView mcReceivers = ViewBindings.findChildViewById(rootView, id);
        if (mcReceivers == null) {
          break missingId;
        }

        id = R.id.btnAddClass;
        MaterialButton btnAddClass = ViewBindings.findChildViewById(rootView, id);
        if (btnAddClass == null) {
          break missingId;
        }

        // Reached only after all sixteen lookups succeed; the root must be a ConstraintLayout.
        return new FragmentTeacherAnnouncementNewContainerBinding((ConstraintLayout) rootView, tfClassType, multiSelectReceiver, ivBackButton, acAnnouncementType, ilAnnouncementType, acClassType, cvClassSpace, chipGroup, messageLayout, tvAssignmentHead, tvMessageTo, tvSelectReceivers, tvClassType, tvAnnouncementType, mcReceivers, btnAddClass);
      }
      // Gives the failed id's package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
