/*
 * Wraps a layout whose root is an InfinitePagerIndicator and which exposes no children. inflate
 * creates it detached, attaches it to parent only when asked, and binds the new root. bind only
 * null-checks and casts.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;
import ge.bog.designsystem.components.slider.InfinitePagerIndicator;

public final class PagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final InfinitePagerIndicator rootView;

  private PagerIndicatorBinding(@NonNull InfinitePagerIndicator rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InfinitePagerIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.zcomponent_pager_indicator, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerIndicatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException.
    return new PagerIndicatorBinding((InfinitePagerIndicator) rootView);
  }
}
