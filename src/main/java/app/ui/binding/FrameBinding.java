/*
 * Wraps the frame layout, whose root is a FrameLayout with no bound children, so the binding
 * exposes only getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.LayoutIds;
import androidx.viewbinding.ViewBinding;

/**
 * A ViewBinding for [LayoutIds.frame]
 */
public final class FrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private FrameBinding(@NonNull final FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does no child lookups and needs only a FrameLayout root.
   */
  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    // An explicit null check gives a clear message even though the parameter is annotated
    // @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FrameBinding((FrameLayout) rootView);
  }
}
