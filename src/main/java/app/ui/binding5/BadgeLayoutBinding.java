/*
 * Holds typed references to three required children, a BadgeRelativeLayout, an AppCompatImageView
 * and a FrameLayout, found under a root view. inflate adds the layout's views directly into the
 * given parent and then binds against that parent, so the parent becomes the root. bind also works
 * on any existing tree that holds these ids. The first child not found ends binding with a
 * NullPointerException naming its id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.notificationbadges.BadgeRelativeLayout;

public final class BadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BadgeRelativeLayout badgeLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout layoutContainer;

  private BadgeLayoutBinding(@NonNull View rootView, @NonNull BadgeRelativeLayout badgeLayout,
      @NonNull AppCompatImageView icon, @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.icon = icon;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is inflated into parent and parent is then bound as the root, so a null parent is
    // refused here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.list_badge_default, parent);
    return bind(parent);
  }

  @NonNull
  public static BadgeLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order. With badge_layout present but badge_icon absent, id holds
    // badge_icon at the break, so the message names it and layout_container is never checked.
    missingId: {
      id = ViewIds.badge_layout;
      BadgeRelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = ViewIds.badge_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      return new BadgeLayoutBinding(rootView, badgeLayout, icon, layoutContainer);
    }
    // getResourceName turns the numeric id of the failed lookup into its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
