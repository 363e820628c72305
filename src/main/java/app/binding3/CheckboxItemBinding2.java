/*
 * Binds the checkbox item layout. inflate creates the tree from LayoutIds.checkboxItem, and bind
 * looks up its single CheckboxView and returns it with the LinearLayout root in one immutable
 * holder. A layout that lacks the checkbox ID, or whose root is not a LinearLayout, fails inside
 * bind rather than later, when the fields are used.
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

public final class CheckboxItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckboxView checkbox;

  private CheckboxItemBinding2(@NonNull final LinearLayout rootView,
      @NonNull final CheckboxView checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxItemBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false keeps the inflater from attaching, though the parent still supplies layout params;
    // attaching happens below only on request.
    final View root = inflater.inflate(LayoutIds.checkboxItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CheckboxItemBinding2.bind(root);
  }

  @NonNull
  public static CheckboxItemBinding2 bind(@NonNull final View rootView) {
    // Each required view is looked up in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.checkbox;
      CheckboxView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // The cast runs only after the checkbox lookup succeeds, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view error.
      return new CheckboxItemBinding2((LinearLayout) rootView, checkbox);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
