/*
 * Binds a wallet card made of a title, a hideable amount, a notification badge, a layer, an image,
 * a currency badge and a subtitle, all inflated directly into a caller-supplied parent. inflate
 * attaches the layout to parent and binds parent, so the parent is the root and bind resolves the
 * seven children beneath it. Lookups follow a fixed order and stop at the first missing view,
 * whose resource name goes into the NullPointerException. Nothing is bound unless all seven are
 * found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ge.bog.designsystem.components.currencybadge.CurrencyBadgeView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.multipledots.HideableAmountView;
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView;

public final class WalletCardBinding implements ViewBinding {
  /**
   * Plain View: the parent passed to inflate, or any view given to bind, kept without a cast.
   */
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final HideableAmountView amount;

  @NonNull
  public final NotificationBadgeView badge;

  @NonNull
  public final LayerView layer;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CurrencyBadgeView currencyBadge;

  @NonNull
  public final AppCompatTextView subtitle;

  private WalletCardBinding(@NonNull View root, @NonNull AppCompatTextView title,
      @NonNull HideableAmountView amount, @NonNull NotificationBadgeView badge,
      @NonNull LayerView layer, @NonNull AppCompatImageView image,
      @NonNull CurrencyBadgeView currencyBadge, @NonNull AppCompatTextView subtitle) {
    this.root = root;
    this.title = title;
    this.amount = amount;
    this.badge = badge;
    this.layer = layer;
    this.image = image;
    this.currencyBadge = currencyBadge;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The card's views are inflated into parent and parent becomes the root, so a null parent
    // throws with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content.
    inflater.inflate(LayoutIds.wallet_card, parent);
    return bind(parent);
  }

  @NonNull
  public static WalletCardBinding bind(@NonNull View rootView) {
    int id;
    // The order is title, amount, badge, layer, image, currency badge, subtitle, and id is
    // reassigned before each search. If wallet_badge is absent, the search stops there, id holds
    // wallet_badge, and the four later ids are never searched.
    missingId: {
      id = ViewIds.wallet_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.wallet_amount;
      HideableAmountView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = ViewIds.wallet_badge;
      NotificationBadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.wallet_layer;
      LayerView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ViewIds.wallet_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.wallet_currency_badge;
      CurrencyBadgeView currencyBadge = ViewBindings.findChildViewById(rootView, id);
      if (currencyBadge == null) {
        break missingId;
      }

      id = ViewIds.wallet_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new WalletCardBinding(rootView, title, amount, badge, layer, image, currencyBadge,
          subtitle);
    }
    // Names the missing view by its resource name so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
