/*
 * Binds the tabs screen layout to typed fields for a ConstraintLayout container, a
 * FixedButtonView, a TabsView, a ToolbarView and a ViewPager2 under a CoordinatorLayout root. A
 * single-argument inflate forwards with no parent. The full form inflates the layout detached,
 * optionally attaches it, and calls bind. bind reuses the root as coordinatorLayout and looks up
 * the other children in order. It throws a NullPointerException with the resource name of the
 * first child it cannot find.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.tabs.TabsView;
import ge.bog.designsystem.components.toolbar.ToolbarView;

import resources.IdResources;
import resources.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabsScreenBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Resolved from the tabs_container id; the field name follows the view's type, not its id.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Same object as root; it is cast from the root, not looked up.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FixedButtonView fixedButton;

    @NonNull
    public final TabsView tabs;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final ViewPager2 pager;

    private TabsScreenBinding(@NonNull CoordinatorLayout rootView,
                              @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout coordinatorLayout,
                              @NonNull FixedButtonView fixedButton, @NonNull TabsView tabs, @NonNull ToolbarView toolbar,
                              @NonNull ViewPager2 pager) {
        this.root = rootView;
        this.constraintLayout = constraintLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.fixedButton = fixedButton;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * For a view with no parent yet: no parent layout params are applied and nothing is attached.
     */
    @NonNull
    public static TabsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflated detached so that bind gets the CoordinatorLayout root instead of parent.
        View root = inflater.inflate(LayoutIds.tabs_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabsScreenBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below, with id holding that view's id.
        int id;
        missingId: {
            // tabs_container is checked first, so it is the id reported when several children are
            // missing.
            id = IdResources.tabs_container;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            // The root is cast instead of being searched for, because findChildViewById only looks
            // below the root; a root of another type fails here with ClassCastException after the
            // container lookup has passed.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            id = IdResources.fixed_button;
            FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
            if (fixedButton == null) {
                break missingId;
            }

            id = IdResources.tabs;
            TabsView tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = IdResources.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The pager is resolved last, so it is reported only when every other child exists;
            // TabsView and ViewPager2 are found independently, and this code does not link them.
            id = IdResources.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The arguments follow the lookup order except coordinatorLayout, which is the root
            // and so equals root.
            return new TabsScreenBinding((CoordinatorLayout) rootView, constraintLayout, coordinatorLayout,
                    fixedButton, tabs, toolbar, pager);
        }
        // Example: if tabs is missing but the container and fixed button exist, id holds
        // IdResources.tabs when the block exits, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
