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

/**
 * Holds the views of the home screen. The root, contentLayout and footerLayout are three separate
 * ConstraintLayouts. getRoot returns only the first.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Chip filterChip;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Held as a binding object rather than a view. Its views are reached through that object's own
   * fields.
   */
  @NonNull
  public final ComponentNoInternetViewDownloadsBinding noInternetView;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView welcomeText;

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
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. That is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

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
   * Arguments are positional. Three ConstraintLayouts, two CardViews, two AppCompatImageViews, two
   * LinearLayouts and a final run of TextViews each share a type. Swapping sectionTitle and
   * sectionSubtitle, or topCard and bottomCard, compiles but binds each to the other view.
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
      @NonNull ConstraintLayout footerLayout) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
