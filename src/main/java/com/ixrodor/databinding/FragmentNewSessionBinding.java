/*
 * Holds the views of the fragment_new_session layout: one nested binding for an included week-day
 * layout, dozens of typed child views, and a few extra names that point at views it already holds.
 * bind walks the ids in a fixed order, stops at the first missing one and throws with its resource
 * name, and calls the constructor only once every required view has been found. The constructor,
 * besides storing what it is given, aliases three fields to views passed in and runs two further
 * unchecked lookups on the root, so for an instance made by bind only those two fields can be
 * null. inflate only produces the tree and delegates to bind.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrodor.components.MultiSelectChip;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentNewSessionBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etURL;

  /**
   * Holds a nested binding rather than a View: bind finds the included root by id and wraps it
   * with WeekDayLayoutBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final WeekDayLayoutBinding weekDayLayout;

  /**
   * Declared with its fully qualified class name instead of an import; the constructor also stores
   * this same object in inputLayout1.
   */
  @NonNull
  public final com.ixrodor.components.MstTextInputLayout tilInClassSessionDescription;

  @NonNull
  public final ImageView ivBackButton;

  /**
   * Three MaterialButton fields in a row; like the other same-typed groups, they are kept apart
   * only by argument position in the constructor call.
   */
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnAddClass;

  @NonNull
  public final MaterialButton btnAddStudent;

  @NonNull
  public final ImageView ivAttachment;

  /**
   * Six MaterialCardView fields are held in all, mcOnetime, mcRepeat, mcClasses, cvClassSpace,
   * cvStudentSpace and mcUpload, each from its own checked lookup.
   */
  @NonNull
  public final MaterialCardView mcOnetime;

  @NonNull
  public final MaterialCardView mcRepeat;

  /**
   * The constructor stores this same instance in nameInput as well.
   */
  @NonNull
  public final TextInputEditText etDeadline;

  /**
   * etStartTime and etEndTime are separate views with no alias, unlike etDeadline and
   * etSessionRepeatEndDate.
   */
  @NonNull
  public final TextInputEditText etStartTime;

  @NonNull
  public final TextInputEditText etEndTime;

  @NonNull
  public final TextInputEditText etSessionRepeatEndDate;

  /** The start and end date fields under the names the date picker callback reads. */
  public final TextInputEditText nameInput;

  /**
   * Set from the etSessionRepeatEndDate argument rather than looked up, so it is the same object
   * and is non-null when built by bind, though it carries no nullness annotation.
   */
  public final TextInputEditText input7;

  @NonNull
  public final TextInputEditText etTimeZone;

  /**
   * etSessionFor, etSessionType and etSessionClass are separate lookups whose ids must resolve to
   * MaterialAutoCompleteTextView, or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etSessionFor;

  @NonNull
  public final MaterialAutoCompleteTextView etSessionType;

  /**
   * The run of TextView fields from here to tvSessionFile share one type, so their positions in
   * the constructor call are the only thing keeping each view in its own field.
   */
  @NonNull
  public final TextView tvSessionFor;

  @NonNull
  public final TextView tvForClasses;

  @NonNull
  public final TextView tvSessionClass;

  @NonNull
  public final TextView tvSelectClasses;

  @NonNull
  public final TextView tvForStudents;

  @NonNull
  public final TextView tvSelectStudents;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvSessionType;

  @NonNull
  public final TextView tvPasscode;

  @NonNull
  public final TextView tvMeetLink;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvOneTimeSession;

  @NonNull
  public final TextView tvRepeatSession;

  @NonNull
  public final TextView tvRepeatDays;

  @NonNull
  public final TextView tvSessionEnd;

  @NonNull
  public final TextView tvInClassDescription;

  @NonNull
  public final TextView tvSessionFile;

  @NonNull
  public final TextInputEditText etSessionName;

  @NonNull
  public final TextInputEditText etPasscode;

  @NonNull
  public final TextInputEditText etMeetLink;

  @NonNull
  public final TextInputEditText etInClassDescription;

  /**
   * multiSelectChip, multiSelectClasses and multiSelectStudentBox are all MultiSelectChip;
   * swapping two of them in the constructor call would still compile.
   */
  @NonNull
  public final MultiSelectChip multiSelectChip;

  @NonNull
  public final MultiSelectChip multiSelectClasses;

  @NonNull
  public final MaterialCardView mcClasses;

  @NonNull
  public final MultiSelectChip multiSelectStudentBox;

  /**
   * tilSessionClass, tilSessionFor, tilSessionType and tilMeetLink are the four required
   * TextInputLayout fields; inputLayout2 and inputLayout5 share the type but are optional.
   */
  @NonNull
  public final TextInputLayout tilSessionClass;

  @NonNull
  public final MaterialAutoCompleteTextView etSessionClass;

  /**
   * A CoordinatorLayout found by id; it is a different object from rootView, which is the
   * ConstraintLayout passed to bind.
   */
  @NonNull
  public final CoordinatorLayout clMain;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final TextView tvAssignmentHead;

  @NonNull
  public final MaterialCardView cvClassSpace;

  @NonNull
  public final MaterialCardView cvStudentSpace;

  @NonNull
  public final TextInputLayout tilSessionFor;

  @NonNull
  public final TextInputLayout tilSessionType;

  /**
   * svWeekdays and svMain, declared further down, are both NestedScrollView, so their order in the
   * constructor call keeps them apart.
   */
  @NonNull
  public final NestedScrollView svWeekdays;

  @NonNull
  public final RecyclerView rvAssignmentFiles;

  @NonNull
  public final TextView tvFileSizeHelper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextInputLayout tilMeetLink;

  @NonNull
  public final LinearLayout llAssignmentFiles;

  @NonNull
  public final MaterialCardView mcUpload;

  /**
   * Marked nullable, yet the constructor always sets it to the tilInClassSessionDescription
   * argument, so for an instance from bind it is non-null.
   */
  @Nullable
  public final TextInputLayout inputLayout1;

  /**
   * Filled by an unchecked findViewById in the constructor, so it is null when the tree has no
   * view with this id; callers must test it before use.
   */
  @Nullable
  public final TextInputLayout inputLayout2;

  /**
   * Same unchecked lookup as inputLayout2; a view found under this id that is not a
   * TextInputLayout makes the constructor throw ClassCastException.
   */
  @Nullable
  public final TextInputLayout inputLayout5;

  /**
   * Unlike the other constructors shown, this one reads the view tree itself: inputLayout2 and
   * inputLayout5 are looked up under rootView, so a root from another layout leaves them null
   * rather than failing.
   */
  public FragmentNewSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etURL,
      @NonNull WeekDayLayoutBinding weekDayLayout,
      @NonNull com.ixrodor.components.MstTextInputLayout tilInClassSessionDescription,
      @NonNull ImageView ivBackButton,
      @NonNull MaterialButton btnContinue,
      @NonNull MaterialButton btnAddClass,
      @NonNull MaterialButton btnAddStudent,
      @NonNull ImageView ivAttachment,
      @NonNull MaterialCardView mcOnetime,
      @NonNull MaterialCardView mcRepeat,
      @NonNull TextInputEditText etDeadline,
      @NonNull TextInputEditText etStartTime,
      @NonNull TextInputEditText etEndTime,
      @NonNull TextInputEditText etSessionRepeatEndDate,
      @NonNull TextInputEditText etTimeZone,
      @NonNull MaterialAutoCompleteTextView etSessionFor,
      @NonNull MaterialAutoCompleteTextView etSessionType,
      @NonNull TextView tvSessionFor,
      @NonNull TextView tvForClasses,
      @NonNull TextView tvSessionClass,
      @NonNull TextView tvSelectClasses,
      @NonNull TextView tvForStudents,
      @NonNull TextView tvSelectStudents,
      @NonNull TextView tvSessionName,
      @NonNull TextView tvSessionType,
      @NonNull TextView tvPasscode,
      @NonNull TextView tvMeetLink,
      @NonNull TextView tvDeadline,
      @NonNull TextView tvTimeZone,
      @NonNull TextView tvStartTime,
      @NonNull TextView tvEndTime,
      @NonNull TextView tvRepeat,
      @NonNull TextView tvOneTimeSession,
      @NonNull TextView tvRepeatSession,
      @NonNull TextView tvRepeatDays,
      @NonNull TextView tvSessionEnd,
      @NonNull TextView tvInClassDescription,
      @NonNull TextView tvSessionFile,
      @NonNull TextInputEditText etSessionName,
      @NonNull TextInputEditText etPasscode,
      @NonNull TextInputEditText etMeetLink,
      @NonNull TextInputEditText etInClassDescription,
      @NonNull MultiSelectChip multiSelectChip,
      @NonNull MultiSelectChip multiSelectClasses,
      @NonNull MaterialCardView mcClasses,
      @NonNull MultiSelectChip multiSelectStudentBox,
      @NonNull TextInputLayout tilSessionClass,
      @NonNull MaterialAutoCompleteTextView etSessionClass,
      @NonNull CoordinatorLayout clMain,
      @NonNull LinearLayout llRepeat,
      @NonNull TextView tvAssignmentHead,
      @NonNull MaterialCardView cvClassSpace,
      @NonNull MaterialCardView cvStudentSpace,
      @NonNull TextInputLayout tilSessionFor,
      @NonNull TextInputLayout tilSessionType,
      @NonNull NestedScrollView svWeekdays,
      @NonNull RecyclerView rvAssignmentFiles,
      @NonNull TextView tvFileSizeHelper,
      @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView svMain,
      @NonNull TextInputLayout tilMeetLink,
      @NonNull LinearLayout llAssignmentFiles,
      @NonNull MaterialCardView mcUpload) {
    // Plain reference copies first; the aliases and unchecked lookups come after, and none of them
    // alters a field set earlier.
    this.rootView = rootView;
    this.etURL = etURL;
    this.weekDayLayout = weekDayLayout;
    this.tilInClassSessionDescription = tilInClassSessionDescription;
    this.ivBackButton = ivBackButton;
    this.btnContinue = btnContinue;
    this.btnAddClass = btnAddClass;
    this.btnAddStudent = btnAddStudent;
    this.ivAttachment = ivAttachment;
    this.mcOnetime = mcOnetime;
    this.mcRepeat = mcRepeat;
    this.etDeadline = etDeadline;
    this.etStartTime = etStartTime;
    this.etEndTime = etEndTime;
    this.etSessionRepeatEndDate = etSessionRepeatEndDate;
    // No lookup here: the field shares the object passed as etDeadline, so text set through either
    // name shows in the one view.
    this.nameInput = etDeadline;
    // Likewise input7 is the etSessionRepeatEndDate view itself, not a copy.
    this.input7 = etSessionRepeatEndDate;
    this.etTimeZone = etTimeZone;
    this.etSessionFor = etSessionFor;
    this.etSessionType = etSessionType;
    this.tvSessionFor = tvSessionFor;
    this.tvForClasses = tvForClasses;
    this.tvSessionClass = tvSessionClass;
    this.tvSelectClasses = tvSelectClasses;
    this.tvForStudents = tvForStudents;
    this.tvSelectStudents = tvSelectStudents;
    this.tvSessionName = tvSessionName;
    this.tvSessionType = tvSessionType;
    this.tvPasscode = tvPasscode;
    this.tvMeetLink = tvMeetLink;
    this.tvDeadline = tvDeadline;
    this.tvTimeZone = tvTimeZone;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.tvRepeat = tvRepeat;
    this.tvOneTimeSession = tvOneTimeSession;
    this.tvRepeatSession = tvRepeatSession;
    this.tvRepeatDays = tvRepeatDays;
    this.tvSessionEnd = tvSessionEnd;
    this.tvInClassDescription = tvInClassDescription;
    this.tvSessionFile = tvSessionFile;
    this.etSessionName = etSessionName;
    this.etPasscode = etPasscode;
    this.etMeetLink = etMeetLink;
    this.etInClassDescription = etInClassDescription;
    this.multiSelectChip = multiSelectChip;
    this.multiSelectClasses = multiSelectClasses;
    this.mcClasses = mcClasses;
    this.multiSelectStudentBox = multiSelectStudentBox;
    this.tilSessionClass = tilSessionClass;
    this.etSessionClass = etSessionClass;
    this.clMain = clMain;
    this.llRepeat = llRepeat;
    this.tvAssignmentHead = tvAssignmentHead;
    this.cvClassSpace = cvClassSpace;
    this.cvStudentSpace = cvStudentSpace;
    this.tilSessionFor = tilSessionFor;
    this.tilSessionType = tilSessionType;
    this.svWeekdays = svWeekdays;
    this.rvAssignmentFiles = rvAssignmentFiles;
    this.tvFileSizeHelper = tvFileSizeHelper;
    this.progressBar = progressBar;
    this.svMain = svMain;
    this.tilMeetLink = tilMeetLink;
    this.llAssignmentFiles = llAssignmentFiles;
    this.mcUpload = mcUpload;
    // ValidationList's name for the description's layout, which also caps the description.
    this.inputLayout1 = tilInClassSessionDescription;
    // findViewById returns null on no match, and nothing here turns that into an exception, unlike
    // the checked lookups in bind.
    this.inputLayout2 = rootView.findViewById(R.id.inputLayout2);
    // Runs after every other field is set; a ClassCastException from these two lookups is the only
    // way the constructor can fail on a tree that bind already accepted.
    this.inputLayout5 = rootView.findViewById(R.id.inputLayout5);
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSessionBinding bind(@NonNull View rootView) {
    // Each step writes the id before its lookup, so a break leaves id naming the first missing
    // view: with etURL present and the weekDayLayout view absent, the message names
    // R.id.weekDayLayout.
    int id;
    missingId: {
      id = R.id.etURL;
      // findChildViewById is generic, so the cast to TextInputEditText happens at this assignment;
      // a view of another class under this id throws ClassCastException instead of the
      // missing-view exception.
      TextInputEditText etURL = ViewBindings.findChildViewById(rootView, id);
      if (etURL == null) {
        break missingId;
      }

      id = R.id.weekDayLayout;
      // Typed as plain View since it is only handed to WeekDayLayoutBinding.bind; the null check
      // runs first so a missing view reports weekDayLayout's own id.
      View weekDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekDayLayout == null) {
        break missingId;
      }
      // Binding the included view here, before the remaining lookups, means any exception from the
      // nested bind stops this bind before later ids are checked.
      WeekDayLayoutBinding binding_weekDayLayout = WeekDayLayoutBinding.bind(weekDayLayout);

      id = R.id.tilInClassSessionDescription;
      // The same object is later stored twice, in tilInClassSessionDescription and in
      // inputLayout1.
      com.ixrodor.components.MstTextInputLayout tilInClassSessionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilInClassSessionDescription == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnAddClass;
      MaterialButton btnAddClass = ViewBindings.findChildViewById(rootView, id);
      if (btnAddClass == null) {
        break missingId;
      }

      id = R.id.btnAddStudent;
      MaterialButton btnAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStudent == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.mcOnetime;
      MaterialCardView mcOnetime = ViewBindings.findChildViewById(rootView, id);
      if (mcOnetime == null) {
        break missingId;
      }

      id = R.id.mcRepeat;
      MaterialCardView mcRepeat = ViewBindings.findChildViewById(rootView, id);
      if (mcRepeat == null) {
        break missingId;
      }

      id = R.id.etDeadline;
      // The constructor also aliases this view as nameInput, so removing it from the layout breaks
      // both fields at once.
      TextInputEditText etDeadline = ViewBindings.findChildViewById(rootView, id);
      if (etDeadline == null) {
        break missingId;
      }

      id = R.id.etStartTime;
      TextInputEditText etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      id = R.id.etEndTime;
      TextInputEditText etEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.etSessionRepeatEndDate;
      // Feeds both etSessionRepeatEndDate and input7.
      TextInputEditText etSessionRepeatEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etSessionRepeatEndDate == null) {
        break missingId;
      }

      id = R.id.etTimeZone;
      TextInputEditText etTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (etTimeZone == null) {
        break missingId;
      }

      id = R.id.etSessionFor;
      // The first of three MaterialAutoCompleteTextView lookups; etSessionType follows and
      // etSessionClass comes much later, next to tilSessionClass.
      MaterialAutoCompleteTextView etSessionFor = ViewBindings.findChildViewById(rootView, id);
      if (etSessionFor == null) {
        break missingId;
      }

      id = R.id.etSessionType;
      MaterialAutoCompleteTextView etSessionType = ViewBindings.findChildViewById(rootView, id);
      if (etSessionType == null) {
        break missingId;
      }

      id = R.id.tvSessionFor;
      // From here through tvSessionFile every lookup yields a TextView; since any of these ids
      // satisfies the type, a mix-up between two of them still compiles and binds without error,
      // placing the views in each other's fields.
      TextView tvSessionFor = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionFor == null) {
        break missingId;
      }

      id = R.id.tvForClasses;
      TextView tvForClasses = ViewBindings.findChildViewById(rootView, id);
      if (tvForClasses == null) {
        break missingId;
      }

      id = R.id.tvSessionClass;
      TextView tvSessionClass = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionClass == null) {
        break missingId;
      }

      id = R.id.tvSelectClasses;
      TextView tvSelectClasses = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClasses == null) {
        break missingId;
      }

      id = R.id.tvForStudents;
      TextView tvForStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvForStudents == null) {
        break missingId;
      }

      id = R.id.tvSelectStudents;
      TextView tvSelectStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStudents == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tvSessionType;
      TextView tvSessionType = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionType == null) {
        break missingId;
      }

      id = R.id.tvPasscode;
      TextView tvPasscode = ViewBindings.findChildViewById(rootView, id);
      if (tvPasscode == null) {
        break missingId;
      }

      id = R.id.tvMeetLink;
      TextView tvMeetLink = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetLink == null) {
        break missingId;
      }

      id = R.id.tvDeadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tvTimeZone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tvOneTimeSession;
      TextView tvOneTimeSession = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTimeSession == null) {
        break missingId;
      }

      id = R.id.tvRepeatSession;
      TextView tvRepeatSession = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatSession == null) {
        break missingId;
      }

      id = R.id.tvRepeatDays;
      TextView tvRepeatDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatDays == null) {
        break missingId;
      }

      id = R.id.tvSessionEnd;
      TextView tvSessionEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionEnd == null) {
        break missingId;
      }

      id = R.id.tvInClassDescription;
      TextView tvInClassDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInClassDescription == null) {
        break missingId;
      }

      id = R.id.tvSessionFile;
      TextView tvSessionFile = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionFile == null) {
        break missingId;
      }

      id = R.id.etSessionName;
      // etSessionName, etPasscode, etMeetLink and etInClassDescription are four more
      // TextInputEditText lookups, joining etURL, the date and time fields and etTimeZone in
      // sharing that type.
      TextInputEditText etSessionName = ViewBindings.findChildViewById(rootView, id);
      if (etSessionName == null) {
        break missingId;
      }

      id = R.id.etPasscode;
      TextInputEditText etPasscode = ViewBindings.findChildViewById(rootView, id);
      if (etPasscode == null) {
        break missingId;
      }

      id = R.id.etMeetLink;
      TextInputEditText etMeetLink = ViewBindings.findChildViewById(rootView, id);
      if (etMeetLink == null) {
        break missingId;
      }

      id = R.id.etInClassDescription;
      TextInputEditText etInClassDescription = ViewBindings.findChildViewById(rootView, id);
      if (etInClassDescription == null) {
        break missingId;
      }

      id = R.id.multiSelectChip;
      // The three MultiSelectChip lookups share a type, so only the id in each step ties a chip to
      // its field.
      MultiSelectChip multiSelectChip = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectChip == null) {
        break missingId;
      }

      id = R.id.multiSelectClasses;
      MultiSelectChip multiSelectClasses = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectClasses == null) {
        break missingId;
      }

      id = R.id.mcClasses;
      MaterialCardView mcClasses = ViewBindings.findChildViewById(rootView, id);
      if (mcClasses == null) {
        break missingId;
      }

      id = R.id.multiSelectStudentBox;
      MultiSelectChip multiSelectStudentBox = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectStudentBox == null) {
        break missingId;
      }

      id = R.id.tilSessionClass;
      TextInputLayout tilSessionClass = ViewBindings.findChildViewById(rootView, id);
      if (tilSessionClass == null) {
        break missingId;
      }

      id = R.id.etSessionClass;
      MaterialAutoCompleteTextView etSessionClass = ViewBindings.findChildViewById(rootView, id);
      if (etSessionClass == null) {
        break missingId;
      }

      id = R.id.clMain;
      // clMain must be a CoordinatorLayout; it is a separate child, not the root itself, which
      // bind casts to ConstraintLayout.
      CoordinatorLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.llRepeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.tvAssignmentHead;
      TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentHead == null) {
        break missingId;
      }

      id = R.id.cvClassSpace;
      // cvClassSpace and cvStudentSpace are both MaterialCardView; like mcOnetime and mcRepeat
      // earlier, their fields differ only by argument position.
      MaterialCardView cvClassSpace = ViewBindings.findChildViewById(rootView, id);
      if (cvClassSpace == null) {
        break missingId;
      }

      id = R.id.cvStudentSpace;
      MaterialCardView cvStudentSpace = ViewBindings.findChildViewById(rootView, id);
      if (cvStudentSpace == null) {
        break missingId;
      }

      id = R.id.tilSessionFor;
      TextInputLayout tilSessionFor = ViewBindings.findChildViewById(rootView, id);
      if (tilSessionFor == null) {
        break missingId;
      }

      id = R.id.tilSessionType;
      TextInputLayout tilSessionType = ViewBindings.findChildViewById(rootView, id);
      if (tilSessionType == null) {
        break missingId;
      }

      id = R.id.svWeekdays;
      // svWeekdays and svMain further down are both NestedScrollView, the same situation as the
      // TextView run above.
      NestedScrollView svWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (svWeekdays == null) {
        break missingId;
      }

      id = R.id.rvAssignmentFiles;
      RecyclerView rvAssignmentFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignmentFiles == null) {
        break missingId;
      }

      id = R.id.tvFileSizeHelper;
      TextView tvFileSizeHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeHelper == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.svMain;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tilMeetLink;
      // tilMeetLink is required here, while inputLayout2 and inputLayout5 of the same class are
      // left to the constructor's unchecked lookups.
      TextInputLayout tilMeetLink = ViewBindings.findChildViewById(rootView, id);
      if (tilMeetLink == null) {
        break missingId;
      }

      id = R.id.llAssignmentFiles;
      LinearLayout llAssignmentFiles = ViewBindings.findChildViewById(rootView, id);
      if (llAssignmentFiles == null) {
        break missingId;
      }

      id = R.id.mcUpload;
      // Last lookup: reaching the return below means all required views were found, so bind never
      // creates a partly filled binding.
      MaterialCardView mcUpload = ViewBindings.findChildViewById(rootView, id);
      if (mcUpload == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list one for one; the root cast
      // needs a ConstraintLayout, and the constructor then adds the aliases and the two unchecked
      // inputLayout lookups.
      return new FragmentNewSessionBinding((ConstraintLayout) rootView, etURL, binding_weekDayLayout, tilInClassSessionDescription, ivBackButton, btnContinue, btnAddClass, btnAddStudent, ivAttachment, mcOnetime, mcRepeat, etDeadline, etStartTime, etEndTime, etSessionRepeatEndDate, etTimeZone, etSessionFor, etSessionType, tvSessionFor, tvForClasses, tvSessionClass, tvSelectClasses, tvForStudents, tvSelectStudents, tvSessionName, tvSessionType, tvPasscode, tvMeetLink, tvDeadline, tvTimeZone, tvStartTime, tvEndTime, tvRepeat, tvOneTimeSession, tvRepeatSession, tvRepeatDays, tvSessionEnd, tvInClassDescription, tvSessionFile, etSessionName, etPasscode, etMeetLink, etInClassDescription, multiSelectChip, multiSelectClasses, mcClasses, multiSelectStudentBox, tilSessionClass, etSessionClass, clMain, llRepeat, tvAssignmentHead, cvClassSpace, cvStudentSpace, tilSessionFor, tilSessionType, svWeekdays, rvAssignmentFiles, tvFileSizeHelper, progressBar, svMain, tilMeetLink, llAssignmentFiles, mcUpload);
    }
    // getResourceName turns the failed id into its package:type/entry form; only one id is ever
    // reported, even when several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
