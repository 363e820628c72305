/*
 * Binds a status badge made of a StatusBadgeView, a ConstraintLayout container, an icon and a text
 * label, all found under a root view. inflate puts the layout's views into the given parent and
 * binds against that parent, so getRoot returns the parent rather than a new view. bind also
 * accepts any tree already holding these ids. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.statusbadge.StatusBadgeView;

public final class StatusBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StatusBadgeView badgeView;

  /**
   * Resolved from the status_container id. icon and text likewise come from status_icon and
   * status_text.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView text;

  private StatusBadgeBinding(@NonNull View rootView, @NonNull StatusBadgeView badgeView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.container = container;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is inflated into parent and parent then becomes the root, so a null parent is
    // refused.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.status_badge, parent);
    return bind(parent);
  }

  @NonNull
  public static StatusBadgeBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // badgeView is checked first, then container, icon and text. The first absent one is the id
    // that reaches the error message.
    missingId: {
      id = ViewIds.badgeView;
      StatusBadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = ViewIds.status_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.status_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.status_text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new StatusBadgeBinding(rootView, badgeView, container, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
