/*
 * Wraps a layout consisting of a single AppCompatImageView, exposed as both root and image;
 * binding needs no child lookup.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ImageBinding2 implements ViewBinding {
  @NonNull
  private final AppCompatImageView root;

  /**
   * Same instance as root.
   */
  @NonNull
  public final AppCompatImageView image;

  private ImageBinding2(@NonNull AppCompatImageView root, @NonNull AppCompatImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return root;
  }

  @NonNull
  public static ImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it is added to parent only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBinding2 bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    AppCompatImageView image = (AppCompatImageView) rootView;

    return new ImageBinding2((AppCompatImageView) rootView, image);
  }
}
