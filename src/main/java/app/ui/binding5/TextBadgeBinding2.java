/*
 * Wraps a layout whose root view is itself a TextBadgeView, exposing that single view both as the
 * root and as the public badge field.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.textbadge.TextBadgeView;
import app.resources.LayoutIds;

public final class TextBadgeBinding2 implements ViewBinding {
  @NonNull
  private final TextBadgeView rootView;

  @NonNull
  public final TextBadgeView badge;

  private TextBadgeBinding2(@NonNull TextBadgeView rootView, @NonNull TextBadgeView badge) {
    this.rootView = rootView;
    this.badge = badge;
  }

  @Override
  @NonNull
  public TextBadgeView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBadgeBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Created detached and attached only on request, so parent must be non-null when attachToRoot
    // is true.
    View root = inflater.inflate(LayoutIds.text_badge2, parent, false);

    if (attachToRoot) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static TextBadgeBinding2 bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check is what stops a binding with null root and badge
    // from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // badge and the root are one object, so changes made through either reach the same view; a
    // root of another type throws ClassCastException here.
    TextBadgeView badge = (TextBadgeView) rootView;

    return new TextBadgeBinding2(badge, badge);
  }
}
