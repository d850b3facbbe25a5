/*
 * Connects the views of the announcement detail form layout to typed fields, so screen code can
 * reach each widget without repeated id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds every required view in a fixed order and hands them all to
 * the constructor; the first absent id stops binding with an exception that names it. Once the
 * binding exists, bind also fills a group of optional layout fields by plain id lookup and points
 * startDateInput at the message field. getRoot gives back the root ConstraintLayout that callers
 * place on screen.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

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
 * Instances that come from bind, directly or through inflate, hold non-null required views. The
 * public constructor only stores what it is given, so a binding built with it directly gets no
 * such guarantee.
 */
public final class FragmentTeacherAnnouncementNewDetailContainerBinding implements ViewBinding {
  // Views read by the screens, bound by id after construction.
  public TextInputEditText startDateInput;

  /**
   * bind fills this with findViewById after the required views pass their checks. No null check
   * follows, so the field stays null when the layout has no view with this id; test it before use.
   */
  public TextInputLayout endDateLayout;

  /**
   * This field is optional like endDateLayout. It is public and non-final, so any holder of the
   * binding can also overwrite it.
   */
  public TextInputLayout endTimeLayout;

  /**
   * This field is null whenever the inflated layout lacks the id. Unlike the required views, a
   * missing one never raises the missing-view exception.
   */
  public TextInputLayout classTypeLayout;

  public TextInputLayout availableDateLayout;

  public TextInputLayout availableTimeLayout;

  /**
   * This field and optionTwoLayout are found only after every required option field, such as
   * etOptionOne, has been confirmed present. Either may still be null.
   */
  public TextInputLayout optionOneLayout;

  public TextInputLayout optionTwoLayout;


    /**
     * This is the first required lookup in bind, so a layout missing this id is reported before
     * any other missing id is checked.
     */
    public final MultiSelectChip multiSelectClasses;

    public final MaterialButton btnAddClass;

    public final MaterialButton btnContinue;

    /**
     * bind's null check guarantees this checkbox is non-null; the binding does not touch its
     * checked state.
     */
    public final MaterialCheckBox cbLaterDate;

    public final ConstraintLayout clItemContainer;

    public final ConstraintLayout clPollContainer;

    public final ConstraintLayout footerLayout;

    public final TextInputEditText etTimeZone;

    public final TextInputEditText etOptionTwo;

    public final TextInputEditText etEndDate;

    public final TextInputEditText etOptionThree;

    public final TextInputEditText etURL;

    public final TextInputEditText etOptionFour;

    public final TextInputEditText etAvailabilityDate;

    public final TextInputEditText etEndTime;

    public final TextInputEditText etAvailabilityTime;

    /**
     * This field is declared as AutoCompleteTextView rather than the Material edit-text class used
     * by most inputs here, so the view with this id must be that class or a subclass of it.
     */
    public final AutoCompleteTextView classDropdown;

    public final TextInputEditText etOptionOne;

    /**
     * This field is declared as the project's MstTextInputLayout. The generic lookup's result is
     * cast on assignment in bind, so a view of another class under this id throws a
     * ClassCastException before the null check runs.
     */
    public final MstTextInputLayout titleLayout;

    /**
     * Unlike the neighbouring input layouts, this one is typed as the plain Material
     * TextInputLayout, so a view of that base class satisfies the lookup.
     */
    public final TextInputLayout subjectLayout;

    public final ImageView ivAttachment;

    public final ImageView ivLaterDate;

    public final LinearLayout llLaterDateContainer;

    public final MstMaterialCardView mcClasses;

    public final RelativeLayout emptyStateLayout;

    /**
     * This field shares the MultiSelectChip type with multiSelectClasses, but it is found under a
     * different id, so the two are separate widgets.
     */
    public final MultiSelectChip audienceChips;

    public final RecyclerView rvAttachments;

    public final MstTextInputLayout recipientLayout;

    public final MstTextInputLayout classLayout;

    public final MstTextInputLayout sectionLayout;

    public final MstTextInputLayout gradeLayout;

    public final MstTextInputLayout remarksLayout;

    public final TextView tvTimeZone;

    public final TextView tvEndDate;

    public final TextView tvMessage;

    public final TextView tvAddAnother;

    public final TextView tvAssignmentFile;

    public final TextView tvSelectClasses;

