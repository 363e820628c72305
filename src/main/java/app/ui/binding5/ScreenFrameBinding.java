/*
 * Holds typed references to sixteen views of a screen rooted at a FrameLayout, mixing platform
 * widgets with design-system components such as BadgeContainer, Button, CropImageView, LayerView
 * and HideableAmountView. inflate creates the layout unattached and hands its root to bind. bind
 * resolves each child by id in a fixed order and stops at the first one it cannot find. The
 * private constructor runs only when all sixteen are found, so a returned binding never has a null
 * field. The binding only stores references; it sets no listeners or content.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import ge.bog.designsystem.components.badgecontainer.BadgeContainer;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.common.CropImageView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.multipledots.HideableAmountView;
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenFrameBinding implements ViewBinding {
  /**
   * The inflated layout root; every lookup in bind searches beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final BadgeContainer badgeContainer;

  @NonNull
  public final NotificationBadgeView badge;

  /**
   * The design-system Button from the components.buttons package, not android.widget.Button.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final CardView card;

  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final LayerView layer;

  @NonNull
  public final TextView caption;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Amount view from the design system's multipledots package.
   */
  @NonNull
  public final HideableAmountView amountView;

  /**
   * A ConstraintLayout inside the root, resolved by id rather than being the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * The guideline is looked up like any other child, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Parameter order differs from the lookup order in bind, and several parameters share a type, so
   * misordered arguments would still compile.
   */
  private ScreenFrameBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView avatar,
      @NonNull BadgeContainer badgeContainer, @NonNull NotificationBadgeView badge,
      @NonNull Button button, @NonNull CardView card, @NonNull CropImageView cropImage,
      @NonNull LayerView layer, @NonNull TextView caption, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatImageView icon,
      @NonNull HideableAmountView amountView, @NonNull ConstraintLayout constraintContainer,
      @NonNull Guideline guideline, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badgeContainer = badgeContainer;
    this.badge = badge;
    this.button = button;
    this.card = card;
    this.cropImage = cropImage;
    this.layer = layer;
    this.caption = caption;
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.amountView = amountView;
    this.constraintContainer = constraintContainer;
    this.guideline = guideline;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFrameBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it is the id that failed.
    int id;
    missingId: {
      // Lookups run in this order and the first missing id wins, so a layout lacking both the icon
      // and the amount view reports only the icon.
      id = ViewIds.screenIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.screenContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.screenConstraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = ViewIds.screenAvatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.screenTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.screenSubtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.screenBadge;
      NotificationBadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.screenCaption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ViewIds.screenBadgeContainer;
      BadgeContainer badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      // The RecyclerView is only referenced here; no adapter or layout manager is set.
      id = ViewIds.screenRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.screenButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.screenCropImage;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = ViewIds.screenGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.screenCard;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.screenLayer;
      LayerView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ViewIds.screenAmount;
      HideableAmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout, even
      // after all children were found.
      return new ScreenFrameBinding((FrameLayout) rootView, avatar, badgeContainer, badge, button,
          card, cropImage, layer, caption, title, subtitle, icon, amountView, constraintContainer,
          guideline, recyclerView, contentLayout);
    }
    // For example, with every view present except the button, id is ViewIds.screenButton when the
    // block exits, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScreenFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root as the layout's own FrameLayout, which bind
    // requires. parent still supplies layout params, and addView needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.screenFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ScreenFrameBinding.bind(root);
  }
}
