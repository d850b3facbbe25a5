package com.ixrodor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrodor.nepal.R;

public final class LibraryNoAnnouncementBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView emptyMessage;

  public LibraryNoAnnouncementBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView emptyMessage) {
    this.rootLayout = rootLayout;
    this.emptyMessage = emptyMessage;
  }

  /**
   * Fails with a NullPointerException naming the first missing child. iv_emptyAnnouncement is
   * checked before tvEmptyAnnouncement.
   */
  @NonNull
  public static LibraryNoAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves the block and is reported below.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_emptyAnnouncement;
      // Must exist even though the binding keeps only the message.
      ImageView emptyAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (emptyAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvEmptyAnnouncement;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      return new LibraryNoAnnouncementBinding(rootLayout, emptyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
