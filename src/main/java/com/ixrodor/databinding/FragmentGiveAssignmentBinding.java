package com.ixrodor.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.components.MstTextInputLayout;
import com.ixrodor.components.MultiSelectChip;

/**
 * Holds the views of the assignment form. The root is a CoordinatorLayout, and getRoot returns
 * that type.
 */
public final class FragmentGiveAssignmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Hosts Jetpack Compose content inside this view tree. It shows nothing until content is set on
   * it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  /**
   * A second CoordinatorLayout, distinct from rootView. When Snackbar.make is handed a
   * CoordinatorLayout, it uses that view as the bar's parent, so passing this field places the bar
   * here rather than at the root.
   */
  @NonNull
  public final CoordinatorLayout snackbarLayout;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextInputEditText titleInput;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final TextInputEditText marksInput;

  @NonNull
  public final TextInputEditText startDateInput;

  @NonNull
  public final TextInputEditText dueDateInput;

  @NonNull
  public final TextInputEditText dueTimeInput;

  /**
   * Unlike its neighbours this is an AutoCompleteTextView, not a TextInputEditText. Its choices
   * come from an adapter, not from typed text.
   */
  @NonNull
  public final AutoCompleteTextView subjectDropdown;

  @NonNull
  public final TextInputEditText linkInput;

  @NonNull
  public final TextInputEditText pointsInput;

  @NonNull
  public final TextInputEditText instructionsInput;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final ImageView uploadIcon;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final LinearLayout attachmentList;

  @NonNull
  public final MaterialCardView uploadCard;

  @NonNull
  public final MaterialCardView previewCard;

  /**
   * The class selector has its own type, separate from the subject dropdown. Selections are read
   * from it, not from any text field.
   */
  @NonNull
  public final MultiSelectChip classChips;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView assignmentRecycler;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * Only the title, description and marks inputs have wrapper fields in this class. The date,
   * time, subject, link, points and instructions inputs are reachable only as the edit texts
   * above.
   */
  @NonNull
  public final MstTextInputLayout titleLayout;

  @NonNull
  public final MstTextInputLayout descriptionLayout;

  @NonNull
  public final MstTextInputLayout marksLayout;

  /**
   * The seventeen TextView fields from here to noteText share one type. Only their names tell them
   * apart.
   */
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView dueDateLabel;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView subjectLabel;

  @NonNull
  public final TextView attachmentLabel;

  @NonNull
  public final TextView linkLabel;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView noteText;

  /**
   * Takes 49 views by position. The nine TextInputEditText and seventeen TextView parameters each
   * sit in near-unbroken runs, so a shifted or swapped argument compiles and silently binds text
   * to the wrong view. Keep the order identical to the field list.
   */
  public FragmentGiveAssignmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView composeView, @NonNull ImageView attachmentIcon,
      @NonNull MaterialButton submitButton, @NonNull CheckBox agreeCheckBox,
      @NonNull CoordinatorLayout snackbarLayout, @NonNull LinearLayout formLayout,
      @NonNull TextInputEditText titleInput, @NonNull TextInputEditText descriptionInput,
      @NonNull TextInputEditText marksInput, @NonNull TextInputEditText startDateInput,
      @NonNull TextInputEditText dueDateInput, @NonNull TextInputEditText dueTimeInput,
      @NonNull AutoCompleteTextView subjectDropdown, @NonNull TextInputEditText linkInput,
      @NonNull TextInputEditText pointsInput, @NonNull TextInputEditText instructionsInput,
      @NonNull ImageView calendarIcon, @NonNull ImageView clockIcon, @NonNull ImageView uploadIcon,
      @NonNull ImageView removeIcon, @NonNull LinearLayout attachmentList,
      @NonNull MaterialCardView uploadCard, @NonNull MaterialCardView previewCard,
      @NonNull MultiSelectChip classChips, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView assignmentRecycler, @NonNull RelativeLayout contentLayout,
      @NonNull NestedScrollView contentScroll, @NonNull MstTextInputLayout titleLayout,
      @NonNull MstTextInputLayout descriptionLayout, @NonNull MstTextInputLayout marksLayout,
      @NonNull TextView titleLabel, @NonNull TextView descriptionLabel,
      @NonNull TextView dueDateLabel, @NonNull TextView timeLabel, @NonNull TextView subjectLabel,
      @NonNull TextView attachmentLabel, @NonNull TextView linkLabel,
      @NonNull TextView pointsLabel, @NonNull TextView errorText, @NonNull TextView helperText,
      @NonNull TextView counterText, @NonNull TextView statusText, @NonNull TextView hintText,
      @NonNull TextView infoText, @NonNull TextView actionText, @NonNull TextView footerText,
      @NonNull TextView noteText) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.attachmentIcon = attachmentIcon;
    this.submitButton = submitButton;
    this.agreeCheckBox = agreeCheckBox;
    this.snackbarLayout = snackbarLayout;
    this.formLayout = formLayout;
    this.titleInput = titleInput;
    this.descriptionInput = descriptionInput;
    this.marksInput = marksInput;
    this.startDateInput = startDateInput;
    this.dueDateInput = dueDateInput;
    this.dueTimeInput = dueTimeInput;
    this.subjectDropdown = subjectDropdown;
    this.linkInput = linkInput;
    this.pointsInput = pointsInput;
    this.instructionsInput = instructionsInput;
    this.calendarIcon = calendarIcon;
    this.clockIcon = clockIcon;
    this.uploadIcon = uploadIcon;
    this.removeIcon = removeIcon;
    this.attachmentList = attachmentList;
    this.uploadCard = uploadCard;
    this.previewCard = previewCard;
    this.classChips = classChips;
    this.loadingBar = loadingBar;
    this.assignmentRecycler = assignmentRecycler;
    this.contentLayout = contentLayout;
    this.contentScroll = contentScroll;
    this.titleLayout = titleLayout;
    this.descriptionLayout = descriptionLayout;
    this.marksLayout = marksLayout;
    this.titleLabel = titleLabel;
    this.descriptionLabel = descriptionLabel;
    this.dueDateLabel = dueDateLabel;
    this.timeLabel = timeLabel;
    this.subjectLabel = subjectLabel;
    this.attachmentLabel = attachmentLabel;
    this.linkLabel = linkLabel;
    this.pointsLabel = pointsLabel;
    this.errorText = errorText;
    this.helperText = helperText;
    this.counterText = counterText;
    this.statusText = statusText;
    this.hintText = hintText;
    this.infoText = infoText;
    this.actionText = actionText;
    this.footerText = footerText;
    this.noteText = noteText;
  }

  /**
   * Returns rootView, not snackbarLayout, even though both are CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

}