    public final TextView tvPoll;

    public final TextView tvAnnouncementMessage;

    public final TextView tvFileSizeHelper;

    public final TextView tvClassSelection;

    public final TextView tvMessageError;

    public final TextView tvAvailabilityTime;

    public final TextView tvEndTime;

    public final TextView tvAvailabilityDate;

    /**
     * This field is returned through getRoot. It is the exact view passed to bind, cast to
     * ConstraintLayout, not a child found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the second-to-last required lookup. It is also the widget that startDateInput is
     * made to share after construction.
     */
    @NonNull
    public final TextInputEditText etMessage;

    /**
     * This is the last required lookup. Reaching its null check means every earlier required view
     * was found.
     */
    @NonNull
    public final MaterialButton btnEdit;

    /**
     * The constructor takes views that have already been resolved and does no lookups or checks of
     * its own. Its parameter order must match the argument list in bind exactly: many parameters
     * share a type, so a swap would still compile but would put the wrong widget in a field.
     */
    public FragmentTeacherAnnouncementNewDetailContainerBinding(@NonNull ConstraintLayout rootView, 
            MultiSelectChip multiSelectClasses,
            MaterialButton btnAddClass,
            MaterialButton btnContinue,
            MaterialCheckBox cbLaterDate,
            ConstraintLayout clItemContainer,
            ConstraintLayout clPollContainer,
            ConstraintLayout footerLayout,
            TextInputEditText etTimeZone,
            TextInputEditText etOptionTwo,
            TextInputEditText etEndDate,
            TextInputEditText etOptionThree,
            TextInputEditText etURL,
            TextInputEditText etOptionFour,
            TextInputEditText etAvailabilityDate,
            TextInputEditText etEndTime,
            TextInputEditText etAvailabilityTime,
            AutoCompleteTextView classDropdown,
            TextInputEditText etOptionOne,
            MstTextInputLayout titleLayout,
            TextInputLayout subjectLayout,
            ImageView ivAttachment,
            ImageView ivLaterDate,
            LinearLayout llLaterDateContainer,
            MstMaterialCardView mcClasses,
            RelativeLayout emptyStateLayout,
            MultiSelectChip audienceChips,
            RecyclerView rvAttachments,
            MstTextInputLayout recipientLayout,
            MstTextInputLayout classLayout,
            MstTextInputLayout sectionLayout,
            MstTextInputLayout gradeLayout,
            MstTextInputLayout remarksLayout,
            TextView tvTimeZone,
            TextView tvEndDate,
            TextView tvMessage,
            TextView tvAddAnother,
            TextView tvAssignmentFile,
            TextView tvSelectClasses,
            TextView tvPoll,
            TextView tvAnnouncementMessage,
            TextView tvFileSizeHelper,
            TextView tvClassSelection,
            TextView tvMessageError,
            TextView tvAvailabilityTime,
            TextView tvEndTime,
            TextView tvAvailabilityDate, @NonNull TextInputEditText etMessage, @NonNull MaterialButton btnEdit) {
        this.multiSelectClasses = multiSelectClasses;
        this.btnAddClass = btnAddClass;
        this.btnContinue = btnContinue;
        this.cbLaterDate = cbLaterDate;
        this.clItemContainer = clItemContainer;
        this.clPollContainer = clPollContainer;
        this.footerLayout = footerLayout;
        this.etTimeZone = etTimeZone;
        this.etOptionTwo = etOptionTwo;
        this.etEndDate = etEndDate;
        this.etOptionThree = etOptionThree;
        this.etURL = etURL;
        this.etOptionFour = etOptionFour;
        this.etAvailabilityDate = etAvailabilityDate;
        this.etEndTime = etEndTime;
        this.etAvailabilityTime = etAvailabilityTime;
        this.classDropdown = classDropdown;
        this.etOptionOne = etOptionOne;
        this.titleLayout = titleLayout;
        this.subjectLayout = subjectLayout;
        this.ivAttachment = ivAttachment;
        this.ivLaterDate = ivLaterDate;
        this.llLaterDateContainer = llLaterDateContainer;
        this.mcClasses = mcClasses;
        this.emptyStateLayout = emptyStateLayout;
        this.audienceChips = audienceChips;
        this.rvAttachments = rvAttachments;
        this.recipientLayout = recipientLayout;
        this.classLayout = classLayout;
        this.sectionLayout = sectionLayout;
        this.gradeLayout = gradeLayout;
        this.remarksLayout = remarksLayout;
        this.tvTimeZone = tvTimeZone;
        this.tvEndDate = tvEndDate;
        this.tvMessage = tvMessage;
        this.tvAddAnother = tvAddAnother;
        this.tvAssignmentFile = tvAssignmentFile;
        this.tvSelectClasses = tvSelectClasses;
        this.tvPoll = tvPoll;
        this.tvAnnouncementMessage = tvAnnouncementMessage;
        this.tvFileSizeHelper = tvFileSizeHelper;
        this.tvClassSelection = tvClassSelection;
        this.tvMessageError = tvMessageError;
        this.tvAvailabilityTime = tvAvailabilityTime;
        this.tvEndTime = tvEndTime;
        this.tvAvailabilityDate = tvAvailabilityDate;
      this.rootView = rootView;
      this.etMessage = etMessage;
      this.btnEdit = btnEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      // This returns the root the binding was created from, the view that callers attach to or
      // return as the screen's content.
      return rootView;
    }

