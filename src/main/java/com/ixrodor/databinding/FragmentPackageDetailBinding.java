/*
 * Binds the views of the package detail layout into one object of final fields, with one included
 * layout wrapped in its own binding type. inflate builds the view tree and passes its root to
 * bind. bind resolves each required child by ID in declaration order. For the included layout it
 * first finds the container view, then hands that view to PackageBonusLayoutBinding.bind. If any
 * lookup returns null, bind stops at that view and throws with its resource name, so a partly
 * built binding is never returned.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPackageDetailBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final ImageView ivPackageBack;

  @NonNull
  public final MaterialButton btnBuyPackage;

  @NonNull
  public final TextView tvPackageBonuses;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvPackageContents;

  @NonNull
  public final RecyclerView rvPackageContents;

  @NonNull
  public final RelativeLayout rlPackageBonuses;

  @NonNull
  public final PackageBonusLayoutBinding ilBonusPackage;

  @NonNull
  public final TextView tvPackageTitle;

  @NonNull
  public final TextView tvPackageDescription;

  @NonNull
  public final ImageView ivPackageDetail;

  public FragmentPackageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout,
      @NonNull TextView tvPackagePrice,
      @NonNull ImageView ivPackageBack,
      @NonNull MaterialButton btnBuyPackage,
      @NonNull TextView tvPackageBonuses,
      @NonNull TextView tvTotalPrice,
      @NonNull TextView tvPackageContents,
      @NonNull RecyclerView rvPackageContents,
      @NonNull RelativeLayout rlPackageBonuses,
      @NonNull PackageBonusLayoutBinding ilBonusPackage,
      @NonNull TextView tvPackageTitle,
      @NonNull TextView tvPackageDescription,
      @NonNull ImageView ivPackageDetail) {
    // The public constructor stores the views it is given and checks none of them. Only the bind
    // path verifies that each view is present.
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvPackagePrice = tvPackagePrice;
    this.ivPackageBack = ivPackageBack;
    this.btnBuyPackage = btnBuyPackage;
    this.tvPackageBonuses = tvPackageBonuses;
    this.tvTotalPrice = tvTotalPrice;
    this.tvPackageContents = tvPackageContents;
    this.rvPackageContents = rvPackageContents;
    this.rlPackageBonuses = rlPackageBonuses;
    this.ilBonusPackage = ilBonusPackage;
    this.tvPackageTitle = tvPackageTitle;
    this.tvPackageDescription = tvPackageDescription;
    this.ivPackageDetail = ivPackageDetail;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment, so the caller must put getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root itself; attaching is done separately with
    // addView. That needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a jump target: every null lookup breaks out to the throwing code below
    // it, and a full pass returns from inside. id is reassigned before each lookup, so it always
    // names the view being sought.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvPackagePrice;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.ivPackageBack;
      ImageView ivPackageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageBack == null) {
        break missingId;
      }

      id = R.id.btnBuyPackage;
      MaterialButton btnBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPackage == null) {
        break missingId;
      }

      id = R.id.tvPackageBonuses;
      TextView tvPackageBonuses = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageBonuses == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvPackageContents;
      TextView tvPackageContents = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageContents == null) {
        break missingId;
      }

      id = R.id.rvPackageContents;
      RecyclerView rvPackageContents = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageContents == null) {
        break missingId;
      }

      id = R.id.rlPackageBonuses;
      RelativeLayout rlPackageBonuses = ViewBindings.findChildViewById(rootView, id);
      if (rlPackageBonuses == null) {
        break missingId;
      }

      id = R.id.ilBonusPackage;
      // The included layout is looked up as a plain View because the binding built from it, not
      // the view, is what gets stored. Only its presence is checked here.
      View ilBonusPackage = ViewBindings.findChildViewById(rootView, id);
      if (ilBonusPackage == null) {
        break missingId;
      }
      // Runs the included layout's own bind on that view. Any exception it raises passes through
      // unchanged and is not turned into this method's missing-ID message.
      PackageBonusLayoutBinding binding_ilBonusPackage = PackageBonusLayoutBinding.bind(ilBonusPackage);

      id = R.id.tvPackageTitle;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tvPackageDescription;
      TextView tvPackageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDescription == null) {
        break missingId;
      }

      id = R.id.ivPackageDetail;
      ImageView ivPackageDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageDetail == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The constructor receives the nested
      // binding in place of the raw included view.
      return new FragmentPackageDetailBinding((ConstraintLayout) rootView, tabLayout, tvPackagePrice, ivPackageBack, btnBuyPackage, tvPackageBonuses, tvTotalPrice, tvPackageContents, rvPackageContents, rlPackageBonuses, binding_ilBonusPackage, tvPackageTitle, tvPackageDescription, ivPackageDetail);
    }
    // For example, if tvTotalPrice were absent, the first five lookups succeed and id holds
    // R.id.tvTotalPrice. The message then ends with that ID's resource name, and the views after
    // it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
