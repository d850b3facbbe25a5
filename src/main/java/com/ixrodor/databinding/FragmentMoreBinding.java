/*
 * Binds the fragment_more layout, whose root is a NestedScrollView, into a holder with thirty-four
 * fixed references and one more field that is filled later. Plain widgets are found by id; ten
 * included rows are wrapped in MoreItemBinding and one in ItemVersionBinding. The result is then
 * built with the public constructor. After construction, bind also fills layout with a plain
 * findViewById, and that field can stay null, whereas a failed lookup for any other reference
 * makes bind throw. Both inflate overloads route through bind.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMoreBinding implements ViewBinding {
  // Views read by the screens, bound by id after construction.
  public android.widget.LinearLayout layout;


  @NonNull
  private final NestedScrollView rootView;

  /**
   * Assigned the root itself in bind rather than a child found by id, so it is always the same
   * object that getRoot() returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label5;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView label9;

  /**
   * Each moreItem field and supportItem holds the nested binding of an included row, not the row's
   * container view.
   */
  @NonNull
  public final MoreItemBinding moreItem1;

  @NonNull
  public final MoreItemBinding moreItem9;

  @NonNull
  public final MoreItemBinding moreItem5;

  @NonNull
  public final MoreItemBinding moreItem8;

  @NonNull
  public final MoreItemBinding moreItem7;

  @NonNull
  public final MoreItemBinding supportItem;

  @NonNull
  public final MoreItemBinding moreItem2;

  @NonNull
  public final MoreItemBinding moreItem3;

  @NonNull
  public final MoreItemBinding moreItem4;

  @NonNull
  public final MoreItemBinding moreItem6;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Despite its name, this is a child found by id under the NestedScrollView root, not the root of
   * this binding.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label6;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label1;

  @NonNull
  public final View divider1;

  @NonNull
  public final View space;

  @NonNull
  public final ImageView imageLeft;

  /**
   * Built by constructing ItemVersionBindingImpl with the found view, rather than through a static
   * bind call like the rows.
   */
  @NonNull
  public final ItemVersionBinding versionItem;

  /**
   * Public constructor with no checks; only bind guarantees that each argument was found. It does
   * not set layout, which stays null unless assigned afterwards.
   */
  public FragmentMoreBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView,
      @NonNull View divider2,
      @NonNull TextView label8,
      @NonNull TextView label5,
      @NonNull MaterialButton button,
      @NonNull TextView label9,
      @NonNull MoreItemBinding moreItem1,
      @NonNull MoreItemBinding moreItem9,
      @NonNull MoreItemBinding moreItem5,
      @NonNull MoreItemBinding moreItem8,
      @NonNull MoreItemBinding moreItem7,
      @NonNull MoreItemBinding supportItem,
      @NonNull MoreItemBinding moreItem2,
      @NonNull MoreItemBinding moreItem3,
      @NonNull MoreItemBinding moreItem4,
      @NonNull MoreItemBinding moreItem6,
      @NonNull ImageView itemIcon,
      @NonNull ImageView endIcon,
      @NonNull TextView titleText,
      @NonNull ConstraintLayout rootLayout,
      @NonNull TextView label7,
      @NonNull TextView label6,
      @NonNull ImageView avatar,
      @NonNull MaterialCardView cardView,
      @NonNull TextView label3,
      @NonNull TextView label4,
      @NonNull ImageView imageRight,
      @NonNull MaterialCardView card,
      @NonNull TextView label2,
      @NonNull TextView label1,
      @NonNull View divider1,
      @NonNull View space,
      @NonNull ImageView imageLeft,
      @NonNull ItemVersionBinding versionItem) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.divider2 = divider2;
    this.label8 = label8;
    this.label5 = label5;
    this.button = button;
    this.label9 = label9;
    this.moreItem1 = moreItem1;
    this.moreItem9 = moreItem9;
    this.moreItem5 = moreItem5;
    this.moreItem8 = moreItem8;
    this.moreItem7 = moreItem7;
    this.supportItem = supportItem;
    this.moreItem2 = moreItem2;
    this.moreItem3 = moreItem3;
    this.moreItem4 = moreItem4;
    this.moreItem6 = moreItem6;
    this.itemIcon = itemIcon;
    this.endIcon = endIcon;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.label7 = label7;
    this.label6 = label6;
    this.avatar = avatar;
    this.cardView = cardView;
    this.label3 = label3;
    this.label4 = label4;
    this.imageRight = imageRight;
    this.card = card;
    this.label2 = label2;
    this.label1 = label1;
    this.divider1 = divider1;
    this.space = space;
    this.imageLeft = imageLeft;
    this.versionItem = versionItem;
  }


  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view stays the NestedScrollView root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before it checks, so a break from this labelled block leaves id at the
    // first view that was not found, and the code after the block reports it.
    missingId: {
      // id is set to the scrollView id only so the failure path has a name to report; no lookup by
      // this id takes place.
      id = R.id.scrollView;
      // The root itself is cast and used as scrollView. A root of any other class fails here with
      // ClassCastException before any child is looked up.
      NestedScrollView scrollView = (NestedScrollView) rootView;
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.label9;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.moreItem1;
      View moreItem1 = ViewBindings.findChildViewById(rootView, id);
      if (moreItem1 == null) {
        break missingId;
      }
      // The row binding is made immediately after its container is found, so an exception from
      // MoreItemBinding.bind leaves bind directly, bypassing the message below, and later ids go
      // unchecked.
      MoreItemBinding binding_moreItem1 = MoreItemBinding.bind(moreItem1);

      id = R.id.moreItem9;
      View moreItem9 = ViewBindings.findChildViewById(rootView, id);
      if (moreItem9 == null) {
        break missingId;
      }
      MoreItemBinding binding_moreItem9 = MoreItemBinding.bind(moreItem9);

      id = R.id.moreItem5;
      View moreItem5 = ViewBindings.findChildViewById(rootView, id);
      if (moreItem5 == null) {
        break missingId;
      }
      MoreItemBinding binding_moreItem5 = MoreItemBinding.bind(moreItem5);

      id = R.id.moreItem8;
      View moreItem8 = ViewBindings.findChildViewById(rootView, id);
      if (moreItem8 == null) {
        break missingId;
      }
      MoreItemBinding binding_moreItem8 = MoreItemBinding.bind(moreItem8);

      id = R.id.moreItem7;
      View moreItem7 = ViewBindings.findChildViewById(rootView, id);
      if (moreItem7 == null) {
        break missingId;
      }
      MoreItemBinding binding_moreItem7 = MoreItemBinding.bind(moreItem7);

      id = R.id.supportItem;
      View supportItem = ViewBindings.findChildViewById(rootView, id);
      if (supportItem == null) {
        break missingId;
      }
      // supportItem is bound like the numbered rows and, like them, comes out as a
      // MoreItemBinding.
      MoreItemBinding binding_supportItem = MoreItemBinding.bind(supportItem);

      id = R.id.moreItem2;
      View moreItem2 = ViewBindings.findChildViewById(rootView, id);
      if (moreItem2 == null) {
        break missingId;
      }
      MoreItemBinding binding_moreItem2 = MoreItemBinding.bind(moreItem2);

      id = R.id.moreItem3;
      View moreItem3 = ViewBindings.findChildViewById(rootView, id);
      if (moreItem3 == null) {
        break missingId;
      }
      MoreItemBinding binding_moreItem3 = MoreItemBinding.bind(moreItem3);

      id = R.id.moreItem4;
      View moreItem4 = ViewBindings.findChildViewById(rootView, id);
      if (moreItem4 == null) {
        break missingId;
      }
      MoreItemBinding binding_moreItem4 = MoreItemBinding.bind(moreItem4);

      id = R.id.moreItem6;
      View moreItem6 = ViewBindings.findChildViewById(rootView, id);
      if (moreItem6 == null) {
        break missingId;
      }
      MoreItemBinding binding_moreItem6 = MoreItemBinding.bind(moreItem6);

      // Plain widgets are looked up below the root, and the lookup returns the first view carrying
      // the id. If an id such as itemIcon also occurs inside an included row, which view is bound
      // depends on its position in the hierarchy.
      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Looked up as a child, so it is a different object from the NestedScrollView root and from
      // scrollView.
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.imageRight;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.imageLeft;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.versionItem;
      View versionItem = ViewBindings.findChildViewById(rootView, id);
      if (versionItem == null) {
        break missingId;
      }
      // The found view is passed as the second constructor argument with null as the first.
      ItemVersionBinding binding_versionItem = new ItemVersionBindingImpl(null, versionItem);

      // The root is cast again, now for the private rootView; it is the same instance already
      // stored as scrollView.
      FragmentMoreBinding binding = new FragmentMoreBinding((NestedScrollView) rootView, scrollView, divider2, label8, label5, button, label9, binding_moreItem1, binding_moreItem9, binding_moreItem5, binding_moreItem8, binding_moreItem7, binding_supportItem, binding_moreItem2, binding_moreItem3, binding_moreItem4, binding_moreItem6, itemIcon, endIcon, titleText, rootLayout, label7, label6, avatar, cardView, label3, label4, imageRight, card, label2, label1, divider1, space, imageLeft, binding_versionItem);

      // Runs only after every required lookup has passed. findViewById searches the root and its
      // descendants and returns null when none has R.id.layout, which leaves layout null instead
      // of throwing, so code reading layout must allow for null.
      binding.layout = rootView.findViewById(R.id.layout);

      return binding;
    }
    // The resource name of the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
