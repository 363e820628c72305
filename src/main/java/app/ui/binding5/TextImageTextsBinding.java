/*
 * Binds a row of a title, an icon, a subtitle and a value, whose views are inflated straight into
 * a caller-supplied parent. inflate attaches the layout to parent and then binds parent, making
 * the parent the root. bind resolves the four children in a fixed order and throws with the name
 * of the first one missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextImageTextsBinding implements ViewBinding {
  /**
   * Plain View: it is the container given to inflate or bind, not a view from the layout, and it
   * is never cast.
   */
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView value;

  private TextImageTextsBinding(@NonNull View root, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView value) {
    this.root = root;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TextImageTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected because the content is inflated into it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent.
    inflater.inflate(LayoutIds.text_image_texts, parent);
    return bind(parent);
  }

  @NonNull
  public static TextImageTextsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run row_title, row_icon, row_subtitle, row_value; with title and icon found but
    // row_subtitle absent, id is left at row_subtitle and row_value is never searched.
    missingId: {
      id = ViewIds.row_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.row_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.row_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.row_value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new TextImageTextsBinding(rootView, title, icon, subtitle, value);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
