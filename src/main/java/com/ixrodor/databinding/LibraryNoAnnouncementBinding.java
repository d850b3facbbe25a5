/*
 * Binds the library_no_announcement layout, a ConstraintLayout root with an image and two texts.
 * bind casts the root, requires all three children, and keeps the root and both texts; the image
 * must exist but gets no field. getRoot returns rootLayout, and inflate delegates to bind.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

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

  @NonNull
  public final TextView tvMessageEmpty;

  public LibraryNoAnnouncementBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView emptyMessage, @NonNull TextView tvMessageEmpty) {
    this.rootLayout = rootLayout;
    this.emptyMessage = emptyMessage;
    this.tvMessageEmpty = tvMessageEmpty;
  }

  @NonNull
  public static LibraryNoAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves the block and is reported below.
    missingId: {
      // The cast runs inside the block but before any lookup, so a root of the wrong type fails
      // with ClassCastException rather than with the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_emptyAnnouncement;
      ImageView emptyAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (emptyAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvEmptyAnnouncement;
      // emptyMessage is found under the id tvEmptyAnnouncement; the field name and the id differ.
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }
      id = R.id.tvMessageEmpty;
      TextView tvMessageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageEmpty == null) {
        break missingId;
      }


      return new LibraryNoAnnouncementBinding(rootLayout, emptyMessage, tvMessageEmpty);
    }
    // For a missing tvMessageEmpty, the first two checks pass and id holds R.id.tvMessageEmpty,
    // whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LibraryNoAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryNoAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters only; attaching through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.library_no_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
