/*
 * Binds a layout whose root is a ContentLoaderView wrapping a single product header view. bind
 * casts the root, resolves the header by the product_header id, and either returns a binding or
 * throws with that id's name; inflate creates the tree and passes it to bind.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;
import ge.bog.designsystem.components.productheader.NewProductHeaderView;
import ge.bog.shared.ui.widget.ContentLoaderView;

public final class ProductHeaderBinding implements ViewBinding {
  @NonNull
  private final ContentLoaderView rootView;

  /**
   * The same object as the root, exposed as a public field next to getRoot.
   */
  @NonNull
  public final ContentLoaderView content;

  /**
   * Filled from the view with id product_header.
   */
  @NonNull
  public final NewProductHeaderView toastFavoriteShimmer;

  private ProductHeaderBinding(@NonNull ContentLoaderView rootView,
      @NonNull ContentLoaderView content,
      @NonNull NewProductHeaderView toastFavoriteShimmer) {
    this.rootView = rootView;
    this.content = content;
    this.toastFavoriteShimmer = toastFavoriteShimmer;
  }

  @Override
  @NonNull
  public ContentLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductHeaderBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of the wrong class throws ClassCastException
    // even when the header is present.
    ContentLoaderView content = (ContentLoaderView) rootView;

    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = ResourceIdGroupFive.product_header;
      NewProductHeaderView toastFavoriteShimmer = ViewBindings.findChildViewById(rootView, id);
      if (toastFavoriteShimmer == null) {
        break missingId;
      }

      // With only one lookup, any failure report always names product_header.
      return new ProductHeaderBinding((ContentLoaderView) rootView, content, toastFavoriteShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only when asked, and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
