/*
 * Binds content that is inflated directly into a caller-supplied parent, so the parent itself
 * becomes the binding's root and the ButtonListView is found beneath it. inflate attaches the
 * views first and then calls bind on the parent; bind alone works on a parent that already holds
 * the content.
 */
package bindings2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ge.bog.designsystem.components.buttonlist.ButtonListView;

import r20.Ids;
import r20.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonListView buttonList;

  private ButtonListBinding(@NonNull View rootView, @NonNull ButtonListView buttonList) {
    this.rootView = rootView;
    this.buttonList = buttonList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, which is why parent is null-checked
    // first and is then used as the root for bind.
    inflater.inflate(Layouts.buttonList, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonListBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, control leaves this labeled block and the resource name of id is
    // used in the exception message.
    missingId: {
      id = Ids.buttonList;
      ButtonListView buttonList = (ButtonListView) ViewBindings.findChildViewById(rootView, id);
      if (buttonList == null) {
        break missingId;
      }

      return new ButtonListBinding(rootView, buttonList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
