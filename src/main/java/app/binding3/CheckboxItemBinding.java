/*
 * Gives typed access to a LinearLayout row made of a CheckboxView and a SingleLineTextItem.
 * inflate builds LayoutIds.checkboxItem and hands the root to bind. bind finds the two children by
 * id and throws a NullPointerException naming the first one that is missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.list.SingleLineTextItem;

public final class CheckboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckboxView checkbox;

  @NonNull
  public final SingleLineTextItem label;

  private CheckboxItemBinding(@NonNull LinearLayout root, @NonNull CheckboxView checkbox,
      @NonNull SingleLineTextItem label) {
    this.root = root;
    this.checkbox = checkbox;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.checkboxItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checkbox is checked before the label, so if both are missing the error names the
    // checkbox id.
    missingId: {
      id = ResourceIds.checkboxItemCheckbox;
      CheckboxView checkbox = (CheckboxView) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = ResourceIds.checkboxItemLabel;
      SingleLineTextItem label = (SingleLineTextItem) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new CheckboxItemBinding((LinearLayout) rootView, checkbox, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
