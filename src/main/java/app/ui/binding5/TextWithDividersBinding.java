/*
 * Binds a label and top and bottom divider views that are inflated directly into the caller's
 * parent. inflate attaches into parent and then binds parent, so getRoot returns that parent. bind
 * throws, naming the first of the three ids it cannot find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextWithDividersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so any view class is accepted for the divider.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView label;

  private TextWithDividersBinding(@NonNull View rootView, @NonNull View dividerBottom,
      @NonNull View dividerTop, @NonNull TextView label) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextWithDividersBinding bind(@NonNull View rootView) {
    // Current lookup id; for example, a missing bottom divider leaves it at ViewIds.dividerBottom
    // for the message.
    int id;
    missingId: {
      id = ViewIds.dividedLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The argument order is bottom then top, the reverse of the lookups; both are View, so the
      // compiler would not catch a swap.
      return new TextWithDividersBinding(rootView, dividerBottom, dividerTop, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextWithDividersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent, which is why bind runs on parent below.
    inflater.inflate(LayoutIds.textWithDividers, parent);
    return TextWithDividersBinding.bind(parent);
  }
}
