/*
 * Holds direct references to the views of the activity_update_password layout, so callers read
 * them as fields instead of searching the tree. The inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up twelve child views by id in a fixed order,
 * casts the root to ScrollView and hands everything to the constructor. A binding is produced only
 * when every one of those views is found. The first absent id stops the search and is reported by
 * its resource name in a NullPointerException.
 */
package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.components.MstTextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind casts the view it receives to
   * ScrollView, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final CoordinatorLayout clMain;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ProgressBar primaryProgressBar;

  @NonNull
  public final ProgressBar progressBarCreatePassword;

  @NonNull
  public final ImageView recoverImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final MstTextInputLayout tilConfirmPassword;

  @NonNull
  public final MstTextInputLayout tilPassword;

  @NonNull
  public final TextView tvLoginWithDiffAccount;

  /**
   * Stores the given views as they are, without checking them. bind is the path that guarantees
   * each one was found in the same tree.
   */
  public ActivityUpdatePasswordBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnReset, @NonNull CoordinatorLayout clMain,
      @NonNull TextInputEditText etConfirmPassword, @NonNull TextInputEditText etPassword,
      @NonNull ProgressBar primaryProgressBar, @NonNull ProgressBar progressBarCreatePassword,
      @NonNull ImageView recoverImage, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull MstTextInputLayout tilConfirmPassword,
      @NonNull MstTextInputLayout tilPassword, @NonNull TextView tvLoginWithDiffAccount) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.clMain = clMain;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.primaryProgressBar = primaryProgressBar;
    this.progressBarCreatePassword = progressBarCreatePassword;
    this.recoverImage = recoverImage;
    this.textView = textView;
    this.textView2 = textView2;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilPassword = tilPassword;
    this.tvLoginWithDiffAccount = tvLoginWithDiffAccount;
  }

  /**
   * Returns the same ScrollView object that bind received, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container and
   * the caller has to place it.
   */
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build layout params from it while attachToRoot stays
   * false. Attaching is done afterwards with addView, so attachToParent true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a view is missing, the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Each step assigns id before its lookup. When a lookup yields null, break missingId leaves the
   * block with id still naming that view. For example, if etPassword is absent, btnReset, clMain
   * and etConfirmPassword are found, and the message names etPassword's resource.
   */
  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failure a single exit. The success path returns from inside
    // the block, so the code after it runs only on a miss.
    missingId: {
      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.clMain;
      CoordinatorLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.primaryProgressBar;
      ProgressBar primaryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (primaryProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBarCreatePassword;
      ProgressBar progressBarCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCreatePassword == null) {
        break missingId;
      }

      id = R.id.recoverImage;
      ImageView recoverImage = ViewBindings.findChildViewById(rootView, id);
      if (recoverImage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      MstTextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      MstTextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvLoginWithDiffAccount;
      TextView tvLoginWithDiffAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithDiffAccount == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new ActivityUpdatePasswordBinding((ScrollView) rootView, btnReset, clMain, etConfirmPassword, etPassword, primaryProgressBar, progressBarCreatePassword, recoverImage, textView, textView2, tilConfirmPassword, tilPassword, tvLoginWithDiffAccount);
    }
    // getResourceName turns the int id into its full package:type/entry name. If the id is unknown
    // to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
