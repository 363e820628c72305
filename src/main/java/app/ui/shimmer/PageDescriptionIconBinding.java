/*
 * Binds a LinearLayout row holding an AppCompatImageView icon and a PageDescriptionView
 * description, each found by id. inflate with only an inflater creates the row detached; the
 * three-argument form accepts a parent and may attach to it. Both forms end in bind, which throws
 * naming the first missing id.
 */
package app.ui.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.pagedescription.PageDescriptionView;

import ge.bog.shared.SharedIds;
import ge.bog.shared.SharedLayouts;

public final class PageDescriptionIconBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView icon;

  public final PageDescriptionView description;

  private PageDescriptionIconBinding(LinearLayout rootView, AppCompatImageView icon,
      PageDescriptionView description) {
    this.rootView = rootView;
    this.icon = icon;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDescriptionIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout attributes are not applied as
    // LayoutParams, and the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDescriptionIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(SharedLayouts.page_description_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDescriptionIconBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      // The icon is checked before the description, so when both are missing the error names the
      // icon id.
      id = SharedIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = SharedIds.description;
      PageDescriptionView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new PageDescriptionIconBinding((LinearLayout) rootView, icon, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
