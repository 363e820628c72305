/*
 * Wraps a product group layout, built from the productGroupAlt resource, whose root is the
 * ProductGroupView itself. bind makes no child lookup: it rejects a null root, casts it and stores
 * the same object in both rootView and productGroup.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.productgroup.ProductGroupView;

import resources.Layouts;

public final class ProductGroupViewAltBinding implements ViewBinding {
  @NonNull
  private final ProductGroupView rootView;

  @NonNull
  public final ProductGroupView productGroup;

  private ProductGroupViewAltBinding(@NonNull ProductGroupView rootView,
      @NonNull ProductGroupView productGroup) {
    this.rootView = rootView;
    this.productGroup = productGroup;
  }

  @Override
  @NonNull
  public ProductGroupView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGroupViewAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so the inflated root is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(Layouts.productGroupAlt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGroupViewAltBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ProductGroupView.
    ProductGroupView productGroup = (ProductGroupView) rootView;

    return new ProductGroupViewAltBinding((ProductGroupView) rootView, productGroup);
  }
}
