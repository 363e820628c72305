/*
 * Binds a progress display of a content LinearLayout, a ProgressBar, a status image and a message
 * text, inflated directly into a caller-supplied parent. inflate attaches the layout to parent and
 * binds parent, so the parent is the binding's root. The four children are found beneath it in a
 * fixed order, and binding fails on the first one absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressLayoutBinding implements ViewBinding {
  /**
   * Plain View because it is the parent passed to inflate, or whatever view bind receives, rather
   * than a node of the layout.
   */
  @NonNull
  private final View root;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView text;

  private ProgressLayoutBinding(@NonNull View root, @NonNull LinearLayout layout,
      @NonNull ProgressBar progressBar, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView text) {
    this.root = root;
    this.layout = layout;
    this.progressBar = progressBar;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is inflated into parent and parent becomes the root, so null is rejected here
    // with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to it.
    inflater.inflate(LayoutIds.progress_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is content_layout, progress_bar, status_image, message_text, and id tracks the current
    // lookup; a missing status_image stops the search there and is the name reported.
    missingId: {
      id = ViewIds.content_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.status_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is stored without a cast.
      return new ProgressLayoutBinding(rootView, layout, progressBar, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
