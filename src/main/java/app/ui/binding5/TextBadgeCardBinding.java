/*
 * Binds a text-badge card: a ConstraintLayout root with eleven required children, among them a
 * title, a hideable amount, a notification badge, a FrameLayout container, a cropped image, two
 * plain View lines, a card badge, an icon, a TextBadgeView and a label. inflate creates the tree
 * and passes its root to bind, which resolves each child by id in a fixed order. A binding is
 * returned only when all eleven are present. The constructor takes its parameters in yet another
 * order, so the final call must follow the constructor's signature.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import ge.bog.designsystem.components.textbadge.TextBadgeView;

public final class TextBadgeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HideableAmountView amountView;

  @NonNull
  public final NotificationBadgeView notificationBadge;

  @NonNull
  public final CropImageView cropImage;

  /**
   * Typed only as View, the same as separator, so the compiler will not flag a swap between them.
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
  public final FrameLayout container;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextBadgeView textBadge;

  /**
   * Parameter order here differs from the field order and from the lookup order; callers must
   * match this list exactly.
   */
  private TextBadgeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText,
      @NonNull HideableAmountView amountView, @NonNull NotificationBadgeView notificationBadge,
      @NonNull FrameLayout container, @NonNull CropImageView cropImage, @NonNull View divider,
      @NonNull CreditCardsBadgeView cardBadge, @NonNull AppCompatImageView iconImage,
      @NonNull View separator, @NonNull TextBadgeView textBadge, @NonNull TextView label) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.notificationBadge = notificationBadge;
    this.cropImage = cropImage;
    this.divider = divider;
    this.cardBadge = cardBadge;
    this.iconImage = iconImage;
    this.label = label;
    this.container = container;
    this.separator = separator;
    this.titleText = titleText;
    this.textBadge = textBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBadgeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; the flag decides attachment.
    View root = inflater.inflate(LayoutIds.textBadgeCard, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBadgeCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups go from title through label; if textBadge and label are both missing, the
      // exception names textBadge, because it is checked first.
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
      NotificationBadgeView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      // Only the FrameLayout type is required here; its contents are not checked.
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.cropImage;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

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

      // Like divider, this accepts any view type with the id.
      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.textBadge;
      TextBadgeView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Arguments must follow the constructor signature; because divider and separator are both
      // View, swapping them would compile and silently mix up the two fields.
      return new TextBadgeCardBinding((ConstraintLayout) rootView, titleText, amountView,
          notificationBadge, container, cropImage, divider, cardBadge, iconImage, separator,
          textBadge, label);
    }
    // Reached only through a break; id is the last lookup attempted, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
