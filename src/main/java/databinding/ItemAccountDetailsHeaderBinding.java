/*
 * Inflates or binds one header page and exposes its background image, the loader view and the
 * product header inside it. bind looks up the three views in order and fails on the first absent
 * one, naming it by resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.productheader.NewProductHeaderView;
import ge.bog.shared.ui.widget.ContentLoaderView;

/**
 * Binding of one page of the account details header pager: the background picture and the product
 * header inside its loader.
 */
public final class ItemAccountDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cropImage;

  @NonNull
  public final ContentLoaderView productHeaderLoaderView;

  @NonNull
  public final NewProductHeaderView productHeader;

  private ItemAccountDetailsHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView cropImage,
      @NonNull ContentLoaderView productHeaderLoaderView, @NonNull NewProductHeaderView productHeader) {
    this.rootView = rootView;
    this.cropImage = cropImage;
    this.productHeaderLoaderView = productHeaderLoaderView;
    this.productHeader = productHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from that parent
    // without adding it; addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_account_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if productHeader is missing after the other two were
    // found, the break leaves id at R.id.productHeader and the message names it.
    missingId: {
      id = R.id.cropImage;
      ImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.productHeaderLoaderView;
      ContentLoaderView productHeaderLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderLoaderView == null) {
        break missingId;
      }

      id = R.id.productHeader;
      // findChildViewById searches below the root's children, so the header is found even when
      // nested inside the loader view.
      NewProductHeaderView productHeader = ViewBindings.findChildViewById(rootView, id);
      if (productHeader == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, throwing ClassCastException for any other root type.
      return new ItemAccountDetailsHeaderBinding((FrameLayout) rootView, cropImage,
          productHeaderLoaderView, productHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
