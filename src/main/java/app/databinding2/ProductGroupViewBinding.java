/*
 * Exposes a product group layout built from the productGroup resource, whose root view is the
 * ProductGroupView. Both inflate and bind return a binding whose two fields refer to that single
 * root object.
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

public final class ProductGroupViewBinding implements ViewBinding {
  @NonNull
  private final ProductGroupView rootView;

  /**
   * The same reference as rootView, because the root view is also the product group.
   */
  @NonNull
  public final ProductGroupView productGroup;

  private ProductGroupViewBinding(@NonNull ProductGroupView rootView,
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
  public static ProductGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.productGroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGroupViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops the two non-null fields from holding
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProductGroupView productGroup = (ProductGroupView) rootView;

    return new ProductGroupViewBinding((ProductGroupView) rootView, productGroup);
  }
}
