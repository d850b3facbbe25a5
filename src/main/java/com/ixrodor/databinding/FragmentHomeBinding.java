/*
 * Binds the fragment_home layout, a ConstraintLayout root with a toolbar, a refresh container, a
 * course list, cards, icons, text views and a no-internet section that gets its own binding. bind
 * resolves 23 children by id, wrapping the noInternetView subtree with
 * ComponentNoInternetViewDownloadsBinding.bind. It aborts with a NullPointerException naming the
 * first absent id. The constructor's parameter order differs from the field order: ivCloseTutorial
 * is declared among the cards but passed last.
 */
package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Chip filterChip;

  /**
   * Another ConstraintLayout, like rootView and footerLayout; each comes from its own id, so they
   * are three separate views.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding over the subtree found under R.id.noInternetView, not the view itself.
   */
  @NonNull
  public final ComponentNoInternetViewDownloadsBinding noInternetView;

  /**
   * A CardView from the androidx cardview library, not a MaterialCardView; topCard and bottomCard
   * share this type.
   */
  @NonNull
  public final CardView topCard;

  /** The tutorial card's close control. */
  @NonNull
  public final ImageView ivCloseTutorial;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView welcomeText;

  /**
   * AppCompatImageView is narrower than the plain ImageView fields. A plain ImageView under this
   * id, or under notificationIcon, fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final LinearLayout shortcutRow;

  @NonNull
  public final LinearLayout courseRow;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RecyclerView courseRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The androidx appcompat Toolbar. A platform android.widget.Toolbar under this id is a different
   * class and fails the cast.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * sectionTitle, sectionSubtitle, dateText, countText and statusText, together with titleText and
   * welcomeText, are seven TextView fields; only their ids keep them apart.
   */
  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView sectionSubtitle;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * ivCloseTutorial is the last parameter even though its field sits between topCard and
   * bottomCard, and bind passes it last to match. Callers must follow parameter order, not field
   * order.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull Chip filterChip, @NonNull ConstraintLayout contentLayout,
      @NonNull ComponentNoInternetViewDownloadsBinding noInternetView, @NonNull CardView topCard,
      @NonNull CardView bottomCard, @NonNull ImageView bannerImage, @NonNull TextView welcomeText,
      @NonNull AppCompatImageView menuIcon, @NonNull AppCompatImageView notificationIcon,
      @NonNull LinearLayout shortcutRow, @NonNull LinearLayout courseRow,
      @NonNull RelativeLayout emptyLayout, @NonNull RecyclerView courseRecycler,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView sectionTitle, @NonNull TextView sectionSubtitle, @NonNull TextView dateText,
      @NonNull TextView countText, @NonNull TextView statusText,
      @NonNull ConstraintLayout footerLayout, @NonNull ImageView ivCloseTutorial) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.filterChip = filterChip;
    this.contentLayout = contentLayout;
    this.noInternetView = noInternetView;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.bannerImage = bannerImage;
    this.welcomeText = welcomeText;
    this.menuIcon = menuIcon;
    this.notificationIcon = notificationIcon;
    this.shortcutRow = shortcutRow;
    this.courseRow = courseRow;
    this.emptyLayout = emptyLayout;
    this.courseRecycler = courseRecycler;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.sectionTitle = sectionTitle;
    this.sectionSubtitle = sectionSubtitle;
    this.dateText = dateText;
    this.countText = countText;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
    this.ivCloseTutorial = ivCloseTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to LayoutInflater, so bind always receives the ConstraintLayout
    // root it casts rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag needs a non-null parent; null makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups break on the first null, leaving id on that entry. Example: if topCard is missing,
    // the first four lookups succeed and the nested no-internet binding has already been built
    // when the break fires; the message names topCard.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.filterChip;
      Chip filterChip = ViewBindings.findChildViewById(rootView, id);
      if (filterChip == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      // Found as a plain View and wrapped on the next statement; its inner views are resolved by
      // the nested bind.
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // If the nested bind throws, the exception comes from that call, and this method's id-based
      // message is not produced.
      ComponentNoInternetViewDownloadsBinding binding_noInternetView = ComponentNoInternetViewDownloadsBinding.bind(noInternetView);

      id = R.id.topCard;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.bottomCard;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      AppCompatImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.shortcutRow;
      LinearLayout shortcutRow = ViewBindings.findChildViewById(rootView, id);
      if (shortcutRow == null) {
        break missingId;
      }

      id = R.id.courseRow;
      LinearLayout courseRow = ViewBindings.findChildViewById(rootView, id);
      if (courseRow == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.courseRecycler;
      RecyclerView courseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (courseRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.sectionSubtitle;
      TextView sectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionSubtitle == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.ivCloseTutorial;
      // Looked up last, matching its position in the constructor call.
      ImageView ivCloseTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTutorial == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all 23 lookups succeed; another root type
      // throws a ClassCastException here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, titleText, filterChip, contentLayout, binding_noInternetView, topCard, bottomCard, bannerImage, welcomeText, menuIcon, notificationIcon, shortcutRow, courseRow, emptyLayout, courseRecycler, refreshLayout, toolbar, sectionTitle, sectionSubtitle, dateText, countText, statusText, footerLayout, ivCloseTutorial);
    }
    // Reached only by a break; the failing id's resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
