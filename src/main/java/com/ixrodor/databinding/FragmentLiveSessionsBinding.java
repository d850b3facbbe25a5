/*
 * Gives typed access to seventeen child views of the fragment_live_sessions layout, among them a
 * filter button, a chip, a session RecyclerView with empty-state and progress views, and student
 * name and picture views. inflate hands the inflated root to bind, which resolves each child by id
 * in a fixed sequence and then calls the constructor with them. The constructor is public, so code
 * that already holds the views can also build an instance without any lookup.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLiveSessionsBinding implements ViewBinding {

  /**
   * Root of the inflated layout; bind casts the root it receives to ConstraintLayout, so any other
   * root class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivDropdownSubject;

  @NonNull
  public final TextView tvShowing;

  @NonNull
  public final Chip chipLite;

  @NonNull
  public final TextView tvNoLiveSessions;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvShowOnly;

  @NonNull
  public final TextView tvActivitySubjectName;

  @NonNull
  public final TextView tvActivitySubjectInfo;

  @NonNull
  public final LinearLayout llNoSessions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSessions;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentNickName;

  @NonNull
  public final TextView tvSessionOwner;

  @NonNull
  public final ImageFilterView ifvStudent;

  public FragmentLiveSessionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFilter,
      @NonNull ImageView ivBackButton,
      @NonNull ImageView ivDropdownSubject,
      @NonNull TextView tvShowing,
      @NonNull Chip chipLite,
      @NonNull TextView tvNoLiveSessions,
      @NonNull TextView textView4,
      @NonNull TextView tvShowOnly,
      @NonNull TextView tvActivitySubjectName,
      @NonNull TextView tvActivitySubjectInfo,
      @NonNull LinearLayout llNoSessions,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvSessions,
      @NonNull TextView tvStudentName,
      @NonNull TextView tvStudentNickName,
      @NonNull TextView tvSessionOwner,
      @NonNull ImageFilterView ifvStudent) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.ivBackButton = ivBackButton;
    this.ivDropdownSubject = ivDropdownSubject;
    this.tvShowing = tvShowing;
    this.chipLite = chipLite;
    this.tvNoLiveSessions = tvNoLiveSessions;
    this.textView4 = textView4;
    this.tvShowOnly = tvShowOnly;
    this.tvActivitySubjectName = tvActivitySubjectName;
    this.tvActivitySubjectInfo = tvActivitySubjectInfo;
    this.llNoSessions = llNoSessions;
    this.progressBar = progressBar;
    this.rvSessions = rvSessions;
    this.tvStudentName = tvStudentName;
    this.tvStudentNickName = tvStudentNickName;
    this.tvSessionOwner = tvSessionOwner;
    this.ifvStudent = ifvStudent;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; placing getRoot() in a hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root, which keeps the returned view the layout root
    // that bind expects. A non-null parent is needed whenever attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_live_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSessionsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id at the view that was not found. With
    // seventeen ordered lookups, a layout lacking both chipLite and rvSessions reports only
    // chipLite, because it is checked earlier.
    missingId: {
      id = R.id.btnFilter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivDropdownSubject;
      ImageView ivDropdownSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownSubject == null) {
        break missingId;
      }

      id = R.id.tvShowing;
      TextView tvShowing = ViewBindings.findChildViewById(rootView, id);
      if (tvShowing == null) {
        break missingId;
      }

      id = R.id.chipLite;
      // The lookup itself does not check the class; a view with this id that is not a Chip fails
      // at this assignment with ClassCastException.
      Chip chipLite = ViewBindings.findChildViewById(rootView, id);
      if (chipLite == null) {
        break missingId;
      }

      id = R.id.tvNoLiveSessions;
      TextView tvNoLiveSessions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLiveSessions == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvShowOnly;
      TextView tvShowOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOnly == null) {
        break missingId;
      }

      id = R.id.tvActivitySubjectName;
      TextView tvActivitySubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySubjectName == null) {
        break missingId;
      }

      id = R.id.tvActivitySubjectInfo;
      TextView tvActivitySubjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySubjectInfo == null) {
        break missingId;
      }

      id = R.id.llNoSessions;
      LinearLayout llNoSessions = ViewBindings.findChildViewById(rootView, id);
      if (llNoSessions == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSessions;
      RecyclerView rvSessions = ViewBindings.findChildViewById(rootView, id);
      if (rvSessions == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvStudentNickName;
      TextView tvStudentNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNickName == null) {
        break missingId;
      }

      id = R.id.tvSessionOwner;
      TextView tvSessionOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionOwner == null) {
        break missingId;
      }

      id = R.id.ifvStudent;
      // ImageFilterView is the constraintlayout utils widget, so the layout must declare that
      // class, or a subclass, under this id for the assignment to succeed.
      ImageFilterView ifvStudent = ViewBindings.findChildViewById(rootView, id);
      if (ifvStudent == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; the cast requires the layout root to
      // be a ConstraintLayout.
      return new FragmentLiveSessionsBinding((ConstraintLayout) rootView, btnFilter, ivBackButton, ivDropdownSubject, tvShowing, chipLite, tvNoLiveSessions, textView4, tvShowOnly, tvActivitySubjectName, tvActivitySubjectInfo, llNoSessions, progressBar, rvSessions, tvStudentName, tvStudentNickName, tvSessionOwner, ifvStudent);
    }
    // Turns the remembered id into a resource name, so the message names the first view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
