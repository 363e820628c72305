package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the body included in inline_feedback. No code reads a child of it, so the binding
 * holds only its root; it offers no inflate method, only bind.
 */
public final class BodyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BodyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BodyBinding(rootView);
  }
}
