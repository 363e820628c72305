/*
 * Binds a layout that hosts a FragmentContainerView inside a ConstraintLayout root. Both inflate
 * overloads end in bind, which finds the container by ResourceIds.fragmentContainer and returns it
 * with the root. If the container is absent, bind throws with the resource name. The holder keeps
 * no other state.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;

public final class FragmentContainerBinding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout in bind; any other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  private FragmentContainerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull final LayoutInflater inflater) {
    // Form for callers with no parent: the root gets no layout params from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.fragmentContainer, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, so parent must be non-null here.
      parent.addView(root);
    }
    return FragmentContainerBinding.bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull final View rootView) {
    // Each required view is looked up in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.fragmentContainer;
      // The container's ID must be present in the inflated tree, or bind fails before any fragment
      // transaction can target it.
      FragmentContainerView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      return new FragmentContainerBinding((ConstraintLayout) rootView, container);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name that getResourceName resolves from the failing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
