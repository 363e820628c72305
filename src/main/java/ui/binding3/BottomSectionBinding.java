package ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the bottom section included in accounts_screen. No code reads a child of it, so the binding
 * holds only its root; it offers no inflate method, only bind.
 */
public final class BottomSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BottomSectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BottomSectionBinding(rootView);
  }
}
