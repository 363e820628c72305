/*
 * Wraps a layout whose root is an InfoBadgeView, returning it as both root and badge; binding is a
 * null check and a cast with no child search.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import androidx.viewbinding.ViewBinding;
import ge.bog.designsystem.components.infobadge.InfoBadgeView;

public final class InfoBadgeBinding2 implements ViewBinding {
  @NonNull
  private final InfoBadgeView root;

  /**
   * Same instance as root.
   */
  @NonNull
  public final InfoBadgeView badge;

  private InfoBadgeBinding2(@NonNull InfoBadgeView root, @NonNull InfoBadgeView badge) {
    this.root = root;
    this.badge = badge;
  }

  @Override
  @NonNull
  public InfoBadgeView getRoot() {
    return root;
  }

  @NonNull
  public static InfoBadgeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only on request.
    View root = inflater.inflate(LayoutIds.info_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBadgeBinding2 bind(@NonNull View rootView) {
    // Gives a NullPointerException with the message rootView for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an InfoBadgeView.
    InfoBadgeView badge = (InfoBadgeView) rootView;

    return new InfoBadgeBinding2((InfoBadgeView) rootView, badge);
  }
}
