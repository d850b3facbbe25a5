/*
 * Binds the card layout to three found views while exposing five public fields, two of which are
 * second names for views it already holds. bind looks up the title text, the empty-state text and
 * the RecyclerView in that order. It stops at the first one that is absent, with a
 * NullPointerException naming its id, and otherwise passes all three to the private constructor
 * together with the MaterialCardView root.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

/**
 * The recent-reports card of the diagnostic report screens: its title, the list of recent reports and the text shown when there are none.
 */
public final class DiagnosticReportReportCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found under R.id.tvRecentReports; the field name drops the tv prefix of the id.
   */
  @NonNull
  public final TextView recentReports;

  @NonNull
  public final TextView noRecentReports;

  @NonNull
  public final RecyclerView rvReportDiagnostic;

  /**
   * Same object as recentReports, so setting text or visibility through either name changes the
   * one view.
   */
  @NonNull
  public final TextView recentReportsTitle;

  /**
   * Same object as noRecentReports, which is found under R.id.tvNoRecentReports.
   */
  @NonNull
  public final TextView noRecentReportsText;

  /**
   * Takes four views but fills six fields; the last two assignments reuse the first two text
   * views.
   */
  private DiagnosticReportReportCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView recentReports, @NonNull TextView noRecentReports, @NonNull RecyclerView rvReportDiagnostic) {
    this.rootView = rootView;
    this.recentReports = recentReports;
    this.noRecentReports = noRecentReports;
    this.rvReportDiagnostic = rvReportDiagnostic;
    this.recentReportsTitle = recentReports;
    this.noRecentReportsText = noRecentReports;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosticReportReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosticReportReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the card's own root because attachToRoot is false; a non-null parent only supplies
    // its layout params.
    View root = inflater.inflate(R.layout.diagnostic_report_report_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosticReportReportCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is title, empty text, then list, and the first missing one is the one
      // reported.
      id = R.id.tvRecentReports;
      TextView recentReports = ViewBindings.findChildViewById(rootView, id);
      if (recentReports == null) {
        break missingId;
      }

      id = R.id.tvNoRecentReports;
      TextView noRecentReports = ViewBindings.findChildViewById(rootView, id);
      if (noRecentReports == null) {
        break missingId;
      }

      id = R.id.rvReportDiagnostic;
      RecyclerView rvReportDiagnostic = ViewBindings.findChildViewById(rootView, id);
      if (rvReportDiagnostic == null) {
        break missingId;
      }

      // The layout's root must be a MaterialCardView for this cast to succeed.
      return new DiagnosticReportReportCardBinding((MaterialCardView) rootView, recentReports, noRecentReports, rvReportDiagnostic);
    }
    // Example: with the list absent, id holds R.id.rvReportDiagnostic and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
