/*
 * Binds the tabs_pager_merchants layout: a CoordinatorLayout with a page description include, a
 * TabsView, a ViewPager2, a skeleton loader and a toolbar. inflate gives a detached tree and
 * inflateInto can add it to a parent. Both hand the tree to bind, which resolves the views by id
 * and throws, naming the first one absent.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.shimmer.PageDescriptionViewBinding;

import ge.bog.designsystem.components.tabs.TabsView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import res.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.tabs_pager_merchants; the page description include is bound first, so a problem there
 * is reported before tabs or pager.
 */
public final class TabsPagerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final TabsView tabs;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final SkeletonLoaderView skeletonLoader;

    /**
     * Despite the field's name, this is the nested binding of the include found under
     * page_description.
     */
    @NonNull
    public final PageDescriptionViewBinding filterBinding;

    @NonNull
    public final ToolbarView toolbar;

    /**
     * The constructor takes the include binding fifth, after skeletonLoader, while bind resolves
     * it first.
     */
    private TabsPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull TabsView tabs,
                             @NonNull ViewPager2 pager, @NonNull SkeletonLoaderView skeletonLoader,
                             @NonNull PageDescriptionViewBinding filterBinding,
                             @NonNull ToolbarView toolbar) {
        this.root = rootView;
        this.filterBinding = filterBinding;
        this.tabs = tabs;
        this.pager = pager;
        this.skeletonLoader = skeletonLoader;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static TabsPagerBinding inflateInto(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root; attachToParent true
        // then requires a non-null parent.
        View rootView = inflater.inflate(R.layout.tabs_pager_merchants, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static TabsPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.page_description;
            View filterBinding = ViewBindings.findChildViewById(rootView, id);
            if (filterBinding == null) break missingId;
            PageDescriptionViewBinding binding = PageDescriptionViewBinding.bind(filterBinding);

            id = R.id.tabs;
            TabsView tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) break missingId;

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) break missingId;

            // The skeleton loader is looked up by the id pager_skeleton_loader.
            id = R.id.pager_skeleton_loader;
            SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLoader == null) break missingId;

            id = R.id.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            return new TabsPagerBinding((CoordinatorLayout) rootView, tabs, pager, skeletonLoader,
                    binding, toolbar);
        }
        // For example, with tabs and pager present but toolbar absent, id is R.id.toolbar here and
        // the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
