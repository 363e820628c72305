/*
 * View binding for a layout whose root is itself a CheckboxView, so the root and the checkbox
 * field are the same object.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ge.bog.designsystem.components.checkbox.CheckboxView;

import androidx.viewbinding.ViewBinding;

import ids.LayoutIds;

public final class CheckboxBinding implements ViewBinding {
  private final CheckboxView rootView;

  public final CheckboxView checkbox;

  private CheckboxBinding(CheckboxView rootView, CheckboxView checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  public CheckboxView getRoot() {
    return rootView;
  }

  public static CheckboxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and the root is added only when attachToParent is true, in which
    // case parent must be non-null.
    View root = inflater.inflate(LayoutIds.view_list_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckboxBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id. The root is cast directly, so a root of another type throws
    // ClassCastException.
    CheckboxView checkbox = (CheckboxView) rootView;

    return new CheckboxBinding((CheckboxView) rootView, checkbox);
  }
}
