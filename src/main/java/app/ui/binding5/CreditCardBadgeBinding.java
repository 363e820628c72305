/*
 * Binds a credit-card badge layout: a ConstraintLayout root with nine required children, including
 * an amount view, a notification badge, a cropped image, an icon, a label, a title and two plain
 * View lines. inflate creates the tree and bind resolves each child by id, in a fixed order. The
 * order decides which id is reported when several are missing. The binding is created only when
 * all nine lookups succeed. The result is then fixed, because every field is final and has no
 * setters.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.common.CropImageView;
import ge.bog.designsystem.components.creditcard.badge.CreditCardsBadgeView;
import ge.bog.designsystem.components.multipledots.HideableAmountView;
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView;

public final class CreditCardBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HideableAmountView amountView;

  @NonNull
  public final NotificationBadgeView badgeView;

  @NonNull
  public final CropImageView cropImage;

  /**
   * Typed only as View, the same as separator, so the compiler cannot catch these two being
   * swapped in the constructor call.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CreditCardsBadgeView cardBadge;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView label;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView titleText;

  private CreditCardBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull HideableAmountView amountView,
      @NonNull NotificationBadgeView badgeView, @NonNull CropImageView cropImage,
      @NonNull View divider, @NonNull CreditCardsBadgeView cardBadge,
      @NonNull AppCompatImageView iconImage, @NonNull TextView label,
      @NonNull View separator, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.badgeView = badgeView;
    this.cropImage = cropImage;
    this.divider = divider;
    this.cardBadge = cardBadge;
    this.iconImage = iconImage;
    this.label = label;
    this.separator = separator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent's layout params but detached, and it is added only if
    // attachToParent asks for it.
    View root = inflater.inflate(LayoutIds.creditCardBadge, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardBadgeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run title first and label last; if both are missing, the exception names the title
      // id, because the block exits at the first null.
      id = ViewIds.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.hideableAmount;
      HideableAmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = ViewIds.notificationBadge;
      NotificationBadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = ViewIds.cropImage;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      // divider and separator go through the same untyped lookup, so any view type with these ids
      // satisfies them.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.cardsBadge;
      CreditCardsBadgeView cardBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardBadge == null) {
        break missingId;
      }

      id = ViewIds.icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order, and divider and
      // separator sit in matching View slots, so reordering them here would compile but mix up the
      // fields.
      return new CreditCardBadgeBinding((ConstraintLayout) rootView, amountView, badgeView,
          cropImage, divider, cardBadge, iconImage, label, separator, titleText);
    }
    // This runs only after a break, and id then holds the last id tried; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
