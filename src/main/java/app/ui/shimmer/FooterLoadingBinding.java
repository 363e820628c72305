/*
 * Wraps footer_loading, whose root FrameLayout is the whole binding. inflate builds it unattached
 * and adds it to the parent only on request, and bind checks for null and casts.
 */
package app.ui.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.businessbank.R;

/**
 * Root-only binding for the loading row shown at the end of a paged list.
 */
public final class FooterLoadingBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FooterLoadingBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the returned view the FrameLayout itself; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.footer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new FooterLoadingBinding((FrameLayout) rootView);
  }
}
