/*
 * Binds a list screen whose root is a ConstraintLayout and which holds a RecyclerView, a fixed
 * button and a shadow view, exposing all three as typed fields. inflate creates the tree and hands
 * it to bind, and bind also accepts a tree inflated elsewhere. Lookups run in the order shadow,
 * fixed button, recycler view, and the first view that is absent ends binding with a
 * NullPointerException that names its resource.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

import ge.bog.designsystem.components.fixedbutton.FixedButtonView;

public final class FixedButtonListBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Kept as a plain View because bind never casts it, so a view of any class under
     * ViewResIds.shadow is accepted.
     */
    public final View shadow;

    public final FixedButtonView fixedButton;

    public final RecyclerView recyclerView;

    private FixedButtonListBinding(ConstraintLayout root, View shadow,
            FixedButtonView fixedButton, RecyclerView recyclerView) {
        this.root = root;
        this.shadow = shadow;
        this.fixedButton = fixedButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FixedButtonListBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the first missing
        // resource; with all three views absent, the error names ViewResIds.shadow.
        missingId: {
            id = ViewResIds.shadow;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = ViewResIds.fixedButton;
            FixedButtonView fixedButton = (FixedButtonView) ViewBindings.findChildViewById(rootView, id);
            if (fixedButton == null) {
                break missingId;
            }

            id = ViewResIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all lookups succeed, so a root of
            // another type throws ClassCastException.
            return new FixedButtonListBinding((ConstraintLayout) rootView, shadow, fixedButton, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FixedButtonListBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The view is inflated detached, and root only supplies layout params; when attachToRoot
        // is true the view is added before bind runs, and a null root then throws
        // NullPointerException.
        View view = inflater.inflate(LayoutIds.fixedButtonList, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
