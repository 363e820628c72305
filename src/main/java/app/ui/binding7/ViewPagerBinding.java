/*
 * Binds a ViewPager2 and a FrameLayout found under a given root, both required. The root is kept
 * as a plain View, so bind accepts any root type without a cast. Unlike the other inflate methods,
 * inflate here adds the layout straight into parent and then binds parent itself.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import res.LayoutIds;
import res.ViewIds;

public final class ViewPagerBinding implements ViewBinding {
    private final View rootView;
    public final ViewPager2 viewPager;
    public final FrameLayout container;

    private ViewPagerBinding(
            View rootView,
            ViewPager2 viewPager2,
            FrameLayout frameLayout
    ) {
        this.rootView = rootView;
        this.viewPager = viewPager2;
        this.container = frameLayout;
    }

    public static ViewPagerBinding bind(View root) {
        int id = ViewIds.viewPager;
        ViewPager2 pager = ViewBindings.findChildViewById(root, id);
        if (pager != null) {
            id = ViewIds.pagerContainer;
            FrameLayout container = ViewBindings.findChildViewById(root, id);
            if (container != null) {
                return new ViewPagerBinding(root, pager, container);
            }
        }
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static ViewPagerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");
        // The two-argument inflate attaches the inflated views to the non-null parent. bind then
        // searches parent, so getRoot() returns parent rather than the inflated layout.
        inflater.inflate(LayoutIds.viewPagerHost, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
