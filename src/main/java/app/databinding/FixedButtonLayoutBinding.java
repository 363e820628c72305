/*
 * Binds a layout rooted at a CoordinatorLayout holding a fixed button view, a content LinearLayout
 * and a toolbar. Either inflate overload ends in bind, which resolves each required child by ID in
 * order and throws on the first one absent. The root is exposed twice: privately through getRoot
 * and publicly as coordinatorRoot, both holding the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import resources.Ids;
import resources.LayoutResources;

public final class FixedButtonLayoutBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FixedButtonView fixedButton;

    /**
     * Same instance as rootView; bind passes the one cast root for both.
     */
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ToolbarView toolbar;

    private FixedButtonLayoutBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull FixedButtonView fixedButton,
            @NonNull CoordinatorLayout coordinatorRoot,
            @NonNull LinearLayout contentLayout,
            @NonNull ToolbarView toolbar
    ) {
        this.rootView = rootView;
        this.fixedButton = fixedButton;
        this.coordinatorRoot = coordinatorRoot;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FixedButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent; the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FixedButtonLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is not passed to the inflater; the tree is added by hand below, so
        // passing true with a null parent fails at addView.
        View root = inflater.inflate(LayoutResources.fixedButtonLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FixedButtonLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = Ids.fixedButton;
            FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
            if (fixedButton == null) {
                break missingId;
            }
            // The cast happens only after the first lookup succeeds, so a missing fixed button is
            // reported before any ClassCastException from a root that is not a CoordinatorLayout.
            CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

            id = Ids.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = Ids.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new FixedButtonLayoutBinding(coordinatorRoot, fixedButton, coordinatorRoot, contentLayout, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
