/*
 * Binds a web screen whose root is a LinearLayout, with a toolbar, a ScrollListenerWebView, a
 * fixed button and an overlay view. bind looks these up in the order shadow, fixed button,
 * toolbar, web view, and returns only when all four exist; otherwise it throws a
 * NullPointerException naming the first id that is absent. Along with the three-argument inflate,
 * a one-argument overload builds the tree with no parent and leaves it detached.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ge.bog.chat.presentation.view.ScrollListenerWebView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.toolbar.ToolbarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

public final class WebToolbarBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Found under ViewResIds.shadow and never cast, so a view of any class is accepted.
     */
    public final View overlay;

    public final FixedButtonView fixedButton;

    public final ToolbarView toolbar;

    /**
     * The view under ViewResIds.webView must be a ScrollListenerWebView; a plain view of another
     * class there throws ClassCastException.
     */
    public final ScrollListenerWebView webView;

    private WebToolbarBinding(LinearLayout root, View overlay, FixedButtonView fixedButton,
            ToolbarView toolbar, ScrollListenerWebView webView) {
        this.root = root;
        this.overlay = overlay;
        this.fixedButton = fixedButton;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static WebToolbarBinding bind(View rootView) {
        int id;
        // For example, if the overlay and fixed button are found but the toolbar is missing, id
        // equals ViewResIds.toolbar at the break and the web view is never searched.
        missingId: {
            id = ViewResIds.shadow;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = ViewResIds.fixedButton;
            FixedButtonView fixedButton = (FixedButtonView) ViewBindings.findChildViewById(rootView, id);
            if (fixedButton == null) {
                break missingId;
            }

            id = ViewResIds.toolbar;
            ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewResIds.webView;
            ScrollListenerWebView webView = (ScrollListenerWebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four lookups succeed.
            return new WebToolbarBinding((LinearLayout) rootView, overlay, fixedButton, toolbar,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent and false, so no parent layout params apply and the caller must place
     * getRoot() into a hierarchy itself.
     */
    public static WebToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebToolbarBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // A true attachToRoot with a null root throws NullPointerException at addView.
        View view = inflater.inflate(LayoutIds.webToolbar, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
