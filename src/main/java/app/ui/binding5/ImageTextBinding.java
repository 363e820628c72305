/*
 * Binds a layout whose root is a ConstraintLayout holding an icon, a title and a subtitle, and
 * exposes that root a second time as container. inflateWithParent inflates the layout detached and
 * attaches it only on request. bind then looks up the three children and throws an exception
 * naming the first one that is absent.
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

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  private ImageTextBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle
  ) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent with false lets parent supply layout params for the new root without adding
    // it; the addView below does the attaching, so parent must be non-null when attachToRoot is
    // true.
    View root = inflater.inflate(LayoutIds.image_textConstraintLayout, parent, false);

    if (attachToRoot) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // container is not looked up by id: it is the root itself, so container and getRoot return
      // the same object. A root that is not a ConstraintLayout fails here with ClassCastException
      // before the title lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.image_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.image_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The same root fills both the rootView and container slots.
      return new ImageTextBinding((ConstraintLayout) rootView, icon, container, title, subtitle);
    }

    // id still holds the id that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
