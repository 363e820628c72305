/*
 * Wraps the instagram_indicator layout, whose root is itself the InfinitePagerIndicator, so there
 * are no children to look up. inflate builds the view unattached, and bind only checks for null
 * and casts.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.slider.InfinitePagerIndicator;

/**
 * Binding for the instagram-style indicator layout: a single InfinitePagerIndicator that scrolls
 * its dots on long lists.
 */
public final class InstagramIndicatorBinding implements ViewBinding {
  @NonNull
  private final InfinitePagerIndicator rootView;

  private InstagramIndicatorBinding(@NonNull InfinitePagerIndicator rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InfinitePagerIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static InstagramIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified R class, as this file imports no R.
    View root = inflater.inflate(ge.bog.businessbank.R.layout.instagram_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstagramIndicatorBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException carrying the name rootView instead of reaching the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not an InfinitePagerIndicator.
    return new InstagramIndicatorBinding((InfinitePagerIndicator) rootView);
  }
}