    @NonNull
    public static FragmentTeacherAnnouncementNewDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
      // This overload inflates with no parent, so the root gets no layout params from a container
      // and is not attached anywhere. Use the three-argument form when the parent's layout params
      // matter.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeacherAnnouncementNewDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attach set to false lets the inflater build layout params that suit
      // the parent while leaving the adding to the next step. The layout's root element must be a
      // ConstraintLayout, or the cast in bind fails.
      View root = inflater.inflate(R.layout.fragment_teacher_announcement_new_detail_container, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      // Binding runs after attaching, so if a required view is missing, the exception leaves the
      // root already added to parent.
      return bind(root);
    }

    @NonNull
    public static FragmentTeacherAnnouncementNewDetailContainerBinding bind(@NonNull View rootView) {
      // This holds the id of the lookup in progress. Each step sets it before searching, so after
      // a break it names the view that was not found.
      int id;
      // This labeled block lets any failed check jump to the error path below. Full success
      // returns from inside the block, so the code after it runs only on failure.
      missingId: {
        id = R.id.multiSelectClasses;
        // This searches the views beneath rootView for the id. Each later step repeats this
        // pattern: set id, look up, break on null.
        MultiSelectChip multiSelectClasses = ViewBindings.findChildViewById(rootView, id);
        if (multiSelectClasses == null) {
          break missingId;
        }

        id = R.id.btnAddClass;
        MaterialButton btnAddClass = ViewBindings.findChildViewById(rootView, id);
        if (btnAddClass == null) {
          break missingId;
        }

        id = R.id.btnContinue;
        MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
        if (btnContinue == null) {
          break missingId;
        }

        id = R.id.cbLaterDate;
        MaterialCheckBox cbLaterDate = ViewBindings.findChildViewById(rootView, id);
        if (cbLaterDate == null) {
          break missingId;
        }

        id = R.id.clItemContainer;
        ConstraintLayout clItemContainer = ViewBindings.findChildViewById(rootView, id);
        if (clItemContainer == null) {
          break missingId;
        }

        id = R.id.clPollContainer;
        ConstraintLayout clPollContainer = ViewBindings.findChildViewById(rootView, id);
        if (clPollContainer == null) {
          break missingId;
        }

        id = R.id.footerLayout;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) {
          break missingId;
        }

        id = R.id.etTimeZone;
        TextInputEditText etTimeZone = ViewBindings.findChildViewById(rootView, id);
        if (etTimeZone == null) {
          break missingId;
        }

        id = R.id.etOptionTwo;
        TextInputEditText etOptionTwo = ViewBindings.findChildViewById(rootView, id);
        if (etOptionTwo == null) {
          break missingId;
        }

        id = R.id.etEndDate;
        TextInputEditText etEndDate = ViewBindings.findChildViewById(rootView, id);
        if (etEndDate == null) {
          break missingId;
        }

        id = R.id.etOptionThree;
        TextInputEditText etOptionThree = ViewBindings.findChildViewById(rootView, id);
        if (etOptionThree == null) {
          break missingId;
        }

        id = R.id.etURL;
        TextInputEditText etURL = ViewBindings.findChildViewById(rootView, id);
        if (etURL == null) {
          break missingId;
        }

        id = R.id.etOptionFour;
        TextInputEditText etOptionFour = ViewBindings.findChildViewById(rootView, id);
        if (etOptionFour == null) {
          break missingId;
        }

        id = R.id.etAvailabilityDate;
        TextInputEditText etAvailabilityDate = ViewBindings.findChildViewById(rootView, id);
        if (etAvailabilityDate == null) {
          break missingId;
        }

        id = R.id.etEndTime;
        TextInputEditText etEndTime = ViewBindings.findChildViewById(rootView, id);
        if (etEndTime == null) {
          break missingId;
        }

        id = R.id.etAvailabilityTime;
        TextInputEditText etAvailabilityTime = ViewBindings.findChildViewById(rootView, id);
        if (etAvailabilityTime == null) {
          break missingId;
        }

        id = R.id.classDropdown;
        AutoCompleteTextView classDropdown = ViewBindings.findChildViewById(rootView, id);
        if (classDropdown == null) {
          break missingId;
        }

        // etOptionOne is found after the other option fields and the class dropdown. Lookup order
        // decides which missing id is reported when several are absent, not which fields get
        // filled.
        id = R.id.etOptionOne;
        TextInputEditText etOptionOne = ViewBindings.findChildViewById(rootView, id);
        if (etOptionOne == null) {
          break missingId;
        }

        id = R.id.titleLayout;
        MstTextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleLayout == null) {
          break missingId;
        }

