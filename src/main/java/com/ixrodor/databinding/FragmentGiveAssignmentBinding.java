/*
 * Binds the fragment_give_assignment layout, a CoordinatorLayout root with 94 required child views
 * of many kinds. They include text inputs and their layouts, image controls, cards, check boxes,
 * two MultiSelectChip components, two RecyclerViews, scroll containers, a ComposeView and a large
 * set of TextView labels. The inflate methods build the tree and pass the root to bind. bind looks
 * up every child by id in the order the fields are declared and stops at the first absent id with
 * a NullPointerException naming it. Once built, the object only holds final references.
 */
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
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

public final class FragmentGiveAssignmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A Compose host view. bind requires a ComposeView or a subclass here, unlike
   * richTextComposeView, which is accepted as any View.
   */
  @NonNull
  public final ComposeView Richtext;

  /**
   * Typed as ImageView despite the btn prefix, so only ImageView methods are available on it
   * without a cast.
   */
  @NonNull
  public final ImageView btnAddClass;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * A platform CheckBox. The similarly named cbAvailableLater is typed only as TextView, so this
   * is the field that exposes the CheckBox type.
   */
  @NonNull
  public final CheckBox checkBoxAvailableLater;

  /**
   * A CoordinatorLayout found among the root's descendants. It is a separate lookup from rootView,
   * which has the same type, and bind never compares the two.
   */
  @NonNull
  public final CoordinatorLayout clMain;

  /**
   * A LinearLayout despite its name; rootView and clMain are the two CoordinatorLayout fields.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText etDescription;

  /**
   * A MaterialAutoCompleteTextView, one of only two auto-complete inputs here along with
   * etTimeZone; the other et fields are TextInputEditText.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etGradingSystem;

  @NonNull
  public final TextInputEditText etLink;

  @NonNull
  public final TextInputEditText etResubmissionLimit;

  @NonNull
  public final TextInputEditText etTestPaper;

  @NonNull
  public final TextInputEditText etTestpaperName;

  /**
   * An AutoCompleteTextView under R.id.etTimeZone. etTimezone below differs only in the case of
   * one letter, has its own id and is a TextInputEditText. Mixing them up still compiles wherever
   * only TextView methods are used.
   */
  @NonNull
  public final AutoCompleteTextView etTimeZone;

  @NonNull
  public final TextInputEditText etTimezone;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputEditText etURL;

  /**
   * ivBackButton and ivBack are two separate ImageViews with different ids; both must be present
   * for bind to succeed.
   */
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
   * One of two MultiSelectChip fields; chipClasses is the other, each found by its own id.
   */
  @NonNull
  public final MultiSelectChip multiSelectClasses;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * svMain and scrollView are both NestedScrollView under different ids, so one can be used in
   * place of the other without any type error.
   */
  @NonNull
  public final NestedScrollView svMain;

  /**
   * tilTestPaper, tilTestpaperName and tilTitle are MstTextInputLayout. tilAssignmentTitle and the
   * five til fields after it are stock TextInputLayout. bind enforces each declared type
   * separately.
   */
  @NonNull
  public final MstTextInputLayout tilTestPaper;

  @NonNull
  public final MstTextInputLayout tilTestpaperName;

  @NonNull
  public final MstTextInputLayout tilTitle;

  /**
   * The seventeen TextView fields from here to tvTurnitin share one type. Only their names tell them
   * apart.
   */
  @NonNull
  public final TextView tvFileSizeHelper;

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

  /**
   * tvTimeZone and tvTimezone are distinct TextViews whose ids differ only in letter case. As with
   * the et pair, only the id in bind tells them apart.
   */
  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final TextView tvTimezone;

  @NonNull
  public final TextView tvTurnitin;

  /**
   * A TextView, not a check box, despite the cb prefix. bind casts the view under
   * R.id.cbAvailableLater to TextView only, so a CheckBox there would pass, being a TextView
   * subclass, but would be stored without its CheckBox type.
   */
  @NonNull
  public final TextView cbAvailableLater;
  /**
   * A MaterialCheckBox, the check box class from the Material components library; compare
   * checkBoxAvailableLater, a platform CheckBox.
   */
  @NonNull
  public final MaterialCheckBox cbTurnitin;
  @NonNull
  public final MultiSelectChip chipClasses;
  /**
   * cvClassSpace, cvClasses, cvRichTextForm, mcAssignmentForm and mcClasses are all
   * MaterialCardView; only their names and ids separate them.
   */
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
  /**
   * etAvailabilityDate, etAvailabilityTime, etAvailableDate and etAvailableTime are four
   * TextInputEditText fields with near-identical names and separate ids. etDeadline,
   * etDeadlineDate and etDeadlineTime are three more of the same type.
   */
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
  /**
   * Declared as View even though Richtext is a ComposeView. bind applies no narrower cast, so any
   * Compose-specific call needs the caller to cast.
   */
  @NonNull
  public final View richTextComposeView;
  /**
   * A second RecyclerView beside rvAttachments; both are required, and each is found by its own
   * id.
   */
  @NonNull
  public final RecyclerView rvAssignmentFiles;
  @NonNull
  public final NestedScrollView scrollView;
  /**
   * A stock TextInputLayout. The six til fields from here on accept any TextInputLayout or
   * subclass, while the earlier three require MstTextInputLayout.
   */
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
   * The TextView run from tvAddAnother to tvDueAt repeats the earlier pattern: sixteen fields of
   * one type, told apart only by the ids in bind.
   */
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

  /**
   * Takes the root plus 94 views, in field order. With this many same-typed neighbours, a shifted
   * argument compiles and binds views to the wrong fields. bind passes them in the exact order it
   * looks them up.
   */
  public FragmentGiveAssignmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView Richtext, @NonNull ImageView btnAddClass,
      @NonNull MaterialButton btnContinue, @NonNull CheckBox checkBoxAvailableLater,
      @NonNull CoordinatorLayout clMain, @NonNull LinearLayout coordinatorLayout,
      @NonNull TextInputEditText etDescription, @NonNull MaterialAutoCompleteTextView etGradingSystem,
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
      @NonNull TextView tvFileSizeHelper, @NonNull TextView tvGiveAssignmentToClass,
      @NonNull TextView tvGradingSystem, @NonNull TextView tvHeader, @NonNull TextView tvPlagiarismCheck,
      @NonNull TextView tvReminder, @NonNull TextView tvRichText,
      @NonNull TextView tvSchedule, @NonNull TextView tvSelectClasses, @NonNull TextView tvServiceType,
      @NonNull TextView tvStart, @NonNull TextView tvStartDate, @NonNull TextView tvTestpaperTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTimeZone, @NonNull TextView tvTimezone,
      @NonNull TextView tvTurnitin, @NonNull TextView cbAvailableLater, @NonNull MaterialCheckBox cbTurnitin, @NonNull MultiSelectChip chipClasses, @NonNull MaterialCardView cvClassSpace, @NonNull MaterialCardView cvClasses, @NonNull MaterialCardView cvRichTextForm, @NonNull TextInputEditText editing, @NonNull TextInputEditText etAssignmentDescription, @NonNull TextInputEditText etAssignmentTitle, @NonNull TextInputEditText etAvailabilityDate, @NonNull TextInputEditText etAvailabilityTime, @NonNull TextInputEditText etAvailableDate, @NonNull TextInputEditText etAvailableTime, @NonNull TextInputEditText etDeadline, @NonNull TextInputEditText etDeadlineDate, @NonNull TextInputEditText etDeadlineTime, @NonNull ImageView ivAdd, @NonNull ImageView ivAttach, @NonNull ImageView ivAttachment, @NonNull ImageView ivBack, @NonNull LinearLayout llAvailableLater, @NonNull View richTextComposeView, @NonNull RecyclerView rvAssignmentFiles, @NonNull NestedScrollView scrollView, @NonNull TextInputLayout tilAssignmentTitle, @NonNull TextInputLayout tilAvailableDate, @NonNull TextInputLayout tilAvailableTime, @NonNull TextInputLayout tilDescription, @NonNull TextInputLayout tilGradingSystem, @NonNull TextInputLayout tilResubmissionLimit, @NonNull TextView tvAddAnother, @NonNull TextView tvAssignedTo, @NonNull TextView tvAssignmentDescription, @NonNull TextView tvAssignmentFile, @NonNull TextView tvAssignmentFrom, @NonNull TextView tvAssignmentHead, @NonNull TextView tvAssignmentTitle, @NonNull TextView tvAttachment, @NonNull TextView tvAvailabilityDate, @NonNull TextView tvAvailabilityTime, @NonNull TextView tvAvailableAt, @NonNull TextView tvCreateRichTextForm, @NonNull TextView tvDate, @NonNull TextView tvDeadline, @NonNull TextView tvDeadlineTime, @NonNull TextView tvDueAt) {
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
    this.tvFileSizeHelper = tvFileSizeHelper;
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
    // Inflates with no parent and no attaching, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiveAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of LayoutInflater so that the returned view is the layout's
    // CoordinatorLayout root, which bind casts, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_give_assignment, parent, false);
    // A true flag requires a non-null parent; with null, addView throws a NullPointerException
    // before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiveAssignmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs all 94 lookups in field order, each setting id before searching.
    // Example: if only tvDueAt is missing, all 93 earlier lookups run and succeed, then the last
    // one breaks and the message names tvDueAt. If etLink is also missing, the search stops at
    // etLink, and tvDueAt is never reached.
    missingId: {
      id = R.id.Richtext;
      // The result is cast to ComposeView when assigned. A view of another class under
      // R.id.Richtext throws a ClassCastException instead of breaking out.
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
      // Cast-checked against CheckBox. A MaterialCheckBox placed under this id would also pass,
      // since it extends CheckBox.
      CheckBox checkBoxAvailableLater = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAvailableLater == null) {
        break missingId;
      }

      id = R.id.clMain;
      // Must be a CoordinatorLayout among the root's descendants; the lookup never yields
      // rootView's own reference for this field.
      CoordinatorLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      // Cast to LinearLayout. Only the view class counts for this check; the id's name plays no
      // part.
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
      MaterialAutoCompleteTextView etGradingSystem = ViewBindings.findChildViewById(rootView, id);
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
      // First of the case-differing pair: R.id.etTimeZone must resolve to an AutoCompleteTextView,
      // or this assignment throws a ClassCastException.
      AutoCompleteTextView etTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (etTimeZone == null) {
        break missingId;
      }

      id = R.id.etTimezone;
      // R.id.etTimezone must resolve to a TextInputEditText. Neither class extends the other, so
      // swapping the two ids in the layout fails the etTimeZone cast first.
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
      // MultiSelectChip is a custom component; the view under this id must be that class or a
      // subclass.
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
      TextView tvFileSizeHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeHelper == null) {
        break missingId;
      }

      id = R.id.tvGiveAssignmentToClass;
      TextView tvGiveAssignmentToClass = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAssignmentToClass == null) {
        break missingId;
      }

      id = R.id.tvGradingSystem;
      TextView tvGradingSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvGradingSystem == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPlagiarismCheck;
      TextView tvPlagiarismCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvPlagiarismCheck == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvRichText;
      TextView tvRichText = ViewBindings.findChildViewById(rootView, id);
      if (tvRichText == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvSelectClasses;
      TextView tvSelectClasses = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClasses == null) {
        break missingId;
      }

      id = R.id.tvServiceType;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTestpaperTitle;
      TextView tvTestpaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestpaperTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeZone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tvTimezone;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      id = R.id.tvTurnitin;
      TextView tvTurnitin = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnitin == null) {
        break missingId;
      }

      id = R.id.cbAvailableLater;
      // A broad check: TextView is the base of many widget classes, so this cast rejects only
      // views that are not text views at all.
      TextView cbAvailableLater = ViewBindings.findChildViewById(rootView, id);
      if (cbAvailableLater == null) {
        break missingId;
      }

      id = R.id.cbTurnitin;
      MaterialCheckBox cbTurnitin = ViewBindings.findChildViewById(rootView, id);
      if (cbTurnitin == null) {
        break missingId;
      }

      id = R.id.chipClasses;
      MultiSelectChip chipClasses = ViewBindings.findChildViewById(rootView, id);
      if (chipClasses == null) {
        break missingId;
      }

      id = R.id.cvClassSpace;
      MaterialCardView cvClassSpace = ViewBindings.findChildViewById(rootView, id);
      if (cvClassSpace == null) {
        break missingId;
      }

      id = R.id.cvClasses;
      MaterialCardView cvClasses = ViewBindings.findChildViewById(rootView, id);
      if (cvClasses == null) {
        break missingId;
      }

      id = R.id.cvRichTextForm;
      MaterialCardView cvRichTextForm = ViewBindings.findChildViewById(rootView, id);
      if (cvRichTextForm == null) {
        break missingId;
      }

      id = R.id.editing;
      TextInputEditText editing = ViewBindings.findChildViewById(rootView, id);
      if (editing == null) {
        break missingId;
      }

      id = R.id.etAssignmentDescription;
      TextInputEditText etAssignmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (etAssignmentDescription == null) {
        break missingId;
      }

      id = R.id.etAssignmentTitle;
      TextInputEditText etAssignmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (etAssignmentTitle == null) {
        break missingId;
      }

      id = R.id.etAvailabilityDate;
      TextInputEditText etAvailabilityDate = ViewBindings.findChildViewById(rootView, id);
      if (etAvailabilityDate == null) {
        break missingId;
      }

      id = R.id.etAvailabilityTime;
      TextInputEditText etAvailabilityTime = ViewBindings.findChildViewById(rootView, id);
      if (etAvailabilityTime == null) {
        break missingId;
      }

      id = R.id.etAvailableDate;
      TextInputEditText etAvailableDate = ViewBindings.findChildViewById(rootView, id);
      if (etAvailableDate == null) {
        break missingId;
      }

      id = R.id.etAvailableTime;
      TextInputEditText etAvailableTime = ViewBindings.findChildViewById(rootView, id);
      if (etAvailableTime == null) {
        break missingId;
      }

      id = R.id.etDeadline;
      TextInputEditText etDeadline = ViewBindings.findChildViewById(rootView, id);
      if (etDeadline == null) {
        break missingId;
      }

      id = R.id.etDeadlineDate;
      TextInputEditText etDeadlineDate = ViewBindings.findChildViewById(rootView, id);
      if (etDeadlineDate == null) {
        break missingId;
      }

      id = R.id.etDeadlineTime;
      TextInputEditText etDeadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (etDeadlineTime == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAttach;
      ImageView ivAttach = ViewBindings.findChildViewById(rootView, id);
      if (ivAttach == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAvailableLater;
      LinearLayout llAvailableLater = ViewBindings.findChildViewById(rootView, id);
      if (llAvailableLater == null) {
        break missingId;
      }

      id = R.id.richTextComposeView;
      // Typed as View, so this lookup only checks that the id is present; nothing about the
      // Compose type is enforced here.
      View richTextComposeView = ViewBindings.findChildViewById(rootView, id);
      if (richTextComposeView == null) {
        break missingId;
      }

      id = R.id.rvAssignmentFiles;
      RecyclerView rvAssignmentFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignmentFiles == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilAssignmentTitle;
      TextInputLayout tilAssignmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilAssignmentTitle == null) {
        break missingId;
      }

      id = R.id.tilAvailableDate;
      TextInputLayout tilAvailableDate = ViewBindings.findChildViewById(rootView, id);
      if (tilAvailableDate == null) {
        break missingId;
      }

      id = R.id.tilAvailableTime;
      TextInputLayout tilAvailableTime = ViewBindings.findChildViewById(rootView, id);
      if (tilAvailableTime == null) {
        break missingId;
      }

      id = R.id.tilDescription;
      TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.tilGradingSystem;
      TextInputLayout tilGradingSystem = ViewBindings.findChildViewById(rootView, id);
      if (tilGradingSystem == null) {
        break missingId;
      }

      id = R.id.tilResubmissionLimit;
      TextInputLayout tilResubmissionLimit = ViewBindings.findChildViewById(rootView, id);
      if (tilResubmissionLimit == null) {
        break missingId;
      }

      id = R.id.tvAddAnother;
      TextView tvAddAnother = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAnother == null) {
        break missingId;
      }

      id = R.id.tvAssignedTo;
      TextView tvAssignedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedTo == null) {
        break missingId;
      }

      id = R.id.tvAssignmentDescription;
      TextView tvAssignmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentDescription == null) {
        break missingId;
      }

      id = R.id.tvAssignmentFile;
      TextView tvAssignmentFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentFile == null) {
        break missingId;
      }

      id = R.id.tvAssignmentFrom;
      TextView tvAssignmentFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentFrom == null) {
        break missingId;
      }

      id = R.id.tvAssignmentHead;
      TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentHead == null) {
        break missingId;
      }

      id = R.id.tvAssignmentTitle;
      TextView tvAssignmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentTitle == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvAvailabilityDate;
      TextView tvAvailabilityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilityDate == null) {
        break missingId;
      }

      id = R.id.tvAvailabilityTime;
      TextView tvAvailabilityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilityTime == null) {
        break missingId;
      }

      id = R.id.tvAvailableAt;
      TextView tvAvailableAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAt == null) {
        break missingId;
      }

      id = R.id.tvCreateRichTextForm;
      TextView tvCreateRichTextForm = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRichTextForm == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDeadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tvDeadlineTime;
      TextView tvDeadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTime == null) {
        break missingId;
      }

      id = R.id.tvDueAt;
      TextView tvDueAt = ViewBindings.findChildViewById(rootView, id);
      if (tvDueAt == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout comes only here, after every child is found. A wrong
      // root type therefore shows up as a ClassCastException only when all 94 lookups succeed.
      return new FragmentGiveAssignmentBinding((CoordinatorLayout) rootView, Richtext, btnAddClass, btnContinue, checkBoxAvailableLater, clMain, coordinatorLayout, etDescription, etGradingSystem, etLink, etResubmissionLimit, etTestPaper, etTestpaperName, etTimeZone, etTimezone, etTitle, etURL, ivBackButton, ivInfo, ivRichTextAdd, ivSelectClass, llTurnitin, mcAssignmentForm, mcClasses, multiSelectClasses, progressBar, rvAttachments, contentLayout, svMain, tilTestPaper, tilTestpaperName, tilTitle, tvFileSizeHelper, tvGiveAssignmentToClass, tvGradingSystem, tvHeader, tvPlagiarismCheck, tvReminder, tvRichText, tvSchedule, tvSelectClasses, tvServiceType, tvStart, tvStartDate, tvTestpaperTitle, tvTime, tvTimeZone, tvTimezone, tvTurnitin, cbAvailableLater, cbTurnitin, chipClasses, cvClassSpace, cvClasses, cvRichTextForm, editing, etAssignmentDescription, etAssignmentTitle, etAvailabilityDate, etAvailabilityTime, etAvailableDate, etAvailableTime, etDeadline, etDeadlineDate, etDeadlineTime, ivAdd, ivAttach, ivAttachment, ivBack, llAvailableLater, richTextComposeView, rvAssignmentFiles, scrollView, tilAssignmentTitle, tilAvailableDate, tilAvailableTime, tilDescription, tilGradingSystem, tilResubmissionLimit, tvAddAnother, tvAssignedTo, tvAssignmentDescription, tvAssignmentFile, tvAssignmentFrom, tvAssignmentHead, tvAssignmentTitle, tvAttachment, tvAvailabilityDate, tvAvailabilityTime, tvAvailableAt, tvCreateRichTextForm, tvDate, tvDeadline, tvDeadlineTime, tvDueAt);
    }
    // id still holds the failing id, because every assignment to id comes directly before its own
    // lookup and break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
