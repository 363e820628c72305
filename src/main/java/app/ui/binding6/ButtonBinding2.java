/*
 * Binds the button layout, whose root is a Button with no child views to resolve; inflate creates
 * the view, adds it to the parent only when asked, and bind wraps it after a null check and a
 * cast.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ids.LayoutIds;
import ge.bog.designsystem.components.buttons.Button;

public final class ButtonBinding2 implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ButtonBinding2(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button throws ClassCastException instead of returning a binding.
    return new ButtonBinding2((Button) rootView);
  }

  @NonNull
  public static ButtonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand, so bind sees the same root either
    // way; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
