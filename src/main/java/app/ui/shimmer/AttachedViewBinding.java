/*
 * Gives ViewBinding access to a root view without looking up any children. inflate fills a
 * caller-supplied parent and then binds that parent.
 */
package app.ui.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ge.bog.shared.SharedLayouts;

public final class AttachedViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AttachedViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachedViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AttachedViewBinding(rootView);
  }

  @NonNull
  public static AttachedViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so bind(parent) makes the parent the
    // binding's root, not the inflated layout.
    inflater.inflate(SharedLayouts.attached_view, parent);
    return bind(parent);
  }
}
