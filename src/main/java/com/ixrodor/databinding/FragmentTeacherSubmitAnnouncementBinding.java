/*
 * Wraps the views of the fragment_teacher_submit_announcement layout, twenty child views in all:
 * TextViews, a button, an image, a RecyclerView, two LinearLayouts and four checkboxes. The
 * inflate methods create the tree and pass it to bind, which searches for each ID in a fixed order
 * under the root. The first absent ID ends the search and is reported in a NullPointerException.
 * When none is absent, bind builds the binding, so every public field of an instance made that way
 * refers to a found view.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTeacherSubmitAnnouncementBinding implements ViewBinding {

  /**
   * The root is private and reached only through getRoot; it is the same object that inflate
   * created and bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAssignmentHead;

  @NonNull
  public final TextView tvAnnounceTitle;

  @NonNull
  public final TextView tvUserTypeLabel;

  @NonNull
  public final TextView tvDurationLabel;

  @NonNull
  public final TextView tvClassesLabel;

  @NonNull
  public final TextView tvMessageLabel;

  @NonNull
  public final TextView tvPollLabel;

  @NonNull
  public final MaterialButton btnAnnounce;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final RecyclerView rvFileAttachment;

  @NonNull
  public final LinearLayout llPollContainer;

  /**
   * Each of the four option checkboxes is its own field with its own ID. Adding a fifth therefore
   * means a new field, constructor parameter, lookup and argument, all kept in the same order.
   */
  @NonNull
  public final MaterialCheckBox cbOptionOne;

  @NonNull
  public final MaterialCheckBox cbOptionTwo;

  @NonNull
  public final MaterialCheckBox cbOptionThree;

  @NonNull
  public final MaterialCheckBox cbOptionFour;

  /**
   * Found separately from llPollContainer under its own ID; both must exist in the layout for bind
   * to succeed.
   */
  @NonNull
  public final LinearLayout additionalPollContainer;

  @NonNull
  public final TextView tvUserTypeInfo;

  @NonNull
  public final TextView tvMessageInfo;

  @NonNull
  public final TextView tvDurationInfo;

  @NonNull
  public final TextView tvClassesInfo;

  /**
   * Parameters follow the same order as the lookups in bind and the arguments it passes. Swapping
   * two same-typed parameters, such as two TextViews, would still compile but put views in the
   * wrong fields.
   */
  public FragmentTeacherSubmitAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAssignmentHead,
      @NonNull TextView tvAnnounceTitle,
      @NonNull TextView tvUserTypeLabel,
      @NonNull TextView tvDurationLabel,
      @NonNull TextView tvClassesLabel,
      @NonNull TextView tvMessageLabel,
      @NonNull TextView tvPollLabel,
      @NonNull MaterialButton btnAnnounce,
      @NonNull ImageView ivBackButton,
      @NonNull RecyclerView rvFileAttachment,
      @NonNull LinearLayout llPollContainer,
      @NonNull MaterialCheckBox cbOptionOne,
      @NonNull MaterialCheckBox cbOptionTwo,
      @NonNull MaterialCheckBox cbOptionThree,
      @NonNull MaterialCheckBox cbOptionFour,
      @NonNull LinearLayout additionalPollContainer,
      @NonNull TextView tvUserTypeInfo,
      @NonNull TextView tvMessageInfo,
      @NonNull TextView tvDurationInfo,
      @NonNull TextView tvClassesInfo) {
    this.rootView = rootView;
    this.tvAssignmentHead = tvAssignmentHead;
    this.tvAnnounceTitle = tvAnnounceTitle;
    this.tvUserTypeLabel = tvUserTypeLabel;
    this.tvDurationLabel = tvDurationLabel;
    this.tvClassesLabel = tvClassesLabel;
    this.tvMessageLabel = tvMessageLabel;
    this.tvPollLabel = tvPollLabel;
    this.btnAnnounce = btnAnnounce;
    this.ivBackButton = ivBackButton;
    this.rvFileAttachment = rvFileAttachment;
    this.llPollContainer = llPollContainer;
    this.cbOptionOne = cbOptionOne;
    this.cbOptionTwo = cbOptionTwo;
    this.cbOptionThree = cbOptionThree;
    this.cbOptionFour = cbOptionFour;
    this.additionalPollContainer = additionalPollContainer;
    this.tvUserTypeInfo = tvUserTypeInfo;
    this.tvMessageInfo = tvMessageInfo;
    this.tvDurationInfo = tvDurationInfo;
    this.tvClassesInfo = tvClassesInfo;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root from its layout_
   * attributes.
   */
  @NonNull
  public static FragmentTeacherSubmitAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherSubmitAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params. The
    // explicit addView below then attaches only on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_teacher_submit_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherSubmitAnnouncementBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; after a break it names the first view not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw, while the successful path
    // returns from inside, so the code after the block runs only on failure. For example, if the
    // first ten lookups succeed and llPollContainer is absent, id is R.id.llPollContainer and no
    // later view is checked.
    missingId: {
      id = R.id.tvAssignmentHead;
      TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentHead == null) {
        break missingId;
      }

      id = R.id.tvAnnounceTitle;
      TextView tvAnnounceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceTitle == null) {
        break missingId;
      }

      id = R.id.tvUserTypeLabel;
      TextView tvUserTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvDurationLabel;
      TextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvClassesLabel;
      TextView tvClassesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClassesLabel == null) {
        break missingId;
      }

      id = R.id.tvMessageLabel;
      TextView tvMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLabel == null) {
        break missingId;
      }

      id = R.id.tvPollLabel;
      TextView tvPollLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPollLabel == null) {
        break missingId;
      }

      id = R.id.btnAnnounce;
      MaterialButton btnAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnounce == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.rvFileAttachment;
      RecyclerView rvFileAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rvFileAttachment == null) {
        break missingId;
      }

      id = R.id.llPollContainer;
      // Declaring the variable as LinearLayout casts the lookup result. If this ID belongs to
      // another view class, the method throws ClassCastException here instead of reporting a
      // missing view.
      LinearLayout llPollContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPollContainer == null) {
        break missingId;
      }

      id = R.id.cbOptionOne;
      // The four checkbox lookups run in order from One to Four, and the first absent one is the
      // ID reported.
      MaterialCheckBox cbOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (cbOptionOne == null) {
        break missingId;
      }

      id = R.id.cbOptionTwo;
      MaterialCheckBox cbOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (cbOptionTwo == null) {
        break missingId;
      }

      id = R.id.cbOptionThree;
      MaterialCheckBox cbOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (cbOptionThree == null) {
        break missingId;
      }

      id = R.id.cbOptionFour;
      MaterialCheckBox cbOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (cbOptionFour == null) {
        break missingId;
      }

      id = R.id.additionalPollContainer;
      LinearLayout additionalPollContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalPollContainer == null) {
        break missingId;
      }

      id = R.id.tvUserTypeInfo;
      TextView tvUserTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTypeInfo == null) {
        break missingId;
      }

      id = R.id.tvMessageInfo;
      TextView tvMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageInfo == null) {
        break missingId;
      }

      id = R.id.tvDurationInfo;
      TextView tvDurationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationInfo == null) {
        break missingId;
      }

      id = R.id.tvClassesInfo;
      TextView tvClassesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvClassesInfo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups return non-null. The ConstraintLayout cast throws
      // ClassCastException if the root is any other type.
      return new FragmentTeacherSubmitAnnouncementBinding((ConstraintLayout) rootView, tvAssignmentHead, tvAnnounceTitle, tvUserTypeLabel, tvDurationLabel, tvClassesLabel, tvMessageLabel, tvPollLabel, btnAnnounce, ivBackButton, rvFileAttachment, llPollContainer, cbOptionOne, cbOptionTwo, cbOptionThree, cbOptionFour, additionalPollContainer, tvUserTypeInfo, tvMessageInfo, tvDurationInfo, tvClassesInfo);
    }
    // getResourceName yields the full name, such as package:id/tvClassesInfo, which is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
