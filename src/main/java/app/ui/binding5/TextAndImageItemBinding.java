/*
 * Binds a title text view and an icon that are inflated straight into a parent supplied by the
 * caller. inflate attaches the layout to parent and then binds parent, so the binding's root is
 * that parent and the lookups search its children.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextAndImageItemBinding implements ViewBinding {
  /**
   * Plain View because the root is the parent the item was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView icon;

  private TextAndImageItemBinding(@NonNull View rootView, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextAndImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.textAndImageTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.textAndImageIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // rootView is kept uncast, so any view type works as the root here.
      return new TextAndImageItemBinding(rootView, title, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextAndImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because the two-argument inflate must attach into a real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.textAndImageItem, parent);
    // Binding parent rather than an inflated root matches the attach done by the line above.
    return TextAndImageItemBinding.bind(parent);
  }
}
