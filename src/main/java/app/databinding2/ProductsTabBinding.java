/*
 * Binds the views of the products_tab layout to typed fields so callers reach them without
 * repeated lookups. inflate builds the view tree and hands its root to bind. bind looks up each of
 * eight required children by id in a fixed order and creates the binding only when every one is
 * found; otherwise it throws, naming the first id it could not find. getRoot returns the
 * FrameLayout at the top of that tree, which callers use as the view to attach or return.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.designsystem.components.toolbar.ToolbarView;

/**
 * Holds the views of the products_tab layout: the products overview above a container that
 * shows the opened product list on top of it.
 */
public final class ProductsTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout childContainer;

  @NonNull
  public final PageDescriptionView errorPage;

  @NonNull
  public final RecyclerView loanOffersList;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ProductsTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout childContainer,
      @NonNull PageDescriptionView errorPage, @NonNull RecyclerView loanOffersList,
      @NonNull RecyclerView productsList, @NonNull Button retryButton,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.errorPage = errorPage;
    this.loanOffersList = loanOffersList;
    this.productsList = productsList;
    this.retryButton = retryButton;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params suited to the
    // parent while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.products_tab, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsTabBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block can name whichever
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the return inside is
    // reached only when all eight lookups succeed.
    missingId: {
      id = R.id.childContainer;
      FrameLayout childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.errorPage;
      PageDescriptionView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.loanOffersList;
      RecyclerView loanOffersList = ViewBindings.findChildViewById(rootView, id);
      if (loanOffersList == null) {
        break missingId;
      }

      id = R.id.productsList;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects the root of the layout to be a FrameLayout; any other view type makes it
      // throw ClassCastException.
      return new ProductsTabBinding((FrameLayout) rootView, childContainer, errorPage,
          loanOffersList, productsList, retryButton, scrollView, swipeRefresh, toolbar);
    }
    // Turns the failed id into its full resource name, so an absent error page yields a message
    // ending in id/errorPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
