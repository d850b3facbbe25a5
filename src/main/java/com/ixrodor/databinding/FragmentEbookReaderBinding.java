/*
 * Binds the fragment_ebook_reader layout, whose root is a NestedScrollView, to a button, a check
 * box, an MstVideoPlayer and four text views. The inflate methods build the tree and hand its root
 * to bind. bind resolves the seven children by id in field order and fails on the first one
 * missing. The resulting object only keeps final references and does no work of its own.
 */
package com.ixrodor.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixrodor.components.MstVideoPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentEbookReaderBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialCheckBox cbEbookReader;

  /**
   * A custom component type. bind accepts the view under this id only if it is an MstVideoPlayer
   * or a subclass of it; otherwise the assignment throws a ClassCastException.
   */
  @NonNull
  public final MstVideoPlayer mstVideoPlayer;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvEbookReaderFirstDescription;

  @NonNull
  public final TextView tvEbookReaderSecondDescription;

  @NonNull
  public final TextView tvEbookReaderShow;

  /**
   * The four trailing TextView parameters are interchangeable to the compiler. bind passes them in
   * the same order it looks them up, so a call written by hand must keep that order too.
   */
  public FragmentEbookReaderBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialCheckBox cbEbookReader,
      @NonNull MstVideoPlayer mstVideoPlayer, @NonNull TextView tvBottomTitle,
      @NonNull TextView tvEbookReaderFirstDescription, @NonNull TextView tvEbookReaderSecondDescription, @NonNull TextView tvEbookReaderShow) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cbEbookReader = cbEbookReader;
    this.mstVideoPlayer = mstVideoPlayer;
    this.tvBottomTitle = tvBottomTitle;
    this.tvEbookReaderFirstDescription = tvEbookReaderFirstDescription;
    this.tvEbookReaderSecondDescription = tvEbookReaderSecondDescription;
    this.tvEbookReaderShow = tvEbookReaderShow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience form: no parent, no layout params from a container, and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater, so the value passed to bind is always the
    // layout's own NestedScrollView and never the parent.
    View root = inflater.inflate(R.layout.fragment_ebook_reader, parent, false);
    // A true flag needs a non-null parent; with null, parent.addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookReaderBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: a null lookup breaks out while id still holds the id being searched.
    // Example: with only tvEbookReaderShow absent, six lookups succeed, the seventh breaks, and
    // the message names tvEbookReaderShow.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cbEbookReader;
      MaterialCheckBox cbEbookReader = ViewBindings.findChildViewById(rootView, id);
      if (cbEbookReader == null) {
        break missingId;
      }

      id = R.id.mstVideoPlayer;
      MstVideoPlayer mstVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mstVideoPlayer == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvEbookReaderFirstDescription;
      TextView tvEbookReaderFirstDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEbookReaderFirstDescription == null) {
        break missingId;
      }

      id = R.id.tvEbookReaderSecondDescription;
      TextView tvEbookReaderSecondDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEbookReaderSecondDescription == null) {
        break missingId;
      }

      id = R.id.tvEbookReaderShow;
      TextView tvEbookReaderShow = ViewBindings.findChildViewById(rootView, id);
      if (tvEbookReaderShow == null) {
        break missingId;
      }

      // The root cast happens only after all seven children are found. A root that is not a
      // NestedScrollView throws a ClassCastException here.
      return new FragmentEbookReaderBinding((NestedScrollView) rootView, btnClose, cbEbookReader, mstVideoPlayer, tvBottomTitle, tvEbookReaderFirstDescription, tvEbookReaderSecondDescription, tvEbookReaderShow);
    }
    // Only reachable after a break; the resource name of the failing id goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
