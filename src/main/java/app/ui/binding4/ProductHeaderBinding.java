/*
 * Binds a ContentLoaderView root from product_header that holds a crop image and a product header
 * view. inflate builds the view and hands it to bind. bind finds the two children by ID and reuses
 * the root itself as contentLoader.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;
import ge.bog.designsystem.components.common.CropImageView;
import ge.bog.designsystem.components.productheader.NewProductHeaderView;
import ge.bog.shared.ui.widget.ContentLoaderView;

public final class ProductHeaderBinding implements ViewBinding {
  @NonNull
  private final ContentLoaderView rootView;

  @NonNull
  public final CropImageView cropImage;

  /**
   * Same object as rootView, so getRoot and this field return one ContentLoaderView.
   */
  @NonNull
  public final ContentLoaderView contentLoader;

  @NonNull
  public final NewProductHeaderView productHeader;

  private ProductHeaderBinding(@NonNull ContentLoaderView rootView,
      @NonNull CropImageView cropImage, @NonNull ContentLoaderView contentLoader,
      @NonNull NewProductHeaderView productHeader) {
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
  public static ProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cropImage;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      // The cast sits between the lookups. A missing cropImage is reported before a wrong root
      // type, but a wrong root type is reported before a missing productHeader.
      ContentLoaderView contentLoader = (ContentLoaderView) rootView;

      id = R.id.productHeader;
      NewProductHeaderView productHeader = ViewBindings.findChildViewById(rootView, id);
      if (productHeader == null) {
        break missingId;
      }

      // contentLoader is passed twice because it fills both the private root and the public field.
      return new ProductHeaderBinding(contentLoader, cropImage, contentLoader,
          productHeader);
    }
    // id is R.id.cropImage or R.id.productHeader here, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
