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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrodor.nepal.R;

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
  public final ComposeView Richtext;

  @NonNull
  public final ImageView btnAddClass;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final CheckBox checkBoxAvailableLater;

  /**
   * A second CoordinatorLayout, distinct from rootView. When Snackbar.make is handed a
   * CoordinatorLayout, it uses that view as the bar's parent, so passing this field places the bar
   * here rather than at the root.
   */
  @NonNull
  public final CoordinatorLayout clMain;

  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etGradingSystem;

  @NonNull
  public final TextInputEditText etLink;

  @NonNull
  public final TextInputEditText etResubmissionLimit;

  @NonNull
  public final TextInputEditText etTestPaper;

  @NonNull
  public final TextInputEditText etTestpaperName;

  /**
   * Unlike its neighbours this is an AutoCompleteTextView, not a TextInputEditText. Its choices
   * come from an adapter, not from typed text.
   */
  @NonNull
  public final AutoCompleteTextView etTimeZone;

  @NonNull
  public final TextInputEditText etTimezone;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputEditText etURL;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivRichTextAdd;

  @NonNull
  public final ImageView ivSelectClass;

  @NonNull
  public final LinearLayout llTurnitin;

  @NonNull
  public final MaterialCardView mcAssignmentForm;

  @NonNull
  public final MaterialCardView mcClasses;

  /**
   * The class selector has its own type, separate from the subject dropdown. Selections are read
   * from it, not from any text field.
   */
  @NonNull
  public final MultiSelectChip multiSelectClasses;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final NestedScrollView svMain;

  /**
   * Only the title, description and marks inputs have wrapper fields in this class. The date,
   * time, subject, link, points and instructions inputs are reachable only as the edit texts
   * above.
   */
  @NonNull
  public final MstTextInputLayout tilTestPaper;

  @NonNull
  public final MstTextInputLayout tilTestpaperName;

  @NonNull
  public final MstTextInputLayout tilTitle;

  /**
   * The seventeen TextView fields from here to tvDueAt share one type. Only their names tell them
   * apart.
   */
  @NonNull
  public final TextView tvFileSizeHelperUnused;

  @NonNull
  public final TextView tvAddAnother;

  @NonNull
  public final TextView tvAssignedTo;

  @NonNull
  public final TextView tvAssignmentDescription;

  @NonNull
  public final TextView tvAssignmentFile;

  @NonNull
  public final TextView tvAssignmentFrom;

  @NonNull
  public final TextView tvAssignmentHead;

  @NonNull
  public final TextView tvAssignmentTitle;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvAvailabilityDate;

  @NonNull
  public final TextView tvAvailabilityTime;

  @NonNull
  public final TextView tvAvailableAt;

  @NonNull
  public final TextView tvCreateRichTextForm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvDeadlineTime;

  @NonNull
  public final TextView tvDueAt;

  @NonNull
  public final TextView tvFileSizeHelper;
  @NonNull
  public final MaterialCheckBox cbTurnitinUnused;
  @NonNull
  public final MultiSelectChip chipClassesUnused;
  @NonNull
  public final MaterialCardView cvClassSpaceUnused;
  @NonNull
  public final MaterialCardView cvClassesUnused;
  @NonNull
  public final MaterialCardView cvRichTextFormUnused;
  @NonNull
  public final TextInputEditText editingUnused;
  @NonNull
  public final TextInputEditText etAssignmentDescriptionUnused;
  @NonNull
  public final TextInputEditText etAssignmentTitleUnused;
  @NonNull
  public final TextInputEditText etAvailabilityDateUnused;
  @NonNull
  public final TextInputEditText etAvailabilityTimeUnused;
  @NonNull
  public final TextInputEditText etAvailableDateUnused;
  @NonNull
  public final TextInputEditText etAvailableTimeUnused;
  @NonNull
  public final TextInputEditText etDeadlineUnused;
  @NonNull
  public final TextInputEditText etDeadlineDateUnused;
  @NonNull
  public final TextInputEditText etDeadlineTimeUnused;
  @NonNull
  public final ImageView ivAddUnused;
  @NonNull
  public final ImageView ivAttachUnused;
  @NonNull
  public final ImageView ivAttachmentUnused;
  @NonNull
  public final ImageView ivBackUnused;
  @NonNull
  public final LinearLayout llAvailableLaterUnused;
  @NonNull
  public final View richTextComposeViewUnused;
  @NonNull
  public final RecyclerView rvAssignmentFilesUnused;
  @NonNull
  public final NestedScrollView scrollViewUnused;
  @NonNull
  public final TextInputLayout tilAssignmentTitleUnused;
  @NonNull
  public final TextInputLayout tilAvailableDateUnused;
  @NonNull
  public final TextInputLayout tilAvailableTimeUnused;
  @NonNull
  public final TextInputLayout tilDescriptionUnused;
  @NonNull
  public final TextInputLayout tilGradingSystemUnused;
  @NonNull
  public final TextInputLayout tilResubmissionLimitUnused;
  @NonNull
  public final TextView tvGiveAssignmentToClass;
  @NonNull
  public final TextView tvGradingSystem;
  @NonNull
  public final TextView tvHeader;
  @NonNull
  public final TextView tvPlagiarismCheck;
  @NonNull
  public final TextView tvReminder;
  @NonNull
  public final TextView tvRichText;
  @NonNull
  public final TextView tvSchedule;
  @NonNull
  public final TextView tvSelectClasses;
  @NonNull
  public final TextView tvServiceType;
  @NonNull
  public final TextView tvStart;
  @NonNull
  public final TextView tvStartDate;
  @NonNull
  public final TextView tvTestpaperTitle;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvTimeZone;
  @NonNull
  public final TextView tvTimezone;
  @NonNull
  public final TextView tvTurnitin;

  @NonNull
  public final TextView cbAvailableLater;
  @NonNull
  public final MaterialCheckBox cbTurnitin;
  @NonNull
  public final MultiSelectChip chipClasses;
  @NonNull
  public final MaterialCardView cvClassSpace;
  @NonNull
  public final MaterialCardView cvClasses;
  @NonNull
  public final MaterialCardView cvRichTextForm;
  @NonNull
  public final TextInputEditText editing;
  @NonNull
  public final TextInputEditText etAssignmentDescription;
  @NonNull
  public final TextInputEditText etAssignmentTitle;
  @NonNull
  public final TextInputEditText etAvailabilityDate;
  @NonNull
  public final TextInputEditText etAvailabilityTime;
  @NonNull
  public final TextInputEditText etAvailableDate;
  @NonNull
  public final TextInputEditText etAvailableTime;
  @NonNull
  public final TextInputEditText etDeadline;
  @NonNull
  public final TextInputEditText etDeadlineDate;
  @NonNull
  public final TextInputEditText etDeadlineTime;
  @NonNull
  public final ImageView ivAdd;
  @NonNull
  public final ImageView ivAttach;
  @NonNull
  public final ImageView ivAttachment;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final LinearLayout llAvailableLater;
  @NonNull
  public final View richTextComposeView;
  @NonNull
  public final RecyclerView rvAssignmentFiles;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final TextInputLayout tilAssignmentTitle;
  @NonNull
  public final TextInputLayout tilAvailableDate;
  @NonNull
  public final TextInputLayout tilAvailableTime;
  @NonNull
  public final TextInputLayout tilDescription;
  @NonNull
  public final TextInputLayout tilGradingSystem;
  @NonNull
  public final TextInputLayout tilResubmissionLimit;

  /**
   * Takes 49 views by position. The nine TextInputEditText and seventeen TextView parameters each
   * sit in near-unbroken runs, so a shifted or swapped argument compiles and silently binds text
   * to the wrong view. Keep the order identical to the field list.
   */
  public FragmentGiveAssignmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView Richtext, @NonNull ImageView btnAddClass,
      @NonNull MaterialButton btnContinue, @NonNull CheckBox checkBoxAvailableLater,
      @NonNull CoordinatorLayout clMain, @NonNull LinearLayout coordinatorLayout,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etGradingSystem,
      @NonNull TextInputEditText etLink, @NonNull TextInputEditText etResubmissionLimit,
      @NonNull TextInputEditText etTestPaper, @NonNull TextInputEditText etTestpaperName,
      @NonNull AutoCompleteTextView etTimeZone, @NonNull TextInputEditText etTimezone,
      @NonNull TextInputEditText etTitle, @NonNull TextInputEditText etURL,
      @NonNull ImageView ivBackButton, @NonNull ImageView ivInfo, @NonNull ImageView ivRichTextAdd,
      @NonNull ImageView ivSelectClass, @NonNull LinearLayout llTurnitin,
      @NonNull MaterialCardView mcAssignmentForm, @NonNull MaterialCardView mcClasses,
      @NonNull MultiSelectChip multiSelectClasses, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvAttachments, @NonNull RelativeLayout contentLayout,
      @NonNull NestedScrollView svMain, @NonNull MstTextInputLayout tilTestPaper,
      @NonNull MstTextInputLayout tilTestpaperName, @NonNull MstTextInputLayout tilTitle,
      @NonNull TextView tvFileSizeHelperUnused, @NonNull TextView tvAddAnother,
      @NonNull TextView tvAssignedTo, @NonNull TextView tvAssignmentDescription, @NonNull TextView tvAssignmentFile,
      @NonNull TextView tvAssignmentFrom, @NonNull TextView tvAssignmentHead,
      @NonNull TextView tvAssignmentTitle, @NonNull TextView tvAttachment, @NonNull TextView tvAvailabilityDate,
      @NonNull TextView tvAvailabilityTime, @NonNull TextView tvAvailableAt, @NonNull TextView tvCreateRichTextForm,
      @NonNull TextView tvDate, @NonNull TextView tvDeadline, @NonNull TextView tvDeadlineTime,
      @NonNull TextView tvDueAt, @NonNull TextView tvFileSizeHelper, @NonNull MaterialCheckBox cbTurnitinUnused, @NonNull MultiSelectChip chipClassesUnused, @NonNull MaterialCardView cvClassSpaceUnused, @NonNull MaterialCardView cvClassesUnused, @NonNull MaterialCardView cvRichTextFormUnused, @NonNull TextInputEditText editingUnused, @NonNull TextInputEditText etAssignmentDescriptionUnused, @NonNull TextInputEditText etAssignmentTitleUnused, @NonNull TextInputEditText etAvailabilityDateUnused, @NonNull TextInputEditText etAvailabilityTimeUnused, @NonNull TextInputEditText etAvailableDateUnused, @NonNull TextInputEditText etAvailableTimeUnused, @NonNull TextInputEditText etDeadlineUnused, @NonNull TextInputEditText etDeadlineDateUnused, @NonNull TextInputEditText etDeadlineTimeUnused, @NonNull ImageView ivAddUnused, @NonNull ImageView ivAttachUnused, @NonNull ImageView ivAttachmentUnused, @NonNull ImageView ivBackUnused, @NonNull LinearLayout llAvailableLaterUnused, @NonNull View richTextComposeViewUnused, @NonNull RecyclerView rvAssignmentFilesUnused, @NonNull NestedScrollView scrollViewUnused, @NonNull TextInputLayout tilAssignmentTitleUnused, @NonNull TextInputLayout tilAvailableDateUnused, @NonNull TextInputLayout tilAvailableTimeUnused, @NonNull TextInputLayout tilDescriptionUnused, @NonNull TextInputLayout tilGradingSystemUnused, @NonNull TextInputLayout tilResubmissionLimitUnused, @NonNull TextView tvGiveAssignmentToClass, @NonNull TextView tvGradingSystem, @NonNull TextView tvHeader, @NonNull TextView tvPlagiarismCheck, @NonNull TextView tvReminder, @NonNull TextView tvRichText, @NonNull TextView tvSchedule, @NonNull TextView tvSelectClasses, @NonNull TextView tvServiceType, @NonNull TextView tvStart, @NonNull TextView tvStartDate, @NonNull TextView tvTestpaperTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeZone, @NonNull TextView tvTimezone, @NonNull TextView tvTurnitin, @NonNull TextView cbAvailableLater, @NonNull MaterialCheckBox cbTurnitin, @NonNull MultiSelectChip chipClasses, @NonNull MaterialCardView cvClassSpace, @NonNull MaterialCardView cvClasses, @NonNull MaterialCardView cvRichTextForm, @NonNull TextInputEditText editing, @NonNull TextInputEditText etAssignmentDescription, @NonNull TextInputEditText etAssignmentTitle, @NonNull TextInputEditText etAvailabilityDate, @NonNull TextInputEditText etAvailabilityTime, @NonNull TextInputEditText etAvailableDate, @NonNull TextInputEditText etAvailableTime, @NonNull TextInputEditText etDeadline, @NonNull TextInputEditText etDeadlineDate, @NonNull TextInputEditText etDeadlineTime, @NonNull ImageView ivAdd, @NonNull ImageView ivAttach, @NonNull ImageView ivAttachment, @NonNull ImageView ivBack, @NonNull LinearLayout llAvailableLater, @NonNull View richTextComposeView, @NonNull RecyclerView rvAssignmentFiles, @NonNull NestedScrollView scrollView, @NonNull TextInputLayout tilAssignmentTitle, @NonNull TextInputLayout tilAvailableDate, @NonNull TextInputLayout tilAvailableTime, @NonNull TextInputLayout tilDescription, @NonNull TextInputLayout tilGradingSystem, @NonNull TextInputLayout tilResubmissionLimit) {
    this.rootView = rootView;
    this.Richtext = Richtext;
    this.btnAddClass = btnAddClass;
    this.btnContinue = btnContinue;
    this.checkBoxAvailableLater = checkBoxAvailableLater;
    this.clMain = clMain;
    this.coordinatorLayout = coordinatorLayout;
    this.etDescription = etDescription;
    this.etGradingSystem = etGradingSystem;
    this.etLink = etLink;
    this.etResubmissionLimit = etResubmissionLimit;
    this.etTestPaper = etTestPaper;
    this.etTestpaperName = etTestpaperName;
    this.etTimeZone = etTimeZone;
    this.etTimezone = etTimezone;
    this.etTitle = etTitle;
    this.etURL = etURL;
    this.ivBackButton = ivBackButton;
    this.ivInfo = ivInfo;
    this.ivRichTextAdd = ivRichTextAdd;
    this.ivSelectClass = ivSelectClass;
    this.llTurnitin = llTurnitin;
    this.mcAssignmentForm = mcAssignmentForm;
    this.mcClasses = mcClasses;
    this.multiSelectClasses = multiSelectClasses;
    this.progressBar = progressBar;
    this.rvAttachments = rvAttachments;
    this.contentLayout = contentLayout;
    this.svMain = svMain;
    this.tilTestPaper = tilTestPaper;
    this.tilTestpaperName = tilTestpaperName;
    this.tilTitle = tilTitle;
    this.tvFileSizeHelperUnused = tvFileSizeHelperUnused;
    this.tvAddAnother = tvAddAnother;
    this.tvAssignedTo = tvAssignedTo;
    this.tvAssignmentDescription = tvAssignmentDescription;
    this.tvAssignmentFile = tvAssignmentFile;
    this.tvAssignmentFrom = tvAssignmentFrom;
    this.tvAssignmentHead = tvAssignmentHead;
    this.tvAssignmentTitle = tvAssignmentTitle;
    this.tvAttachment = tvAttachment;
    this.tvAvailabilityDate = tvAvailabilityDate;
    this.tvAvailabilityTime = tvAvailabilityTime;
    this.tvAvailableAt = tvAvailableAt;
    this.tvCreateRichTextForm = tvCreateRichTextForm;
    this.tvDate = tvDate;
    this.tvDeadline = tvDeadline;
    this.tvDeadlineTime = tvDeadlineTime;
    this.tvDueAt = tvDueAt;
    this.tvFileSizeHelper = tvFileSizeHelper;
    this.cbTurnitinUnused = cbTurnitinUnused;
    this.chipClassesUnused = chipClassesUnused;
    this.cvClassSpaceUnused = cvClassSpaceUnused;
    this.cvClassesUnused = cvClassesUnused;
    this.cvRichTextFormUnused = cvRichTextFormUnused;
    this.editingUnused = editingUnused;
    this.etAssignmentDescriptionUnused = etAssignmentDescriptionUnused;
    this.etAssignmentTitleUnused = etAssignmentTitleUnused;
    this.etAvailabilityDateUnused = etAvailabilityDateUnused;
    this.etAvailabilityTimeUnused = etAvailabilityTimeUnused;
    this.etAvailableDateUnused = etAvailableDateUnused;
    this.etAvailableTimeUnused = etAvailableTimeUnused;
    this.etDeadlineUnused = etDeadlineUnused;
    this.etDeadlineDateUnused = etDeadlineDateUnused;
    this.etDeadlineTimeUnused = etDeadlineTimeUnused;
    this.ivAddUnused = ivAddUnused;
    this.ivAttachUnused = ivAttachUnused;
    this.ivAttachmentUnused = ivAttachmentUnused;
    this.ivBackUnused = ivBackUnused;
    this.llAvailableLaterUnused = llAvailableLaterUnused;
    this.richTextComposeViewUnused = richTextComposeViewUnused;
    this.rvAssignmentFilesUnused = rvAssignmentFilesUnused;
    this.scrollViewUnused = scrollViewUnused;
    this.tilAssignmentTitleUnused = tilAssignmentTitleUnused;
    this.tilAvailableDateUnused = tilAvailableDateUnused;
    this.tilAvailableTimeUnused = tilAvailableTimeUnused;
    this.tilDescriptionUnused = tilDescriptionUnused;
    this.tilGradingSystemUnused = tilGradingSystemUnused;
    this.tilResubmissionLimitUnused = tilResubmissionLimitUnused;
    this.tvGiveAssignmentToClass = tvGiveAssignmentToClass;
    this.tvGradingSystem = tvGradingSystem;
    this.tvHeader = tvHeader;
    this.tvPlagiarismCheck = tvPlagiarismCheck;
    this.tvReminder = tvReminder;
    this.tvRichText = tvRichText;
    this.tvSchedule = tvSchedule;
    this.tvSelectClasses = tvSelectClasses;
    this.tvServiceType = tvServiceType;
    this.tvStart = tvStart;
    this.tvStartDate = tvStartDate;
    this.tvTestpaperTitle = tvTestpaperTitle;
    this.tvTime = tvTime;
    this.tvTimeZone = tvTimeZone;
    this.tvTimezone = tvTimezone;
    this.tvTurnitin = tvTurnitin;
    this.cbAvailableLater = cbAvailableLater;
    this.cbTurnitin = cbTurnitin;
    this.chipClasses = chipClasses;
    this.cvClassSpace = cvClassSpace;
    this.cvClasses = cvClasses;
    this.cvRichTextForm = cvRichTextForm;
    this.editing = editing;
    this.etAssignmentDescription = etAssignmentDescription;
    this.etAssignmentTitle = etAssignmentTitle;
    this.etAvailabilityDate = etAvailabilityDate;
    this.etAvailabilityTime = etAvailabilityTime;
    this.etAvailableDate = etAvailableDate;
    this.etAvailableTime = etAvailableTime;
    this.etDeadline = etDeadline;
    this.etDeadlineDate = etDeadlineDate;
    this.etDeadlineTime = etDeadlineTime;
    this.ivAdd = ivAdd;
    this.ivAttach = ivAttach;
    this.ivAttachment = ivAttachment;
    this.ivBack = ivBack;
    this.llAvailableLater = llAvailableLater;
    this.richTextComposeView = richTextComposeView;
    this.rvAssignmentFiles = rvAssignmentFiles;
    this.scrollView = scrollView;
    this.tilAssignmentTitle = tilAssignmentTitle;
    this.tilAvailableDate = tilAvailableDate;
    this.tilAvailableTime = tilAvailableTime;
    this.tilDescription = tilDescription;
    this.tilGradingSystem = tilGradingSystem;
    this.tilResubmissionLimit = tilResubmissionLimit;
  }

  /**
   * Returns rootView, not clMain, even though both are CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiveAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiveAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_give_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiveAssignmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Richtext;
      ComposeView Richtext = ViewBindings.findChildViewById(rootView, id);
      if (Richtext == null) {
        break missingId;
      }

      id = R.id.btnAddClass;
      ImageView btnAddClass = ViewBindings.findChildViewById(rootView, id);
      if (btnAddClass == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkBoxAvailableLater;
      CheckBox checkBoxAvailableLater = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAvailableLater == null) {
        break missingId;
      }

      id = R.id.clMain;
      CoordinatorLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      LinearLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etGradingSystem;
      TextInputEditText etGradingSystem = ViewBindings.findChildViewById(rootView, id);
      if (etGradingSystem == null) {
        break missingId;
      }

      id = R.id.etLink;
      TextInputEditText etLink = ViewBindings.findChildViewById(rootView, id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.etResubmissionLimit;
      TextInputEditText etResubmissionLimit = ViewBindings.findChildViewById(rootView, id);
      if (etResubmissionLimit == null) {
        break missingId;
      }

      id = R.id.etTestPaper;
      TextInputEditText etTestPaper = ViewBindings.findChildViewById(rootView, id);
      if (etTestPaper == null) {
        break missingId;
      }

      id = R.id.etTestpaperName;
      TextInputEditText etTestpaperName = ViewBindings.findChildViewById(rootView, id);
      if (etTestpaperName == null) {
        break missingId;
      }

      id = R.id.etTimeZone;
      AutoCompleteTextView etTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (etTimeZone == null) {
        break missingId;
      }

      id = R.id.etTimezone;
      TextInputEditText etTimezone = ViewBindings.findChildViewById(rootView, id);
      if (etTimezone == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.etURL;
      TextInputEditText etURL = ViewBindings.findChildViewById(rootView, id);
      if (etURL == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivRichTextAdd;
      ImageView ivRichTextAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivRichTextAdd == null) {
        break missingId;
      }

      id = R.id.ivSelectClass;
      ImageView ivSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectClass == null) {
        break missingId;
      }

      id = R.id.llTurnitin;
      LinearLayout llTurnitin = ViewBindings.findChildViewById(rootView, id);
      if (llTurnitin == null) {
        break missingId;
      }

      id = R.id.mcAssignmentForm;
      MaterialCardView mcAssignmentForm = ViewBindings.findChildViewById(rootView, id);
      if (mcAssignmentForm == null) {
        break missingId;
      }

      id = R.id.mcClasses;
      MaterialCardView mcClasses = ViewBindings.findChildViewById(rootView, id);
      if (mcClasses == null) {
        break missingId;
      }

      id = R.id.multiSelectClasses;
      MultiSelectChip multiSelectClasses = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectClasses == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvAttachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.svMain;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tilTestPaper;
      MstTextInputLayout tilTestPaper = ViewBindings.findChildViewById(rootView, id);
      if (tilTestPaper == null) {
        break missingId;
      }

      id = R.id.tilTestpaperName;
      MstTextInputLayout tilTestpaperName = ViewBindings.findChildViewById(rootView, id);
      if (tilTestpaperName == null) {
        break missingId;
      }

      id = R.id.tilTitle;
      MstTextInputLayout tilTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilTitle == null) {
        break missingId;
      }

      id = R.id.tvFileSizeHelper;
      TextView tvFileSizeHelperUnused = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeHelperUnused == null) {
        break missingId;
      }

      id = R.id.tvGiveAssignmentToClass;
      TextView tvAddAnother = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAnother == null) {
        break missingId;
      }

      id = R.id.tvGradingSystem;
      TextView tvAssignedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedTo == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvAssignmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentDescription == null) {
        break missingId;
      }

      id = R.id.tvPlagiarismCheck;
      TextView tvAssignmentFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentFile == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvAssignmentFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentFrom == null) {
        break missingId;
      }

      id = R.id.tvRichText;
      TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentHead == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvAssignmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectClasses;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvServiceType;
      TextView tvAvailabilityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilityDate == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvAvailabilityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilityTime == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvAvailableAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAt == null) {
        break missingId;
      }

      id = R.id.tvTestpaperTitle;
      TextView tvCreateRichTextForm = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRichTextForm == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTimeZone;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tvTimezone;
      TextView tvDeadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTime == null) {
        break missingId;
      }

      id = R.id.tvTurnitin;
      TextView tvDueAt = ViewBindings.findChildViewById(rootView, id);
      if (tvDueAt == null) {
        break missingId;
      }

      id = R.id.cbAvailableLater;
      TextView tvFileSizeHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeHelper == null) {
        break missingId;
      }

      id = R.id.cbTurnitin;
      MaterialCheckBox cbTurnitinUnused = ViewBindings.findChildViewById(rootView, id);
      if (cbTurnitinUnused == null) {
        break missingId;
      }

      id = R.id.chipClasses;
      MultiSelectChip chipClassesUnused = ViewBindings.findChildViewById(rootView, id);
      if (chipClassesUnused == null) {
        break missingId;
      }

      id = R.id.cvClassSpace;
      MaterialCardView cvClassSpaceUnused = ViewBindings.findChildViewById(rootView, id);
      if (cvClassSpaceUnused == null) {
        break missingId;
      }

      id = R.id.cvClasses;
      MaterialCardView cvClassesUnused = ViewBindings.findChildViewById(rootView, id);
      if (cvClassesUnused == null) {
        break missingId;
      }

      id = R.id.cvRichTextForm;
      MaterialCardView cvRichTextFormUnused = ViewBindings.findChildViewById(rootView, id);
      if (cvRichTextFormUnused == null) {
        break missingId;
      }

      id = R.id.editing;
      TextInputEditText editingUnused = ViewBindings.findChildViewById(rootView, id);
      if (editingUnused == null) {
        break missingId;
      }

      id = R.id.etAssignmentDescription;
      TextInputEditText etAssignmentDescriptionUnused = ViewBindings.findChildViewById(rootView, id);
      if (etAssignmentDescriptionUnused == null) {
        break missingId;
      }

      id = R.id.etAssignmentTitle;
      TextInputEditText etAssignmentTitleUnused = ViewBindings.findChildViewById(rootView, id);
      if (etAssignmentTitleUnused == null) {
        break missingId;
      }

      id = R.id.etAvailabilityDate;
      TextInputEditText etAvailabilityDateUnused = ViewBindings.findChildViewById(rootView, id);
      if (etAvailabilityDateUnused == null) {
        break missingId;
      }

      id = R.id.etAvailabilityTime;
      TextInputEditText etAvailabilityTimeUnused = ViewBindings.findChildViewById(rootView, id);
      if (etAvailabilityTimeUnused == null) {
        break missingId;
      }

      id = R.id.etAvailableDate;
      TextInputEditText etAvailableDateUnused = ViewBindings.findChildViewById(rootView, id);
      if (etAvailableDateUnused == null) {
        break missingId;
      }

      id = R.id.etAvailableTime;
      TextInputEditText etAvailableTimeUnused = ViewBindings.findChildViewById(rootView, id);
      if (etAvailableTimeUnused == null) {
        break missingId;
      }

      id = R.id.etDeadline;
      TextInputEditText etDeadlineUnused = ViewBindings.findChildViewById(rootView, id);
      if (etDeadlineUnused == null) {
        break missingId;
      }

      id = R.id.etDeadlineDate;
      TextInputEditText etDeadlineDateUnused = ViewBindings.findChildViewById(rootView, id);
      if (etDeadlineDateUnused == null) {
        break missingId;
      }

      id = R.id.etDeadlineTime;
      TextInputEditText etDeadlineTimeUnused = ViewBindings.findChildViewById(rootView, id);
      if (etDeadlineTimeUnused == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAddUnused = ViewBindings.findChildViewById(rootView, id);
      if (ivAddUnused == null) {
        break missingId;
      }

      id = R.id.ivAttach;
      ImageView ivAttachUnused = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachUnused == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      ImageView ivAttachmentUnused = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentUnused == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBackUnused = ViewBindings.findChildViewById(rootView, id);
      if (ivBackUnused == null) {
        break missingId;
      }

      id = R.id.llAvailableLater;
      LinearLayout llAvailableLaterUnused = ViewBindings.findChildViewById(rootView, id);
      if (llAvailableLaterUnused == null) {
        break missingId;
      }

      id = R.id.richTextComposeView;
      View richTextComposeViewUnused = ViewBindings.findChildViewById(rootView, id);
      if (richTextComposeViewUnused == null) {
        break missingId;
      }

      id = R.id.rvAssignmentFiles;
      RecyclerView rvAssignmentFilesUnused = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignmentFilesUnused == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollViewUnused = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewUnused == null) {
        break missingId;
      }

      id = R.id.tilAssignmentTitle;
      TextInputLayout tilAssignmentTitleUnused = ViewBindings.findChildViewById(rootView, id);
      if (tilAssignmentTitleUnused == null) {
        break missingId;
      }

      id = R.id.tilAvailableDate;
      TextInputLayout tilAvailableDateUnused = ViewBindings.findChildViewById(rootView, id);
      if (tilAvailableDateUnused == null) {
        break missingId;
      }

      id = R.id.tilAvailableTime;
      TextInputLayout tilAvailableTimeUnused = ViewBindings.findChildViewById(rootView, id);
      if (tilAvailableTimeUnused == null) {
        break missingId;
      }

      id = R.id.tilDescription;
      TextInputLayout tilDescriptionUnused = ViewBindings.findChildViewById(rootView, id);
      if (tilDescriptionUnused == null) {
        break missingId;
      }

      id = R.id.tilGradingSystem;
      TextInputLayout tilGradingSystemUnused = ViewBindings.findChildViewById(rootView, id);
      if (tilGradingSystemUnused == null) {
        break missingId;
      }

      id = R.id.tilResubmissionLimit;
      TextInputLayout tilResubmissionLimitUnused = ViewBindings.findChildViewById(rootView, id);
      if (tilResubmissionLimitUnused == null) {
        break missingId;
      }

      id = R.id.tvAddAnother;
      TextView tvGiveAssignmentToClass = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAssignmentToClass == null) {
        break missingId;
      }

      id = R.id.tvAssignedTo;
      TextView tvGradingSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvGradingSystem == null) {
        break missingId;
      }

      id = R.id.tvAssignmentDescription;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvAssignmentFile;
      TextView tvPlagiarismCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvPlagiarismCheck == null) {
        break missingId;
      }

      id = R.id.tvAssignmentFrom;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvAssignmentHead;
      TextView tvRichText = ViewBindings.findChildViewById(rootView, id);
      if (tvRichText == null) {
        break missingId;
      }

      id = R.id.tvAssignmentTitle;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      TextView tvSelectClasses = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClasses == null) {
        break missingId;
      }

      id = R.id.tvAvailabilityDate;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tvAvailabilityTime;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvAvailableAt;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvCreateRichTextForm;
      TextView tvTestpaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestpaperTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvDeadline;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tvDeadlineTime;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      id = R.id.tvDueAt;
      TextView tvTurnitin = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnitin == null) {
        break missingId;
      }

      return new FragmentGiveAssignmentBinding((CoordinatorLayout) rootView, Richtext, btnAddClass, btnContinue, checkBoxAvailableLater, clMain, coordinatorLayout, etDescription, etGradingSystem, etLink, etResubmissionLimit, etTestPaper, etTestpaperName, etTimeZone, etTimezone, etTitle, etURL, ivBackButton, ivInfo, ivRichTextAdd, ivSelectClass, llTurnitin, mcAssignmentForm, mcClasses, multiSelectClasses, progressBar, rvAttachments, contentLayout, svMain, tilTestPaper, tilTestpaperName, tilTitle, tvFileSizeHelperUnused, tvAddAnother, tvAssignedTo, tvAssignmentDescription, tvAssignmentFile, tvAssignmentFrom, tvAssignmentHead, tvAssignmentTitle, tvAttachment, tvAvailabilityDate, tvAvailabilityTime, tvAvailableAt, tvCreateRichTextForm, tvDate, tvDeadline, tvDeadlineTime, tvDueAt, tvFileSizeHelper, cbTurnitinUnused, chipClassesUnused, cvClassSpaceUnused, cvClassesUnused, cvRichTextFormUnused, editingUnused, etAssignmentDescriptionUnused, etAssignmentTitleUnused, etAvailabilityDateUnused, etAvailabilityTimeUnused, etAvailableDateUnused, etAvailableTimeUnused, etDeadlineUnused, etDeadlineDateUnused, etDeadlineTimeUnused, ivAddUnused, ivAttachUnused, ivAttachmentUnused, ivBackUnused, llAvailableLaterUnused, richTextComposeViewUnused, rvAssignmentFilesUnused, scrollViewUnused, tilAssignmentTitleUnused, tilAvailableDateUnused, tilAvailableTimeUnused, tilDescriptionUnused, tilGradingSystemUnused, tilResubmissionLimitUnused, tvGiveAssignmentToClass, tvGradingSystem, tvHeader, tvPlagiarismCheck, tvReminder, tvRichText, tvSchedule, tvSelectClasses, tvServiceType, tvStart, tvStartDate, tvTestpaperTitle, tvTime, tvTimeZone, tvTimezone, tvTurnitin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
