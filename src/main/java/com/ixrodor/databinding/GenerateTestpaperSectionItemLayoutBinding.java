/*
 * Binds the generate_testpaper_section_item_layout layout in two tiers. bind first requires twenty
 * child views, found by id and checked one by one, and passes them with the ConstraintLayout root
 * to the constructor. It then fills twenty more public, non-final fields with plain findViewById
 * calls that carry no check. Callers therefore get either a fully populated required set or an
 * exception, while the second set holds whatever those lookups returned. Both inflate overloads
 * end in bind.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.components.MstTextInputLayout;
import com.ixrodor.components.MultiSelectChip;

public final class GenerateTestpaperSectionItemLayoutBinding implements ViewBinding {

  /**
   * The same view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final AutoCompleteTextView typeInput;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final ImageView moveUpIcon;

  @NonNull
  public final ImageView moveDownIcon;

  @NonNull
  public final LinearLayout chipLayout;

  /**
   * MultiSelectChip and MstTextInputLayout are app components; bind only needs a view of that type
   * under each id and throws if one is absent.
   */
  @NonNull
  public final MultiSelectChip questionTypeChips;

  @NonNull
  public final MultiSelectChip difficultyChips;

  @NonNull
  public final MstTextInputLayout marksLayout;

  @NonNull
  public final MstTextInputLayout countLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView marksText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  // The views that the testpaper section adapter and the self-mark form read, bound by id.
  @NonNull
  public TextView tvSectionSN;

  /**
   * Like tvSectionSN, this field and the ones below are neither final nor constructor parameters.
   * They stay null until bind assigns them after construction, so a binding made with the
   * constructor alone leaves them unset.
   */
  @NonNull
  public TextView tvSectionTopSN;

  @NonNull
  public ConstraintLayout clTopBar;

  @NonNull
  public ImageView ivMinimize;

  @NonNull
  public ImageView ivClose;

  @NonNull
  public ImageView ivMoveContent;

  @NonNull
  public ConstraintLayout clSectionForm;

  @NonNull
  public LinearLayout llSectionForm;

  @NonNull
  public AutoCompleteTextView etTypeOfQuestion;

  @NonNull
  public MstTextInputLayout tilTypeofQuestion;

  @NonNull
  public TextInputEditText etNoOfQuestion;

  @NonNull
  public MstTextInputLayout tilNoOfQuestion;

  @NonNull
  public ConstraintLayout cvChaptersSpace;

  @NonNull
  public TextView tvSelectChapters;

  /**
   * The chapter and difficulty pickers share the MultiSelectChip type with questionTypeChips and
   * difficultyChips, but they are found without a presence check.
   */
  @NonNull
  public MultiSelectChip multiSelectChapters;

  @NonNull
  public ImageView btnSelectChapters;

  @NonNull
  public ConstraintLayout cvDifficultySpace;

  @NonNull
  public TextView tvSelectDifficulty;

  @NonNull
  public MultiSelectChip multiSelectDifficulty;

  @NonNull
  public ImageView btnSelectDifficulty;

  /**
   * Takes only the required views; the twenty optional fields are left for bind to fill.
   */
  public GenerateTestpaperSectionItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconStart, @NonNull ImageView iconEnd,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout actionLayout,
      @NonNull LinearLayout sectionLayout, @NonNull LinearLayout optionsLayout,
      @NonNull TextInputEditText nameInput, @NonNull AutoCompleteTextView typeInput,
      @NonNull ImageView removeIcon, @NonNull ImageView moveUpIcon, @NonNull ImageView moveDownIcon,
      @NonNull LinearLayout chipLayout, @NonNull MultiSelectChip questionTypeChips,
      @NonNull MultiSelectChip difficultyChips, @NonNull MstTextInputLayout marksLayout,
      @NonNull MstTextInputLayout countLayout, @NonNull TextView titleText,
      @NonNull TextView marksText, @NonNull TextView countText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.sectionLayout = sectionLayout;
    this.optionsLayout = optionsLayout;
    this.nameInput = nameInput;
    this.typeInput = typeInput;
    this.removeIcon = removeIcon;
    this.moveUpIcon = moveUpIcon;
    this.moveDownIcon = moveDownIcon;
    this.chipLayout = chipLayout;
    this.questionTypeChips = questionTypeChips;
    this.difficultyChips = difficultyChips;
    this.marksLayout = marksLayout;
    this.countLayout = countLayout;
    this.titleText = titleText;
    this.marksText = marksText;
    this.countText = countText;
    this.hintText = hintText;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenerateTestpaperSectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenerateTestpaperSectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; a true attachToParent adds the
    // root through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.generate_testpaper_section_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerateTestpaperSectionItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id under test so the error names the first missing view. For example, if
    // moveUpIcon is the first view absent, the first nine checks pass, the tenth finds nothing,
    // and the message names moveUpIcon.
    int id;
    // Leaving this block by break skips the constructor and every findViewById assignment, so the
    // exception is raised before any optional field is set.
    missingId: {
      id = R.id.iconStart;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.typeInput;
      AutoCompleteTextView typeInput = ViewBindings.findChildViewById(rootView, id);
      if (typeInput == null) {
        break missingId;
      }

      id = R.id.removeIcon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.moveUpIcon;
      ImageView moveUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (moveUpIcon == null) {
        break missingId;
      }

      id = R.id.moveDownIcon;
      ImageView moveDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (moveDownIcon == null) {
        break missingId;
      }

      id = R.id.chipLayout;
      LinearLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.questionTypeChips;
      MultiSelectChip questionTypeChips = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeChips == null) {
        break missingId;
      }

      id = R.id.difficultyChips;
      MultiSelectChip difficultyChips = ViewBindings.findChildViewById(rootView, id);
      if (difficultyChips == null) {
        break missingId;
      }

      id = R.id.marksLayout;
      MstTextInputLayout marksLayout = ViewBindings.findChildViewById(rootView, id);
      if (marksLayout == null) {
        break missingId;
      }

      id = R.id.countLayout;
      MstTextInputLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.marksText;
      TextView marksText = ViewBindings.findChildViewById(rootView, id);
      if (marksText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Built first so the optional lookups below can be stored on it; the cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      GenerateTestpaperSectionItemLayoutBinding binding = new GenerateTestpaperSectionItemLayoutBinding((ConstraintLayout) rootView, iconStart, iconEnd, contentLayout, actionLayout, sectionLayout, optionsLayout, nameInput, typeInput, removeIcon, moveUpIcon, moveDownIcon, chipLayout, questionTypeChips, difficultyChips, marksLayout, countLayout, titleText, marksText, countText, hintText);
      // findViewById searches the root and its descendants and returns null when the id is absent.
      // Nothing here checks the result, so a layout without one of these ids yields a binding
      // whose field is null instead of an exception.
      binding.tvSectionSN = rootView.findViewById(R.id.tvSectionSN);
      binding.tvSectionTopSN = rootView.findViewById(R.id.tvSectionTopSN);
      binding.clTopBar = rootView.findViewById(R.id.clTopBar);
      binding.ivMinimize = rootView.findViewById(R.id.ivMinimize);
      binding.ivClose = rootView.findViewById(R.id.ivClose);
      binding.ivMoveContent = rootView.findViewById(R.id.ivMoveContent);
      binding.clSectionForm = rootView.findViewById(R.id.clSectionForm);
      binding.llSectionForm = rootView.findViewById(R.id.llSectionForm);
      // etTypeOfQuestion and typeInput are both AutoCompleteTextView fields, filled from different
      // ids: R.id.etTypeOfQuestion here and R.id.typeInput in the required set.
      binding.etTypeOfQuestion = rootView.findViewById(R.id.etTypeOfQuestion);
      binding.tilTypeofQuestion = rootView.findViewById(R.id.tilTypeofQuestion);
      binding.etNoOfQuestion = rootView.findViewById(R.id.etNoOfQuestion);
      binding.tilNoOfQuestion = rootView.findViewById(R.id.tilNoOfQuestion);
      binding.cvChaptersSpace = rootView.findViewById(R.id.cvChaptersSpace);
      binding.tvSelectChapters = rootView.findViewById(R.id.tvSelectChapters);
      // The order of these assignments does not matter, because each call reads only the view tree
      // and not another field.
      binding.multiSelectChapters = rootView.findViewById(R.id.multiSelectChapters);
      binding.btnSelectChapters = rootView.findViewById(R.id.btnSelectChapters);
      binding.cvDifficultySpace = rootView.findViewById(R.id.cvDifficultySpace);
      binding.tvSelectDifficulty = rootView.findViewById(R.id.tvSelectDifficulty);
      binding.multiSelectDifficulty = rootView.findViewById(R.id.multiSelectDifficulty);
      binding.btnSelectDifficulty = rootView.findViewById(R.id.btnSelectDifficulty);
      // Returned with the required fields guaranteed and the optional ones as found.
      return binding;
    }
    // Resolves the failing id to its resource name and throws NullPointerException, so no partly
    // bound object reaches the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
