/*
 * Binds the subject card layout to ten text views under a MaterialCardView root and exposes each
 * one under two field names. bind looks the views up in constructor order and throws a
 * NullPointerException naming the first id it cannot find. The private constructor fills the ten
 * primary fields and then ten alias fields from the same arguments, so the twenty public fields
 * refer to only ten distinct views. Writing through either name of a pair changes the same view.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

/**
 * The subject card of the diagnostic report screens: subject, class and chapter details, and the viewed, hours, reports and mastered figures with their labels.
 */
public final class DiagnosticReportSubjectCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found under R.id.tvCardSubjectName; subjectNameText is the same object.
   */
  @NonNull
  public final TextView subjectName;

  /**
   * Found under R.id.tvCardClassName; classText is the same object.
   */
  @NonNull
  public final TextView className;

  /**
   * Found under R.id.tvChapterDetails; bulletsText is the same object.
   */
  @NonNull
  public final TextView chapterDetails;

  /**
   * Found under R.id.tvTotalViewed, as the next two label fields are under tvTotalReports and
   * tvTotalMastered; the Label suffix is not part of the ids.
   */
  @NonNull
  public final TextView totalViewedLabel;

  @NonNull
  public final TextView totalReportsLabel;

  @NonNull
  public final TextView totalMasteredLabel;

  /**
   * Found under R.id.tvViewedValue; percentText refers to this view.
   */
  @NonNull
  public final TextView viewedValue;

  @NonNull
  public final TextView hoursValue;

  /**
   * Found under R.id.tvReportsValue; marksText, not summaryText, points here.
   */
  @NonNull
  public final TextView reportsValue;

  /**
   * Found under R.id.tvMasteredValue; summaryText points here.
   */
  @NonNull
  public final TextView masteredValue;

  /**
   * The second names start here: the ten fields from subjectNameText to marksText add no views,
   * and each repeats one of the ten fields above.
   */
  @NonNull
  public final TextView subjectNameText;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView bulletsText;

  @NonNull
  public final TextView totalViewedText;

  @NonNull
  public final TextView totalReportsText;

  @NonNull
  public final TextView totalMasteredText;

  /**
   * ActivityIvyFragment.setUserInfo's names for the four value views: viewed count, hours,
   * mastered count and reports count.
   */
  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView marksText;

  /**
   * Ten views in, twenty fields out; the aliases are assigned last, from the same arguments.
   */
  private DiagnosticReportSubjectCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView subjectName, @NonNull TextView className, @NonNull TextView chapterDetails, @NonNull TextView totalViewedLabel, @NonNull TextView totalReportsLabel, @NonNull TextView totalMasteredLabel, @NonNull TextView viewedValue, @NonNull TextView hoursValue, @NonNull TextView reportsValue, @NonNull TextView masteredValue) {
    this.rootView = rootView;
    this.subjectName = subjectName;
    this.className = className;
    this.chapterDetails = chapterDetails;
    this.totalViewedLabel = totalViewedLabel;
    this.totalReportsLabel = totalReportsLabel;
    this.totalMasteredLabel = totalMasteredLabel;
    this.viewedValue = viewedValue;
    this.hoursValue = hoursValue;
    this.reportsValue = reportsValue;
    this.masteredValue = masteredValue;
    this.subjectNameText = subjectName;
    this.classText = className;
    this.bulletsText = chapterDetails;
    this.totalViewedText = totalViewedLabel;
    this.totalReportsText = totalReportsLabel;
    this.totalMasteredText = totalMasteredLabel;
    this.percentText = viewedValue;
    this.hoursText = hoursValue;
    // Reports comes before mastered in the parameters, but the aliases are assigned in the other
    // order here; swapping these two lines would swap which value each alias shows.
    this.summaryText = masteredValue;
    this.marksText = reportsValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosticReportSubjectCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosticReportSubjectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card root itself is returned and passed to bind; parent, when
    // given, only supplies its layout params.
    View root = inflater.inflate(R.layout.diagnostic_report_subject_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosticReportSubjectCardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the missing view.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, from subject name to mastered value,
      // which decides which id is reported when more than one is missing.
      id = R.id.tvCardSubjectName;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.tvCardClassName;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.tvChapterDetails;
      TextView chapterDetails = ViewBindings.findChildViewById(rootView, id);
      if (chapterDetails == null) {
        break missingId;
      }

      id = R.id.tvTotalViewed;
      TextView totalViewedLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalViewedLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalReports;
      TextView totalReportsLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalReportsLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalMastered;
      TextView totalMasteredLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalMasteredLabel == null) {
        break missingId;
      }

      id = R.id.tvViewedValue;
      TextView viewedValue = ViewBindings.findChildViewById(rootView, id);
      if (viewedValue == null) {
        break missingId;
      }

      id = R.id.tvHoursValue;
      TextView hoursValue = ViewBindings.findChildViewById(rootView, id);
      if (hoursValue == null) {
        break missingId;
      }

      id = R.id.tvReportsValue;
      TextView reportsValue = ViewBindings.findChildViewById(rootView, id);
      if (reportsValue == null) {
        break missingId;
      }

      id = R.id.tvMasteredValue;
      TextView masteredValue = ViewBindings.findChildViewById(rootView, id);
      if (masteredValue == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a MaterialCardView for the
      // cast.
      return new DiagnosticReportSubjectCardBinding((MaterialCardView) rootView, subjectName, className, chapterDetails, totalViewedLabel, totalReportsLabel, totalMasteredLabel, viewedValue, hoursValue, reportsValue, masteredValue);
    }
    // Example: with tvHoursValue absent, the first seven lookups pass, the eighth breaks, and the
    // message names R.id.tvHoursValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
