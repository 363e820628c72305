/*
 * Binds a LinearLayout holding a RecyclerView list and a FrameLayout. inflate creates it from
 * LayoutIds.messageList, and bind checks the list, then the frame, throwing with the id of
 * whichever is missing first.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

public final class MessageListBinding implements ViewBinding {
    private final LinearLayout root;

    public final RecyclerView list;

    public final FrameLayout frame;

    private MessageListBinding(LinearLayout root, RecyclerView list, FrameLayout frame) {
        this.root = root;
        this.list = list;
        this.frame = frame;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The view is inflated without attaching and added to parent only when attachToParent is true.
     * So inflate(inflater, null, false) works, while a null parent with true fails at addView.
     */
    public static MessageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.messageList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static MessageListBinding bind(View view) {
        int id = ViewResIds.messageList;
        RecyclerView list = ViewBindings.findChildViewById(view, id);
        if (list != null) {
            id = ViewResIds.messageListFrame;
            FrameLayout frame = ViewBindings.findChildViewById(view, id);
            if (frame != null) {
                // The root cast happens after both lookups, so a non-LinearLayout root throws
                // ClassCastException rather than the missing-view exception.
                return new MessageListBinding((LinearLayout) view, list, frame);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
