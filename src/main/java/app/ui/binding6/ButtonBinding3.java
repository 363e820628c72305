/*
 * Wraps the button layout, whose root view is the design-system Button, and returns it through
 * getRoot after either inflate or bind.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.R;
import ge.bog.designsystem.components.buttons.Button;

@SuppressWarnings("all")
public final class ButtonBinding3 implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ButtonBinding3(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button, parent, false);
    // The inflater left the view unattached, and addView is called on parent directly, so true
    // here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBinding3 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null root has already thrown above; a root that is not a Button throws ClassCastException
    // here.
    return new ButtonBinding3((Button) rootView);
  }
}
