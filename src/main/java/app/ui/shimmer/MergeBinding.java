/*
 * Gives ViewBinding access to a container into which the merge_view layout has been inflated, with
 * no child lookups.
 */
package app.ui.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ge.bog.shared.SharedLayouts;

public final class MergeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MergeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MergeBinding(rootView);
  }

  @NonNull
  public static MergeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, and parent becomes the binding's
    // root, so getRoot returns the caller's container.
    inflater.inflate(SharedLayouts.merge_view, parent);
    return bind(parent);
  }
}
