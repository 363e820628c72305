/*
 * Binds a LinearLayout reply preview to its content LinearLayout, a time text and a divider.
 * inflate builds the view from LayoutIds.replyPreview, and bind resolves the three children in
 * order, throwing with the first missing id.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

public final class ReplyPreviewBinding implements ViewBinding {
    private final LinearLayout root;

    public final LinearLayout content;

    public final AppCompatTextView timeText;

    public final View divider;

    private ReplyPreviewBinding(LinearLayout root, LinearLayout content, AppCompatTextView timeText, View divider) {
        this.root = root;
        this.content = content;
        this.timeText = timeText;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Adds the inflated view to parent itself rather than letting the inflater attach it. So when
     * attachToParent is true parent must be non-null, and the return value wraps the inflated view
     * in either case.
     */
    public static ReplyPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.replyPreview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static ReplyPreviewBinding bind(View view) {
        int id = ViewResIds.replyContent;
        LinearLayout content = ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = ViewResIds.replyTime;
            AppCompatTextView timeText = ViewBindings.findChildViewById(view, id);
            if (timeText != null) {
                id = ViewResIds.divider;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    return new ReplyPreviewBinding((LinearLayout) view, content, timeText, divider);
                }
            }
        }
        // If content is found but timeText is not, id is replyTime here and the divider is never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
