/*
 * Holds typed references to the views of the application_types layout, so callers look each view
 * up only once. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each required view in field order and wraps the banner and empty-state sections in their own
 * bindings. It throws naming the first view it cannot find, and it requires the root to be a
 * LinearLayout.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding6.ActionCardBinding4;
import ge.bog.businessbank.R;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

/**
 * Binding for application_types: the list of product application types under a toolbar and the
 * financial-limit banner, with pull-to-refresh, a skeleton loader and an empty/error state.
 */
public final class ApplicationTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final ActionCardBinding4 layoutSelveViaBanner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SkeletonLoaderView skeletonApplicationTypes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyStateRetryBinding emptyState;

  private ApplicationTypesBinding(@NonNull LinearLayout rootView, @NonNull ToolbarView toolbar,
      @NonNull ActionCardBinding4 layoutSelveViaBanner, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SkeletonLoaderView skeletonApplicationTypes, @NonNull RecyclerView recyclerView,
      @NonNull EmptyStateRetryBinding emptyState) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layoutSelveViaBanner = layoutSelveViaBanner;
    this.swipeRefresh = swipeRefresh;
    this.skeletonApplicationTypes = skeletonApplicationTypes;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps root as the inflated view, because
    // passing true would make inflate return the parent instead. When attachToParent is true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.application_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationTypesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so on break id names the first missing view. For
    // example, a layout without swipeRefresh stops there, and the message reports swipeRefresh
    // rather than any later view.
    missingId: {
      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.layoutSelveViaBanner;
      View layoutSelveViaBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelveViaBanner == null) {
        break missingId;
      }
      // The banner is bound as soon as it is found, so any exception from its own bind surfaces
      // before the later views are checked.
      ActionCardBinding4 bannerBinding = ActionCardBinding4.bind(layoutSelveViaBanner);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.skeletonApplicationTypes;
      SkeletonLoaderView skeletonApplicationTypes = ViewBindings.findChildViewById(rootView, id);
      if (skeletonApplicationTypes == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // If title or retryButton is missing inside this section, EmptyStateRetryBinding.bind throws
      // its own NullPointerException naming that view.
      EmptyStateRetryBinding emptyStateBinding = EmptyStateRetryBinding.bind(emptyState);

      return new ApplicationTypesBinding((LinearLayout) rootView, toolbar, bannerBinding,
          swipeRefresh, skeletonApplicationTypes, recyclerView, emptyStateBinding);
    }
    // getResourceName turns the stored id into the full resource name, so the message identifies
    // the view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
