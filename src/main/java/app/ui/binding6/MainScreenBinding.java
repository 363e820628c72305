/*
 * Binds the main screen layout, rooted in a CoordinatorLayout, to eighteen children, four of which
 * are included layouts wrapped in their own bindings. inflate passes the inflated root to bind,
 * which resolves every ID in a fixed order and builds each nested binding as soon as its view is
 * found. It constructs the instance only when nothing is missing. The first null lookup ends the
 * pass and is reported by resource name, and a failure inside a nested bind propagates unchanged.
 * Most IDs come from ResourceIdGroupFive, while the three title TextViews and the banner use a
 * separately imported R class.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.actioncard.ActionCardView;
import ge.bog.designsystem.components.emptywidget.EmptyWidget;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;
import app.ui.binding7.EmptyStateBinding;
import app.ui.shimmer.LayerPageBinding;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActionCardView actionCard;

  @NonNull
  public final EmptyWidget emptyWidget;

  /**
   * errorWidget and noResultsWidget share the EmptyWidget type with emptyWidget and differ only by
   * ID: error_widget and no_results_widget versus empty_widget.
   */
  @NonNull
  public final EmptyWidget errorWidget;

  @NonNull
  public final EmptyWidget noResultsWidget;

  /**
   * Wraps the view found under layer_page; includedFooter wraps empty_state and includedStatus
   * wraps skeleton_recycler, each through its own binding class.
   */
  @NonNull
  public final LayerPageBinding includedHeader;

  @NonNull
  public final EmptyStateBinding includedFooter;

  @NonNull
  public final SkeletonRecyclerBinding includedStatus;

  @NonNull
  public final RecyclerView listPrimary;

  @NonNull
  public final RecyclerView listSecondary;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView loanLandingActiveTitle;

  @NonNull
  public final TextView loanLandingNewTitle;

  @NonNull
  public final TextView loanLandingPendingTitle;

  /**
   * The banner is bound through ActionCardBinding4 over the view with ID layout_selve_via_banner.
   */
  @NonNull
  public final ActionCardBinding4 layoutSelveViaBanner;

  private MainScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull ActionCardView actionCard,
      @NonNull EmptyWidget emptyWidget, @NonNull EmptyWidget errorWidget,
      @NonNull EmptyWidget noResultsWidget, @NonNull LayerPageBinding includedHeader,
      @NonNull EmptyStateBinding includedFooter,
      @NonNull SkeletonRecyclerBinding includedStatus, @NonNull RecyclerView listPrimary,
      @NonNull RecyclerView listSecondary, @NonNull NestedScrollView scrollView,
      @NonNull SkeletonLoaderView skeletonLoader, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarView toolbar,
      @NonNull TextView loanLandingActiveTitle, @NonNull TextView loanLandingNewTitle,
      @NonNull TextView loanLandingPendingTitle, @NonNull ActionCardBinding4 layoutSelveViaBanner) {
    this.rootView = rootView;
    this.actionCard = actionCard;
    this.emptyWidget = emptyWidget;
    this.errorWidget = errorWidget;
    this.noResultsWidget = noResultsWidget;
    this.includedHeader = includedHeader;
    this.includedFooter = includedFooter;
    this.includedStatus = includedStatus;
    this.listPrimary = listPrimary;
    this.listSecondary = listSecondary;
    this.scrollView = scrollView;
    this.skeletonLoader = skeletonLoader;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.loanLandingActiveTitle = loanLandingActiveTitle;
    this.loanLandingNewTitle = loanLandingNewTitle;
    this.loanLandingPendingTitle = loanLandingPendingTitle;
    this.layoutSelveViaBanner = layoutSelveViaBanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from recycler_view to layout_selve_via_banner; when several views are missing,
    // only the earliest one in this order is reported.
    missingId: {
      id = ResourceIdGroupFive.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.layer_page;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // Built straight after its view is found, so a problem inside the header surfaces before
      // later lookups such as empty_state are tried.
      LayerPageBinding binding_includedHeader = LayerPageBinding.bind(includedHeader);

      id = ResourceIdGroupFive.empty_state;
      View includedFooter = ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      EmptyStateBinding binding_includedFooter = EmptyStateBinding.bind(includedFooter);

      id = ResourceIdGroupFive.action_card;
      ActionCardView actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.empty_widget;
      EmptyWidget emptyWidget = ViewBindings.findChildViewById(rootView, id);
      if (emptyWidget == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.error_widget;
      EmptyWidget errorWidget = ViewBindings.findChildViewById(rootView, id);
      if (errorWidget == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.no_results_widget;
      EmptyWidget noResultsWidget = ViewBindings.findChildViewById(rootView, id);
      if (noResultsWidget == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.skeleton_recycler;
      View includedStatus = ViewBindings.findChildViewById(rootView, id);
      if (includedStatus == null) {
        break missingId;
      }
      // SkeletonRecyclerBinding and ActionCardBinding4 are used without imports, so they resolve
      // to this package, unlike the LayerPageBinding and EmptyStateBinding nested bindings.
      SkeletonRecyclerBinding binding_includedStatus = SkeletonRecyclerBinding.bind(includedStatus);

      id = ResourceIdGroupFive.list_primary;
      RecyclerView listPrimary = ViewBindings.findChildViewById(rootView, id);
      if (listPrimary == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.list_secondary;
      RecyclerView listSecondary = ViewBindings.findChildViewById(rootView, id);
      if (listSecondary == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.skeleton_loader;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // From here on, IDs come from the separately imported R class rather than
      // ResourceIdGroupFive; both hold int IDs, and the throw below resolves either through
      // getResourceName.
      id = ge.bog.businessbank.R.id.loan_landing_active_title;
      TextView loanLandingActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (loanLandingActiveTitle == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.loan_landing_new_title;
      TextView loanLandingNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (loanLandingNewTitle == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.loan_landing_pending_title;
      TextView loanLandingPendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loanLandingPendingTitle == null) {
        break missingId;
      }

      // Fetched as a plain View and handed to ActionCardBinding4.bind, whose own checks decide
      // whether the banner's contents are complete.
      id = ge.bog.businessbank.R.id.layout_selve_via_banner;
      View layoutSelveViaBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelveViaBanner == null) {
        break missingId;
      }
      ActionCardBinding4 binding_layoutSelveViaBanner = ActionCardBinding4.bind(layoutSelveViaBanner);

      // Arguments follow the field order, not the lookup order; swapping any two of the three
      // EmptyWidgets, three RecyclerViews or three TextViews would still compile, so match names
      // when editing.
      return new MainScreenBinding((CoordinatorLayout) rootView, actionCard, emptyWidget,
          errorWidget, noResultsWidget, binding_includedHeader, binding_includedFooter,
          binding_includedStatus, listPrimary, listSecondary, scrollView, skeletonLoader,
          refreshLayout, recyclerView, toolbar, loanLandingActiveTitle, loanLandingNewTitle,
          loanLandingPendingTitle, binding_layoutSelveViaBanner);
    }
    // id still names the lookup that failed, so the message points at that one view rather than at
    // the screen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No-parent form; the root gets no parent-derived layout params and is left unattached.
   */
  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps a single return path through bind; parent
    // must be non-null when attaching.
    View root = inflater.inflate(LayoutIds.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
