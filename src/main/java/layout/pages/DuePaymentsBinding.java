/*
 * Binds the due-payments screen, whose root is a SwipeRefreshLayout holding a loader, lists, a
 * search view, an empty-state widget and other children. inflate builds the tree and calls bind.
 * bind resolves each child in a fixed order inside nested labelled blocks and builds the holder
 * only once every lookup has succeeded. The toolbar is handed to PageDescriptionViewBinding.bind,
 * so it is exposed as a nested binding rather than a plain View. The root also fills
 * refreshLayout, so that field and getRoot() name the same object.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.shimmer.PageDescriptionViewBinding;
import res.LayoutIds;
import res.ViewIds;
import ge.bog.designsystem.components.emptywidget.EmptyWidget;
import ge.bog.designsystem.components.search.SearchView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import ge.bog.templates.presentation.DuePaymentsView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DuePaymentsBinding implements ViewBinding {
    private final SwipeRefreshLayout root;

    public final SkeletonLoaderView skeletonLoader;
    public final DuePaymentsView duePayments;
    public final PageDescriptionViewBinding toolbar;
    public final RecyclerView paymentsList;
    public final RecyclerView templatesList;
    public final SearchView searchView;
    public final SwipeRefreshLayout refreshLayout;
    public final EmptyWidget emptyWidget;
    public final android.widget.TextView titleCategories;

    private DuePaymentsBinding(
        SwipeRefreshLayout root,
        SkeletonLoaderView skeletonLoader,
        DuePaymentsView duePayments,
        PageDescriptionViewBinding toolbar,
        RecyclerView paymentsList,
        RecyclerView templatesList,
        SearchView searchView,
        SwipeRefreshLayout refreshLayout,
        EmptyWidget emptyWidget,
        android.widget.TextView titleCategories
    ) {
        this.root = root;
        this.skeletonLoader = skeletonLoader;
        this.duePayments = duePayments;
        this.toolbar = toolbar;
        this.paymentsList = paymentsList;
        this.templatesList = templatesList;
        this.searchView = searchView;
        this.refreshLayout = refreshLayout;
        this.emptyWidget = emptyWidget;
        this.titleCategories = titleCategories;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    public static DuePaymentsBinding inflate(
              LayoutInflater inflater,
              ViewGroup parent,
              boolean attachToParent
    ) {
        // The view is inflated unattached so the parent's layout params apply; addView attaches it
        // only when requested, which needs a non-null parent.
        final View root = inflater.inflate(LayoutIds.duePayments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DuePaymentsBinding bind(
              View rootView
    ) {
        // Each lookup writes its id here first, and every break jumps to the shared throw at the
        // end, so id names the first view found missing. For example, with loader, DuePaymentsView
        // and toolbar present but no paymentsList, the message names ViewIds.paymentsList and no
        // later lookup runs.
        int id;
skeletonLoaderJump:     {
            id = ViewIds.skeletonLoader;
            SkeletonLoaderView skeletonLoader = (SkeletonLoaderView) ViewBindings.findChildViewById(rootView, id);
            if (skeletonLoader == null) {
                break skeletonLoaderJump;
            }

duePaymentsJump:     {
            id = ViewIds.duePayments;
            DuePaymentsView duePayments = (DuePaymentsView) ViewBindings.findChildViewById(rootView, id);
            if (duePayments == null) {
                break duePaymentsJump;
            }

toolbarJump:     {
            id = ViewIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break toolbarJump;
            }
            // Only the toolbar's presence is checked here; its own inner views are resolved by
            // PageDescriptionViewBinding.bind, not by this method.
            PageDescriptionViewBinding binding_toolbar = PageDescriptionViewBinding.bind(toolbar);

paymentsListJump:     {
            id = ViewIds.paymentsList;
            RecyclerView paymentsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (paymentsList == null) {
                break paymentsListJump;
            }

templatesListJump:     {
            id = ViewIds.templatesList;
            RecyclerView templatesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (templatesList == null) {
                break templatesListJump;
            }

searchViewJump:     {
            id = ViewIds.searchView;
            SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break searchViewJump;
            }

            // The root supplies refreshLayout without a lookup, so the layout's root must be a
            // SwipeRefreshLayout or this cast throws ClassCastException.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

emptyWidgetJump:     {
            id = ViewIds.emptyWidget;
            EmptyWidget emptyWidget = (EmptyWidget) ViewBindings.findChildViewById(rootView, id);
            if (emptyWidget == null) {
                break emptyWidgetJump;
            }

            // titleCategories shares the emptyWidget block, so a missing title breaks out of that
            // same block; it still reaches the throw with id set to ViewIds.titleCategories.
            id = ViewIds.titleCategories;
            android.widget.TextView titleCategories = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleCategories == null) {
                break emptyWidgetJump;
            }

            return new DuePaymentsBinding(
                refreshLayout,
                skeletonLoader,
                duePayments,
                binding_toolbar,
                paymentsList,
                templatesList,
                searchView,
                refreshLayout,
                emptyWidget,
                titleCategories
            );

            }
        }
        }
        }
        }
        }
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