        id = R.id.subjectLayout;
        TextInputLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
        if (subjectLayout == null) {
          break missingId;
        }

        id = R.id.ivAttachment;
        ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
        if (ivAttachment == null) {
          break missingId;
        }

        id = R.id.ivLaterDate;
        ImageView ivLaterDate = ViewBindings.findChildViewById(rootView, id);
        if (ivLaterDate == null) {
          break missingId;
        }

        id = R.id.llLaterDateContainer;
        LinearLayout llLaterDateContainer = ViewBindings.findChildViewById(rootView, id);
        if (llLaterDateContainer == null) {
          break missingId;
        }

        id = R.id.mcClasses;
        MstMaterialCardView mcClasses = ViewBindings.findChildViewById(rootView, id);
        if (mcClasses == null) {
          break missingId;
        }

        // Each required container, including this empty-state layout, must exist even when the
        // screen keeps it hidden; visibility plays no part in the lookup.
        id = R.id.emptyStateLayout;
        RelativeLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
        if (emptyStateLayout == null) {
          break missingId;
        }

        id = R.id.audienceChips;
        MultiSelectChip audienceChips = ViewBindings.findChildViewById(rootView, id);
        if (audienceChips == null) {
          break missingId;
        }

        id = R.id.rvAttachments;
        RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
        if (rvAttachments == null) {
          break missingId;
        }

        id = R.id.recipientLayout;
        MstTextInputLayout recipientLayout = ViewBindings.findChildViewById(rootView, id);
        if (recipientLayout == null) {
          break missingId;
        }

        id = R.id.classLayout;
        MstTextInputLayout classLayout = ViewBindings.findChildViewById(rootView, id);
        if (classLayout == null) {
          break missingId;
        }

        id = R.id.sectionLayout;
        MstTextInputLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
        if (sectionLayout == null) {
          break missingId;
        }

        id = R.id.gradeLayout;
        MstTextInputLayout gradeLayout = ViewBindings.findChildViewById(rootView, id);
        if (gradeLayout == null) {
          break missingId;
        }

        id = R.id.remarksLayout;
        MstTextInputLayout remarksLayout = ViewBindings.findChildViewById(rootView, id);
        if (remarksLayout == null) {
          break missingId;
        }

        id = R.id.tvTimeZone;
        TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
        if (tvTimeZone == null) {
          break missingId;
        }

        id = R.id.tvEndDate;
        TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
        if (tvEndDate == null) {
          break missingId;
        }

