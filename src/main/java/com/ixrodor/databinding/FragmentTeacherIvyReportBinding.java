/*
 * Binds the fragment_teacher_ivy_report layout. It gathers sixteen required children into final
 * fields: four included sub-layouts exposed as ReportMasteryItemBinding objects, plus buttons, two
 * tab widgets, a card, three progress bars, a linear layout, a text view, an inner
 * ConstraintLayout and a SwipeRefreshLayout. inflate builds the tree and delegates to bind, which
 * looks up each id in a fixed order. Included roots are wrapped as soon as they are found. Only
 * when all sixteen lookups succeed is the constructor called; otherwise the first missing id ends
 * binding with an exception.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.ixrodor.components.MstTabLayout;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTeacherIvyReportBinding implements ViewBinding {

  /**
   * Root of the inflated tree, returned by getRoot. It is distinct from layoutIvyReportError,
   * which is a ConstraintLayout inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ReportMasteryItemBinding fields share one class but wrap different included roots.
   * Each reaches its own copy of that layout's views, and changing one does not touch the others.
   */
  @NonNull
  public final ReportMasteryItemBinding completeMastery;

  @NonNull
  public final ReportMasteryItemBinding adequateMastery;

  @NonNull
  public final ReportMasteryItemBinding inadequateMastery;

  /**
   * The fourth binding of the same class, built from the view under the notCompleted id.
   */
  @NonNull
  public final ReportMasteryItemBinding notCompleted;

  @NonNull
  public final MaterialButton btnFullReport;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Held as a MaterialCardView and found by its own id. It is a separate view from tabLayout.
   */
  @NonNull
  public final MaterialCardView mcTab;

  /**
   * progressBar, pbLoading and pbLoadingSpin are three separate ProgressBar views under three ids,
   * and bind requires each one to exist.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout llReports;

  @NonNull
  public final TextView tvNeedToBeOffline;

  /**
   * A ConstraintLayout found by id inside the root, not the root itself. Both fields share a class
   * but are different views.
   */
  @NonNull
  public final ConstraintLayout layoutIvyReportError;

  /**
   * Held as the custom MstTabLayout class and also required by bind. It is a separate field from
   * the TabLayout above.
   */
  @NonNull
  public final MstTabLayout mstSwitchTab;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final MaterialButton completeMasteryBtn;

  @NonNull
  public final ProgressBar pbLoadingSpin;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentTeacherIvyReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportMasteryItemBinding completeMastery,
      @NonNull ReportMasteryItemBinding adequateMastery,
      @NonNull ReportMasteryItemBinding inadequateMastery,
      @NonNull ReportMasteryItemBinding notCompleted,
      @NonNull MaterialButton btnFullReport,
      @NonNull TabLayout tabLayout,
      @NonNull MaterialCardView mcTab,
      @NonNull ProgressBar progressBar,
      @NonNull LinearLayout llReports,
      @NonNull TextView tvNeedToBeOffline,
      @NonNull ConstraintLayout layoutIvyReportError,
      @NonNull MstTabLayout mstSwitchTab,
      @NonNull ProgressBar pbLoading,
      @NonNull MaterialButton completeMasteryBtn,
      @NonNull ProgressBar pbLoadingSpin,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    // Only assigns the sixteen views plus the root. No lookup or check happens here, so a caller
    // bypassing bind must supply consistent views.
    this.rootView = rootView;
    this.completeMastery = completeMastery;
    this.adequateMastery = adequateMastery;
    this.inadequateMastery = inadequateMastery;
    this.notCompleted = notCompleted;
    this.btnFullReport = btnFullReport;
    this.tabLayout = tabLayout;
    this.mcTab = mcTab;
    this.progressBar = progressBar;
    this.llReports = llReports;
    this.tvNeedToBeOffline = tvNeedToBeOffline;
    this.layoutIvyReportError = layoutIvyReportError;
    this.mstSwitchTab = mstSwitchTab;
    this.pbLoading = pbLoading;
    this.completeMasteryBtn = completeMasteryBtn;
    this.pbLoadingSpin = pbLoadingSpin;
    this.swipeRefresh = swipeRefresh;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherIvyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; no parent gives layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherIvyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, with attaching done through addView.
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_teacher_ivy_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherIvyReportBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break, the code below the block can name the
    // failed view without tracking all sixteen separately.
    int id;
    missingId: {
      id = R.id.completeMastery;
      // Each included root is fetched as a plain View, because the included layout decides its
      // class, and then passed to ReportMasteryItemBinding.bind.
      View completeMastery = ViewBindings.findChildViewById(rootView, id);
      if (completeMastery == null) {
        break missingId;
      }
      // Wrapped right away. If a later lookup fails, this and any other nested bindings already
      // built are discarded with the rest.
      ReportMasteryItemBinding binding_completeMastery = ReportMasteryItemBinding.bind(completeMastery);

      id = R.id.adequateMastery;
      View adequateMastery = ViewBindings.findChildViewById(rootView, id);
      if (adequateMastery == null) {
        break missingId;
      }
      ReportMasteryItemBinding binding_adequateMastery = ReportMasteryItemBinding.bind(adequateMastery);

      id = R.id.inadequateMastery;
      View inadequateMastery = ViewBindings.findChildViewById(rootView, id);
      if (inadequateMastery == null) {
        break missingId;
      }
      ReportMasteryItemBinding binding_inadequateMastery = ReportMasteryItemBinding.bind(inadequateMastery);

      id = R.id.notCompleted;
      View notCompleted = ViewBindings.findChildViewById(rootView, id);
      if (notCompleted == null) {
        break missingId;
      }
      ReportMasteryItemBinding binding_notCompleted = ReportMasteryItemBinding.bind(notCompleted);

      // From here on, every lookup returns a view of the declared class directly, with no nested
      // binding.
      id = R.id.btnFullReport;
      MaterialButton btnFullReport = ViewBindings.findChildViewById(rootView, id);
      if (btnFullReport == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mcTab;
      MaterialCardView mcTab = ViewBindings.findChildViewById(rootView, id);
      if (mcTab == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.llReports;
      LinearLayout llReports = ViewBindings.findChildViewById(rootView, id);
      if (llReports == null) {
        break missingId;
      }

      id = R.id.tvNeedToBeOffline;
      TextView tvNeedToBeOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedToBeOffline == null) {
        break missingId;
      }

      id = R.id.layoutIvyReportError;
      // The lookup is by id under the root, so it finds the inner ConstraintLayout rather than
      // rootView, which the cast at the end handles.
      ConstraintLayout layoutIvyReportError = ViewBindings.findChildViewById(rootView, id);
      if (layoutIvyReportError == null) {
        break missingId;
      }

      id = R.id.mstSwitchTab;
      MstTabLayout mstSwitchTab = ViewBindings.findChildViewById(rootView, id);
      if (mstSwitchTab == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.completeMasteryBtn;
      MaterialButton completeMasteryBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeMasteryBtn == null) {
        break missingId;
      }

      id = R.id.pbLoadingSpin;
      ProgressBar pbLoadingSpin = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingSpin == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other class makes it throw
      // ClassCastException.
      return new FragmentTeacherIvyReportBinding((ConstraintLayout) rootView, binding_completeMastery, binding_adequateMastery, binding_inadequateMastery, binding_notCompleted, btnFullReport, tabLayout, mcTab, progressBar, llReports, tvNeedToBeOffline, layoutIvyReportError, mstSwitchTab, pbLoading, completeMasteryBtn, pbLoadingSpin, swipeRefresh);
    }
    // Only reached by a break. For example, if pbLoading is absent, the twelve lookups before it
    // have succeeded and all four nested binds have run, yet id equals R.id.pbLoading and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
