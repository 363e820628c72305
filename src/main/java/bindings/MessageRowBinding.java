/*
 * Binds message_row to typed references. inflate builds the row unattached and hands it to bind,
 * which looks up the selection box, date, title, text and unread mark in that order. The first
 * child not found ends the lookups and is named in the thrown exception. When all five are found,
 * the root is cast to LinearLayout and everything is stored in final fields.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;

/**
 * Binding for R.layout.message_row, one row of the notifications inbox: the selection box shown
 * in edit mode, the date, title and text, and the unread mark.
 */
public final class MessageRowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox selectBox;

    @NonNull
    public final TextView messageDate;

    @NonNull
    public final TextView messageTitle;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final View unreadMark;

    private MessageRowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox selectBox,
            @NonNull TextView messageDate, @NonNull TextView messageTitle,
            @NonNull TextView messageText, @NonNull View unreadMark) {
        this.rootView = rootView;
        this.selectBox = selectBox;
        this.messageDate = messageDate;
        this.messageTitle = messageTitle;
        this.messageText = messageText;
        this.unreadMark = unreadMark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while the
        // returned view stays the row's root, which bind needs.
        View root = inflater.inflate(R.layout.message_row, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageRowBinding bind(@NonNull View rootView) {
        // id starts on the first lookup here and is advanced before each later one, so at a break
        // it still holds the id that failed. For example, a row without messageTitle passes the
        // box and date checks, and the exception then names messageTitle.
        int id = R.id.selectBox;
        missing: {
            CheckBox selectBox = ViewBindings.findChildViewById(rootView, id);
            if (selectBox == null) break missing;
            id = R.id.messageDate;
            TextView messageDate = ViewBindings.findChildViewById(rootView, id);
            if (messageDate == null) break missing;
            id = R.id.messageTitle;
            TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
            if (messageTitle == null) break missing;
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) break missing;
            id = R.id.unreadMark;
            View unreadMark = ViewBindings.findChildViewById(rootView, id);
            if (unreadMark == null) break missing;
            // Reached only when all five lookups succeed; the cast needs the row's root to be a
            // LinearLayout, or it throws ClassCastException.
            return new MessageRowBinding((LinearLayout) rootView, selectBox, messageDate,
                    messageTitle, messageText, unreadMark);
        }
        // getResourceName gives the full resource name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
