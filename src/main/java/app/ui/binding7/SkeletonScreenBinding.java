/*
 * Binds a layout rooted at a SkeletonLoaderView that contains a FrameLayout container, a
 * RevealScrollButton and an included sub-layout. inflate builds the tree from
 * LayoutIds.skeletonScreen and passes it to bind, which finds the three children in order. bind
 * wraps the included child in its own PageDescriptionViewBinding, so that layout's views are
 * reached through includedBar. A missing child ends in a NullPointerException naming its ID.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ge.bog.shared.ui.widget.RevealScrollButton;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import res.LayoutIds;
import res.ViewIds;
import app.ui.shimmer.PageDescriptionViewBinding;

// Skeleton View with nested views
public final class SkeletonScreenBinding implements ViewBinding {
    private final SkeletonLoaderView rootView;

    public final FrameLayout container;
    public final RevealScrollButton scrollButton;
    public final PageDescriptionViewBinding includedBar;
    public final SkeletonLoaderView skeletonView;

    private SkeletonScreenBinding(
            SkeletonLoaderView rootView,
            FrameLayout container,
            RevealScrollButton scrollButton,
            PageDescriptionViewBinding includedBar,
            SkeletonLoaderView skeletonView
    ) {
        this.rootView = rootView;
        this.container = container;
        this.scrollButton = scrollButton;
        this.includedBar = includedBar;
        this.skeletonView = skeletonView;
    }

    public static SkeletonScreenBinding bind(View root) {
        int id = ViewIds.container;
        FrameLayout container = ViewBindings.findChildViewById(root, ViewIds.container);
        if (container != null) {
            id = ViewIds.scrollButton;
            RevealScrollButton scrollButton = ViewBindings.findChildViewById(root, ViewIds.scrollButton);
            if (scrollButton != null) {
                id = ViewIds.includedBar;
                View includedBar = ViewBindings.findChildViewById(root, ViewIds.includedBar);
                if (includedBar != null) {
                    // The nested bind runs only after all three lookups succeed. Any exception it
                    // throws is not caught here and passes to the caller of bind or inflate.
                    PageDescriptionViewBinding pagerBind = PageDescriptionViewBinding.bind(includedBar);
                    // root is passed for both rootView and skeletonView, so getRoot() and
                    // skeletonView return the same object. The cast throws ClassCastException if
                    // root is not a SkeletonLoaderView.
                    return new SkeletonScreenBinding(
                            (SkeletonLoaderView) root,
                            container,
                            scrollButton,
                            pagerBind,
                            (SkeletonLoaderView) root
                    );
                }
            }
        }
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static SkeletonScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.skeletonScreen, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public SkeletonLoaderView getRoot() {
        return rootView;
    }
}
