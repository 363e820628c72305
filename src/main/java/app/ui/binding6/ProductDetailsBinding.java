/*
 * Binds the product details screen: a CoordinatorLayout root holding a dropdown list item, a page
 * header, a frame, a linear container, a product header, a scroll view, a skeleton loader and a
 * toolbar. Each inflate path ends in bind. bind checks eight ids in order and throws a
 * NullPointerException naming the first one it cannot find. The header is exposed as a nested
 * PageDescriptionViewBinding rather than a raw view.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;
import app.ui.shimmer.PageDescriptionViewBinding;
import ge.bog.designsystem.components.list.SingleLineDropdownSmallTextListItem;
import ge.bog.designsystem.components.productheader.NewProductHeaderView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

@SuppressWarnings("all")
public final class ProductDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Despite its name, this is the SingleLineDropdownSmallTextListItem found under id itemView, not
   * a list adapter's row view.
   */
  @NonNull
  public final SingleLineDropdownSmallTextListItem itemView;

  /**
   * A nested binding built from the child with id header.
   */
  @NonNull
  public final PageDescriptionViewBinding header;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout productLinearContainer;

  @NonNull
  public final NewProductHeaderView productHeader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final ToolbarView toolbar;

  private ProductDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SingleLineDropdownSmallTextListItem itemView, @NonNull PageDescriptionViewBinding header,
      @NonNull FrameLayout frame, @NonNull LinearLayout productLinearContainer,
      @NonNull NewProductHeaderView productHeader, @NonNull NestedScrollView scrollView,
      @NonNull SkeletonLoaderView skeletonLoader, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.header = header;
    this.frame = frame;
    this.productLinearContainer = productLinearContainer;
    this.productHeader = productHeader;
    this.scrollView = scrollView;
    this.skeletonLoader = skeletonLoader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment, if wanted, follows.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    // A true flag with a null parent fails in addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id always holds the id being checked, so a break reports that one. For example, if frame is
    // missing, itemView and header pass, id equals R.id.frame, and the message names frame.
    missingId: {
      id = R.id.itemView;
      SingleLineDropdownSmallTextListItem itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs here, so its own failures come out before frame and the later ids are
      // checked.
      PageDescriptionViewBinding headerBinding = PageDescriptionViewBinding.bind(header);

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.productLinearContainer;
      LinearLayout productLinearContainer = ViewBindings.findChildViewById(rootView, id);
      if (productLinearContainer == null) {
        break missingId;
      }

      id = R.id.productHeader;
      NewProductHeaderView productHeader = ViewBindings.findChildViewById(rootView, id);
      if (productHeader == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skeletonLoader;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached once all eight children exist. The root cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new ProductDetailsBinding((CoordinatorLayout) rootView, itemView, headerBinding,
          frame, productLinearContainer, productHeader, scrollView, skeletonLoader, toolbar);
    }
    // getResourceName turns the numeric id left by the break into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
