/*
 * Binds a CoordinatorLayout-rooted screen with a WebView, a toolbar, a skeleton loader and an
 * included page-description sub-layout. Both inflate overloads inflate detached and end in bind;
 * bind checks the WebView, then the include (delegated to PageDescriptionViewBinding.bind), the
 * skeleton loader and the toolbar, throwing on the first absent ID. The root is held twice, as
 * rootView and coordinatorRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.ui.shimmer.PageDescriptionViewBinding;
import resources.Ids;
import resources.LayoutResources;

public final class WebViewLayoutBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final WebView webView;

    /**
     * Same instance as rootView, cast once in bind and passed for both.
     */
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    @NonNull
    public final PageDescriptionViewBinding includedLayout;

    @NonNull
    public final SkeletonLoaderView skeletonLoader;

    @NonNull
    public final ToolbarView toolbar;

    private WebViewLayoutBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull WebView webView,
            @NonNull CoordinatorLayout coordinatorRoot,
            @NonNull PageDescriptionViewBinding includedLayout,
            @NonNull SkeletonLoaderView skeletonLoader,
            @NonNull ToolbarView toolbar
    ) {
        this.rootView = rootView;
        this.webView = webView;
        this.coordinatorRoot = coordinatorRoot;
        this.includedLayout = includedLayout;
        this.skeletonLoader = skeletonLoader;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent, so no layout params come from one and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is handled by the addView below rather than by the inflater, which needs
        // a non-null parent when the flag is true.
        View root = inflater.inflate(LayoutResources.webViewLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each check writes id before looking up, so the message after a break names the view that
        // failed; e.g. if the WebView and include exist but not the skeleton loader, it names
        // Ids.skeletonLoader.
        missingId: {
            id = Ids.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The root is cast only after the WebView lookup succeeds, so a missing WebView is
            // reported first; a root that is not a CoordinatorLayout then throws
            // ClassCastException.
            CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

            id = Ids.includedLayout;
            View include1 = ViewBindings.findChildViewById(rootView, id);
            if (include1 == null) {
                break missingId;
            }
            PageDescriptionViewBinding includedLayout = PageDescriptionViewBinding.bind(include1);

            id = Ids.skeletonLoader;
            SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLoader == null) {
                break missingId;
            }

            id = Ids.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new WebViewLayoutBinding(coordinatorRoot, webView, coordinatorRoot, includedLayout, skeletonLoader, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
