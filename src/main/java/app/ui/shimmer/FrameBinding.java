/*
 * Binds a layout made only of a FrameLayout root with no child views exposed, so getRoot is the
 * binding's single entry point.
 */
package app.ui.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.shared.SharedLayouts;

public final class FrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FrameBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout parameters only. Attachment waits for the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(SharedLayouts.frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a FrameLayout fails this cast.
    return new FrameBinding((FrameLayout) rootView);
  }
}
