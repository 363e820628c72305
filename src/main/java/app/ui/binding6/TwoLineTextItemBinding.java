/*
 * Binds a list row whose root view is a ListItem holding a title text, an icon and a
 * TwoLineTextItem. Only the three-argument inflate exists, so a caller must choose a parent and
 * the attach flag. bind looks up the three children in order and throws a NullPointerException
 * naming the first id that is missing.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

@SuppressWarnings("all")
public final class TwoLineTextItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TwoLineTextItem textItem;

  @NonNull
  public final AppCompatTextView title;

  private TwoLineTextItemBinding(@NonNull ListItem rootView, @NonNull AppCompatImageView icon,
      @NonNull TwoLineTextItem textItem, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.textItem = textItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; whether the row is attached is decided next.
    View root = inflater.inflate(R.layout.two_line_text_item, parent, false);
    // True with a null parent makes addView throw, so rows attached here need a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineTextItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup first stores its id, so a break reports the missing one. For example, if icon is
    // absent, title passes, id holds R.id.icon, and the message names icon.
    missingId: {
      // Lookup order is title, icon, textItem, which differs from the constructor order below. The
      // order only decides which missing id is reported first.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textItem;
      TwoLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // The arguments follow the constructor's icon, textItem, title order, not the lookup order.
      // The root cast throws ClassCastException if the layout root is not a ListItem.
      return new TwoLineTextItemBinding((ListItem) rootView, icon, textItem, title);
    }
    // Reached only after a break; getResourceName gives the package:type/entry name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