        id = R.id.tvMessage;
        TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvMessage == null) {
          break missingId;
        }

        id = R.id.tvAddAnother;
        TextView tvAddAnother = ViewBindings.findChildViewById(rootView, id);
        if (tvAddAnother == null) {
          break missingId;
        }

        id = R.id.tvAssignmentFile;
        TextView tvAssignmentFile = ViewBindings.findChildViewById(rootView, id);
        if (tvAssignmentFile == null) {
          break missingId;
        }

        id = R.id.tvSelectClasses;
        TextView tvSelectClasses = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectClasses == null) {
          break missingId;
        }

        id = R.id.tvPoll;
        TextView tvPoll = ViewBindings.findChildViewById(rootView, id);
        if (tvPoll == null) {
          break missingId;
        }

        id = R.id.tvAnnouncementMessage;
        TextView tvAnnouncementMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvAnnouncementMessage == null) {
          break missingId;
        }

        id = R.id.tvFileSizeHelper;
        TextView tvFileSizeHelper = ViewBindings.findChildViewById(rootView, id);
        if (tvFileSizeHelper == null) {
          break missingId;
        }

        id = R.id.tvClassSelection;
        TextView tvClassSelection = ViewBindings.findChildViewById(rootView, id);
        if (tvClassSelection == null) {
          break missingId;
        }

        id = R.id.tvMessageError;
        TextView tvMessageError = ViewBindings.findChildViewById(rootView, id);
        if (tvMessageError == null) {
          break missingId;
        }

        id = R.id.tvAvailabilityTime;
        TextView tvAvailabilityTime = ViewBindings.findChildViewById(rootView, id);
        if (tvAvailabilityTime == null) {
          break missingId;
        }

        id = R.id.tvEndTime;
        TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
        if (tvEndTime == null) {
          break missingId;
        }

        id = R.id.tvAvailabilityDate;
        TextView tvAvailabilityDate = ViewBindings.findChildViewById(rootView, id);
        if (tvAvailabilityDate == null) {
          break missingId;
        }

        // The message field is looked up near the end. If it is missing, bind reports it only
        // after every earlier view was found.
        id = R.id.etMessage;
        TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
        if (etMessage == null) {
          break missingId;
        }

        id = R.id.btnEdit;
        MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
        if (btnEdit == null) {
          break missingId;
        }

        // All required views are non-null here. The cast of rootView throws a ClassCastException
        // if the root is not a ConstraintLayout.
        FragmentTeacherAnnouncementNewDetailContainerBinding binding = new FragmentTeacherAnnouncementNewDetailContainerBinding((ConstraintLayout) rootView, multiSelectClasses, btnAddClass, btnContinue, cbLaterDate, clItemContainer, clPollContainer, footerLayout, etTimeZone, etOptionTwo, etEndDate, etOptionThree, etURL, etOptionFour, etAvailabilityDate, etEndTime, etAvailabilityTime, classDropdown, etOptionOne, titleLayout, subjectLayout, ivAttachment, ivLaterDate, llLaterDateContainer, mcClasses, emptyStateLayout, audienceChips, rvAttachments, recipientLayout, classLayout, sectionLayout, gradeLayout, remarksLayout, tvTimeZone, tvEndDate, tvMessage, tvAddAnother, tvAssignmentFile, tvSelectClasses, tvPoll, tvAnnouncementMessage, tvFileSizeHelper, tvClassSelection, tvMessageError, tvAvailabilityTime, tvEndTime, tvAvailabilityDate, etMessage, btnEdit);

        // The form's required text (validated as its first field) is the message.
        binding.startDateInput = etMessage;

        // These optional lookups run on the finished binding. findViewById returns null for an
        // absent id without breaking out, so these fields may be null while the required ones
        // never are.
        binding.endDateLayout = rootView.findViewById(R.id.endDateLayout);

        binding.endTimeLayout = rootView.findViewById(R.id.endTimeLayout);

        binding.classTypeLayout = rootView.findViewById(R.id.classTypeLayout);

        binding.availableDateLayout = rootView.findViewById(R.id.availableDateLayout);

        binding.availableTimeLayout = rootView.findViewById(R.id.availableTimeLayout);

        binding.optionOneLayout = rootView.findViewById(R.id.optionOneLayout);

        binding.optionTwoLayout = rootView.findViewById(R.id.optionTwoLayout);

        // The result has startDateInput and the optional layouts set. A binding made with the
        // constructor alone leaves all of those fields null.
        return binding;
      }
      // This line is reached only through a break. getResourceName turns the stored number into
      // its resource name; for example, a missing btnEdit gives a name of the form
      // package:id/btnEdit.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing required view is reported as a NullPointerException carrying that name. The
      // method never returns a partly filled binding.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
