/*
 * Binds a pager layout made of a FrameLayout container and a ViewPager2. inflate places the
 * layout's views into the given parent and binds that parent, so getRoot returns the caller's own
 * view. A missing container or pager aborts binding with an exception naming its id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class PagerBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewPager2 pager;

  private PagerBinding2(
      @NonNull View rootView,
      @NonNull FrameLayout container,
      @NonNull ViewPager2 pager
  ) {
    this.rootView = rootView;
    this.container = container;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check keeps a null parent from reaching inflate and bind, which both need a
    // real view group.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the pager views to parent and returns parent, so bind
    // below searches parent.
    inflater.inflate(LayoutIds.pager2, parent);
    return bind(parent);
  }

  @NonNull
  public static PagerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is checked first, so when both views are absent the message names
      // pager_container.
      id = ViewIds.pager_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new PagerBinding2(rootView, container, pager);
    }

    // Names the id that failed so a layout mismatch shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
