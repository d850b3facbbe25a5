/*
 * Binds the fragment_submission_details layout: bind looks up thirty-seven required ids below the
 * ConstraintLayout root, one at a time in declaration order, and stops at the first absent one
 * with a NullPointerException naming it. The last id, linkLayout, is not stored as a view but
 * wrapped by AttachmentFormLinkLayoutBinding.bind, and that binding fills the linkLayout field.
 * Everything found goes to the public constructor in the same order as the fields, each of which
 * is public and final.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.components.MstTextInputLayout;

public final class FragmentSubmissionDetailsBinding implements ViewBinding {
    /**
     * A ConstraintLayout child under R.id.rootLayout, separate from the root getRoot returns;
     * findChildViewById does not match the root view, so the two are always different views.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Three MaterialButtons share a type, as do the three TextInputEditTexts below; their order in
     * the constructor call is the only thing keeping each in its field.
     */
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton deleteButton;
    public final TextInputEditText titleInput;
    public final TextInputEditText descriptionInput;
    public final TextInputEditText commentInput;
    /**
     * A second inner ConstraintLayout, looked up separately from rootLayout under its own id.
     */
    public final ConstraintLayout attachmentLayout;
    /**
     * ImageFilterView comes from the ConstraintLayout library's utils package; it is found and
     * cast like the plain ImageViews.
     */
    public final ImageFilterView avatarImage;
    public final ImageView statusIcon;
    public final ImageView attachIcon;
    public final ImageView previewImage;
    public final MaterialCardView submissionCard;
    /**
     * Two RecyclerViews are bound; this class sets no adapter or layout manager on either.
     */
    public final RecyclerView attachmentList;
    public final RecyclerView commentList;
    /**
     * MstTextInputLayout is a custom view, cast from findChildViewById's generic result; a
     * different class under this id throws ClassCastException.
     */
    public final MstTextInputLayout inputLayout;
    /**
     * Nineteen TextViews follow in a row; the constructor cannot catch a swapped pair among them,
     * so bind's call order is what ties each id to its field.
     */
    public final TextView headerText;
    public final TextView dueDateText;
    public final TextView gradeText;
    public final TextView feedbackText;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView typeText;
    public final TextView sizeText;
    public final TextView marksText;
    public final TextView remarksText;
    public final TextView reviewText;
    public final TextView valueText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final TextView counterText;
    public final TextView actionText;
    public final TextView errorText;
    public final TextView helperText;
    /**
     * Plain View, so any class under R.id.separator satisfies the lookup.
     */
    public final View separator;
    /**
     * Holds a binding, not a View: bind wraps the view under R.id.linkLayout with
     * AttachmentFormLinkLayoutBinding.bind.
     */
    public final AttachmentFormLinkLayoutBinding linkLayout;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public and unchecked: it stores its thirty-eight arguments as given, rootView first. bind
     * passes only non-null views; any other caller must keep the exact positional order.
     */
    public FragmentSubmissionDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton deleteButton, TextInputEditText titleInput, TextInputEditText descriptionInput, TextInputEditText commentInput, ConstraintLayout attachmentLayout, ImageFilterView avatarImage, ImageView statusIcon, ImageView attachIcon, ImageView previewImage, MaterialCardView submissionCard, RecyclerView attachmentList, RecyclerView commentList, MstTextInputLayout inputLayout, TextView headerText, TextView dueDateText, TextView gradeText, TextView feedbackText, TextView nameText, TextView dateText, TextView statusText, TextView typeText, TextView sizeText, TextView marksText, TextView remarksText, TextView reviewText, TextView valueText, TextView subtitleText, TextView footerText, TextView counterText, TextView actionText, TextView errorText, TextView helperText, View separator, AttachmentFormLinkLayoutBinding linkLayout) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.deleteButton = deleteButton;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.commentInput = commentInput;
        this.attachmentLayout = attachmentLayout;
        this.avatarImage = avatarImage;
        this.statusIcon = statusIcon;
        this.attachIcon = attachIcon;
        this.previewImage = previewImage;
        this.submissionCard = submissionCard;
        this.attachmentList = attachmentList;
        this.commentList = commentList;
        this.inputLayout = inputLayout;
        this.headerText = headerText;
        this.dueDateText = dueDateText;
        this.gradeText = gradeText;
        this.feedbackText = feedbackText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.typeText = typeText;
        this.sizeText = sizeText;
        this.marksText = marksText;
        this.remarksText = remarksText;
        this.reviewText = reviewText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.counterText = counterText;
        this.actionText = actionText;
        this.errorText = errorText;
        this.helperText = helperText;
        this.separator = separator;
        this.linkLayout = linkLayout;
      // rootView is assigned last; the order has no effect since every field is final and
      // independent.
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received, the outermost view, not rootLayout.
        return rootView;
    }


    @NonNull
    public static FragmentSubmissionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubmissionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false means inflate returns the layout's own root, which bind casts; when
      // attachToParent is true the root is added to parent afterwards, so parent must not be null
      // then.
      View root = inflater.inflate(R.layout.fragment_submission_details, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      // bind runs after addView, so a missing id throws while the new tree is already in parent.
      return bind(root);
    }

    /**
     * Returns a binding only when all thirty-seven ids are found below rootView. For example, with
     * everything up to statusText present and typeText absent, id is R.id.typeText when the block
     * is left and the message ends in id/typeText; no id after it is searched.
     */
    @NonNull
    public static FragmentSubmissionDetailsBinding bind(@NonNull View rootView) {
      // Holds the id of the lookup in progress, which is how the throw after the block names the
      // failed one.
      int id;
      // Each break exits this labeled block past the return and reaches the throw, the block's
      // only other way out.
      missingId: {
        id = R.id.rootLayout;
        // findChildViewById searches descendants of rootView and returns null when none has the
        // id; it never matches rootView itself.
        ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout == null) {
          break missingId;
        }

        id = R.id.primaryButton;
        MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
          break missingId;
        }

        id = R.id.secondaryButton;
        MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
          break missingId;
        }

        id = R.id.deleteButton;
        MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
        if (deleteButton == null) {
          break missingId;
        }

        id = R.id.titleInput;
        TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
        if (titleInput == null) {
          break missingId;
        }

        id = R.id.descriptionInput;
        TextInputEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
        if (descriptionInput == null) {
          break missingId;
        }

        id = R.id.commentInput;
        TextInputEditText commentInput = ViewBindings.findChildViewById(rootView, id);
        if (commentInput == null) {
          break missingId;
        }

        id = R.id.attachmentLayout;
        ConstraintLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
        if (attachmentLayout == null) {
          break missingId;
        }

        id = R.id.avatarImage;
        ImageFilterView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
          break missingId;
        }

        id = R.id.statusIcon;
        ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
        if (statusIcon == null) {
          break missingId;
        }

        id = R.id.attachIcon;
        ImageView attachIcon = ViewBindings.findChildViewById(rootView, id);
        if (attachIcon == null) {
          break missingId;
        }

        id = R.id.previewImage;
        ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
        if (previewImage == null) {
          break missingId;
        }

        id = R.id.submissionCard;
        MaterialCardView submissionCard = ViewBindings.findChildViewById(rootView, id);
        if (submissionCard == null) {
          break missingId;
        }

        id = R.id.attachmentList;
        RecyclerView attachmentList = ViewBindings.findChildViewById(rootView, id);
        if (attachmentList == null) {
          break missingId;
        }

        id = R.id.commentList;
        RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
        if (commentList == null) {
          break missingId;
        }

        id = R.id.inputLayout;
        MstTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
        if (inputLayout == null) {
          break missingId;
        }

        id = R.id.headerText;
        TextView headerText = ViewBindings.findChildViewById(rootView, id);
        if (headerText == null) {
          break missingId;
        }

        id = R.id.dueDateText;
        TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
        if (dueDateText == null) {
          break missingId;
        }

        id = R.id.gradeText;
        TextView gradeText = ViewBindings.findChildViewById(rootView, id);
        if (gradeText == null) {
          break missingId;
        }

        id = R.id.feedbackText;
        TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
        if (feedbackText == null) {
          break missingId;
        }

        id = R.id.nameText;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
          break missingId;
        }

        id = R.id.dateText;
        TextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
          break missingId;
        }

        id = R.id.statusText;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
          break missingId;
        }

        id = R.id.typeText;
        TextView typeText = ViewBindings.findChildViewById(rootView, id);
        if (typeText == null) {
          break missingId;
        }

        id = R.id.sizeText;
        TextView sizeText = ViewBindings.findChildViewById(rootView, id);
        if (sizeText == null) {
          break missingId;
        }

        id = R.id.marksText;
        TextView marksText = ViewBindings.findChildViewById(rootView, id);
        if (marksText == null) {
          break missingId;
        }

        id = R.id.remarksText;
        TextView remarksText = ViewBindings.findChildViewById(rootView, id);
        if (remarksText == null) {
          break missingId;
        }

        id = R.id.reviewText;
        TextView reviewText = ViewBindings.findChildViewById(rootView, id);
        if (reviewText == null) {
          break missingId;
        }

        id = R.id.valueText;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
          break missingId;
        }

        id = R.id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = R.id.footerText;
        TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
          break missingId;
        }

        id = R.id.counterText;
        TextView counterText = ViewBindings.findChildViewById(rootView, id);
        if (counterText == null) {
          break missingId;
        }

        id = R.id.actionText;
        TextView actionText = ViewBindings.findChildViewById(rootView, id);
        if (actionText == null) {
          break missingId;
        }

        id = R.id.errorText;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) {
          break missingId;
        }

        id = R.id.helperText;
        TextView helperText = ViewBindings.findChildViewById(rootView, id);
        if (helperText == null) {
          break missingId;
        }

        id = R.id.separator;
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) {
          break missingId;
        }

        id = R.id.linkLayout;
        // Kept as a plain View since only the binding built from it is stored.
        View linkLayout = ViewBindings.findChildViewById(rootView, id);
        if (linkLayout == null) {
          break missingId;
        }
        // Wrapped right after the null check; whatever the nested bind does happens before the
        // constructor call below.
        AttachmentFormLinkLayoutBinding binding_linkLayout = AttachmentFormLinkLayoutBinding.bind(linkLayout);

        // Reached only when every lookup succeeded; the root must be a ConstraintLayout for this
        // cast.
        return new FragmentSubmissionDetailsBinding((ConstraintLayout) rootView, rootLayout, primaryButton, secondaryButton, deleteButton, titleInput, descriptionInput, commentInput, attachmentLayout, avatarImage, statusIcon, attachIcon, previewImage, submissionCard, attachmentList, commentList, inputLayout, headerText, dueDateText, gradeText, feedbackText, nameText, dateText, statusText, typeText, sizeText, marksText, remarksText, reviewText, valueText, subtitleText, footerText, counterText, actionText, errorText, helperText, separator, binding_linkLayout);
      }
      // getResourceName yields the package:type/entry form of the failed id for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
