/*
 * Binds a LinearLayout to a divider, a RecyclerView and a ToolbarView, searched in that order.
 * bind returns the binding when all three exist and otherwise throws with the id of the first one
 * missing.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.toolbar.ToolbarView;

import app.chat.di.ViewResIds;

public final class ChatToolbarBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Typed as a plain View, so any view class with this id satisfies the lookup.
     * ViewResIds.divider is also used by ProfileHeaderBinding and ReplyPreviewBinding.
     */
    public final View divider;

    public final RecyclerView recycler;

    public final ToolbarView toolbar;

    private ChatToolbarBinding(LinearLayout root, View divider, RecyclerView recycler, ToolbarView toolbar) {
        this.root = root;
        this.divider = divider;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ChatToolbarBinding bind(View view) {
        int id = ViewResIds.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = ViewResIds.toolbarRecycler;
            RecyclerView recycler = ViewBindings.findChildViewById(view, id);
            if (recycler != null) {
                id = ViewResIds.toolbar;
                ToolbarView toolbar = ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    return new ChatToolbarBinding((LinearLayout) view, divider, recycler, toolbar);
                }
            }
        }
        // id holds toolbarRecycler here when the divider exists but the recycler does not, so the
        // message names the recycler.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
