/*
 * Binds a layout whose root is a SkeletonLoaderView to its FrameLayout child called layout and its
 * ViewPager2 child. bind finds the two children in order and then exposes the root both through
 * getRoot and through the skeletonLoader field. There is no inflate method, so the caller must
 * supply an inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import ge.bog.shared.ui.widget.SkeletonLoaderView;

import resourceids.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkeletonPagerBinding implements ViewBinding {
    private final SkeletonLoaderView root;
    public final FrameLayout layout;
    public final ViewPager2 pager;
    public final SkeletonLoaderView skeletonLoader;

    private SkeletonPagerBinding(SkeletonLoaderView rootView, FrameLayout layout, ViewPager2 pager, SkeletonLoaderView skeletonLoader) {
        this.root = rootView;
        this.layout = layout;
        this.pager = pager;
        this.skeletonLoader = skeletonLoader;
    }

    /**
     * Looks up layout before pager and throws NullPointerException naming the first missing ID.
     * The root is cast to SkeletonLoaderView only after both lookups succeed, so a wrong root type
     * surfaces last, as ClassCastException.
     */
    public static SkeletonPagerBinding bind(View rootView) {
        int id = R.id.layout;
        FrameLayout layout = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
        if (layout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            id = R.id.pager;
            ViewPager2 pager = (ViewPager2)ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                SkeletonLoaderView skeletonLoader = (SkeletonLoaderView)rootView;
                return new SkeletonPagerBinding((SkeletonLoaderView)rootView, layout, pager, skeletonLoader);
            }
        }
    }

    @Override
    public SkeletonLoaderView getRoot() {
        return this.root;
    }
}
