/*
 * Gives typed access to a LinearLayout root that holds a FragmentContainerView and a ToolbarView,
 * inflated from LayoutIds.toolbarLinear. Its child ids match the other toolbar bindings; only the
 * root type and the layout differ, so getRoot returns a LinearLayout. bind throws a
 * NullPointerException naming the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.toolbar.ToolbarView;

public final class ToolbarLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ToolbarView toolbar;

  private ToolbarLinearBinding(@NonNull LinearLayout root,
      @NonNull FragmentContainerView container, @NonNull ToolbarView toolbar) {
    this.root = root;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayout root. Attaching, when asked,
    // happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.toolbarLinear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLinearBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.fragmentContainer;
      FragmentContainerView container = (FragmentContainerView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      ToolbarView toolbar = (ToolbarView) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here, even though
      // both children were found.
      return new ToolbarLinearBinding((LinearLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
