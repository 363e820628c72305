/*
 * Holds typed references to the views of the confirm layout, a button, a content layout, a page
 * description view and a nested scroll view, under a LinearLayout root. inflate builds the layout
 * from LayoutIds.confirm and hands the new tree to bind. bind looks up each child by id and either
 * returns the binding or throws with the name of the first id it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;

public final class ConfirmBinding implements androidx.viewbinding.ViewBinding {
    public final Button button;
    public final LinearLayout contentLayout;
    public final PageDescriptionView pageDescription;
    private final LinearLayout rootView;
    public final NestedScrollView scrollView;

    private ConfirmBinding(LinearLayout root,
                           Button button,
                           LinearLayout contentLayout,
                           PageDescriptionView pageDescription,
                           NestedScrollView scrollView) {
        this.rootView = root;
        this.button = button;
        this.contentLayout = contentLayout;
        this.pageDescription = pageDescription;
        this.scrollView = scrollView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passing false to the inflater lets parent supply layout params without attaching the view.
     * The view is added by hand only when attachToParent is true, and a null parent in that case
     * fails with NullPointerException at addView.
     */
    public static ConfirmBinding inflate(LayoutInflater inflater,
                                         ViewGroup parent,
                                         boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, and id is reassigned just before each one. When a view is
     * missing, id still holds that view's id, so the message names it. The root must be a
     * LinearLayout, or the cast in the return throws ClassCastException.
     */
    public static ConfirmBinding bind(View rootView) {
        int id = ResourceIds.confirmButton;
        Button button = (Button) rootView.findViewById(id);
        if (button != null) {
            id = ResourceIds.confirmContentLayout;
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
            if (contentLayout != null) {
                id = ResourceIds.pageDescription;
                PageDescriptionView pageDescription = (PageDescriptionView) rootView.findViewById(id);
                if (pageDescription != null) {
                    id = ResourceIds.scrollView;
                    NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
                    if (scrollView != null) {
                        return new ConfirmBinding((LinearLayout) rootView, button, contentLayout, pageDescription, scrollView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
