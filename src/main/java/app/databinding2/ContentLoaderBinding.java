/*
 * Binds a content-loader layout, exposing its root loader view together with a crop image and a
 * product header found under it. bind looks the two children up by resource ID in a fixed order
 * and builds the binding only when both are present. A missing child ends in an exception naming
 * that child's resource, so a returned binding never holds null fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.common.CropImageView;
import ge.bog.designsystem.components.productheader.NewProductHeaderView;
import ge.bog.shared.ui.widget.ContentLoaderView;

import resources.Ids;
import resources.Layouts;

public final class ContentLoaderBinding implements ViewBinding {
  @NonNull
  private final ContentLoaderView rootView;

  @NonNull
  public final CropImageView cropImage;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ContentLoaderView contentLoader;

  @NonNull
  public final NewProductHeaderView productHeader;

  private ContentLoaderBinding(@NonNull ContentLoaderView rootView, @NonNull CropImageView cropImage,
      @NonNull ContentLoaderView contentLoader, @NonNull NewProductHeaderView productHeader) {
    this.rootView = rootView;
    this.cropImage = cropImage;
    this.contentLoader = contentLoader;
    this.productHeader = productHeader;
  }

  @Override
  @NonNull
  public ContentLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.contentLoader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits at the first missing view while id still holds the ID just searched
    // for; if cropImage is found but productHeader is not, id equals Ids.productHeader when the
    // code after the block runs.
    missingId: {
      id = Ids.cropImage;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      ContentLoaderView contentLoader = (ContentLoaderView) rootView;
      id = Ids.productHeader;
      NewProductHeaderView productHeader = ViewBindings.findChildViewById(rootView, id);
      if (productHeader == null) {
        break missingId;
      }

      return new ContentLoaderBinding((ContentLoaderView) rootView, cropImage, contentLoader,
          productHeader);
    }
    // Resolves the failing ID to its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
