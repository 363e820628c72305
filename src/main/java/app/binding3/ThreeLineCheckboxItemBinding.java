/*
 * Binds a list row that has a title, a checkbox, an icon and a three-line text item under a
 * LinearLayout root. inflate builds the tree from LayoutIds.threeLineCheckboxItem, optionally
 * attaches it, and hands it to bind. bind resolves the four views in a fixed order and returns one
 * immutable holder, or throws naming the first absent ID. Row holders can keep the result and read
 * its fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.list.ThreeLineTextItem;

public final class ThreeLineCheckboxItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a row layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain TextView, so any TextView subclass bound to ResourceIds.title fits.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final CheckboxView checkbox;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ThreeLineTextItem item;

  private ThreeLineCheckboxItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView title, @NonNull final CheckboxView checkbox,
      @NonNull final AppCompatImageView icon, @NonNull final ThreeLineTextItem item) {
    this.rootView = rootView;
    this.title = title;
    this.checkbox = checkbox;
    this.icon = icon;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeLineCheckboxItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params; attaching happens only through the explicit addView
    // below.
    final View root = inflater.inflate(LayoutIds.threeLineCheckboxItem, parent, false);
    if (attachToParent) {
      // Only with attachToParent true, and then parent must be non-null.
      parent.addView(root);
    }
    return ThreeLineCheckboxItemBinding.bind(root);
  }

  @NonNull
  public static ThreeLineCheckboxItemBinding bind(@NonNull final View rootView) {
    // Each required view is looked up in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.title;
      // The local is named _title but holds the same view that ends up in the public title field.
      TextView _title = rootView.findViewById(id);
      if (_title == null) {
        break missingId;
      }

      id = ResourceIds.checkbox;
      CheckboxView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // Checked after the checkbox; if the icon and the three-line item are both absent, only
      // ResourceIds.icon is reported.
      id = ResourceIds.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.threeLineItem;
      ThreeLineTextItem item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast can still throw.
      return new ThreeLineCheckboxItemBinding((LinearLayout) rootView, _title, checkbox, icon, item
      );
    }
    // id holds the failing step's ID, which becomes a readable resource name in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
