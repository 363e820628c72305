/*
 * Binds a layout whose root view is itself the text badge, so no child lookup is made. inflate
 * builds the root, attaches it only when asked, and passes it to bind, which only checks for null
 * and casts.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

import ge.bog.designsystem.components.textbadge.TextBadgeView;

public final class TextBadgeBinding4 implements ViewBinding {
  @NonNull
  private final TextBadgeView rootView;

  @NonNull
  public final TextBadgeView textBadge;

  private TextBadgeBinding4(@NonNull TextBadgeView rootView, @NonNull TextBadgeView textBadge) {
    this.rootView = rootView;
    this.textBadge = textBadge;
  }

  @Override
  @NonNull
  public TextBadgeView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBadgeBinding4 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is false, so this returns the badge view itself, which bind then casts.
    View root = inflater.inflate(LayoutIds.text_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBadgeBinding4 bind(@NonNull View rootView) {
    // With no lookups that could fail, this explicit check is what turns a null root into an error
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextBadgeView textBadge = (TextBadgeView) rootView;

    // Both fields hold the same cast object, so getRoot() and textBadge are one view; a root of
    // another class throws ClassCastException at the cast above.
    return new TextBadgeBinding4((TextBadgeView) rootView, textBadge);
  }
}
