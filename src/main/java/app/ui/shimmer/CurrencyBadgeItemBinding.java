/*
 * Binds the currency_badge_item layout, exposing its ListItem root, a currency badge and a
 * single-line text child. bind looks up each required child by shared id and throws with the
 * resource name of the first one absent. inflate creates the layout and passes it through bind.
 */
package app.ui.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.currencybadge.CurrencyBadgeView;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;
import ge.bog.shared.SharedIds;
import ge.bog.shared.SharedLayouts;

public final class CurrencyBadgeItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final CurrencyBadgeView currencyBadge;

  @NonNull
  public final SingleLineTextItem textItem;

  private CurrencyBadgeItemBinding(@NonNull ListItem rootView,
      @NonNull CurrencyBadgeView currencyBadge, @NonNull SingleLineTextItem textItem) {
    this.rootView = rootView;
    this.currencyBadge = currencyBadge;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyBadgeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = SharedIds.currency_badge;
      // A null result jumps to the error path with id still naming currency_badge.
      CurrencyBadgeView currencyBadge = ViewBindings.findChildViewById(rootView, id);
      if (currencyBadge == null) {
        break missingId;
      }

      id = SharedIds.text_item;
      SingleLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ListItem, even when both children
      // were found.
      return new CurrencyBadgeItemBinding((ListItem) rootView, currencyBadge, textItem);
    }
    // id holds the lookup that failed. For example, it names text_item when the badge exists but
    // the text child does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CurrencyBadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(SharedLayouts.currency_badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
