/*
 * Binds a LinearLayout to a title and a subtitle text. inflate creates it from
 * LayoutIds.typingStatus, and bind checks the title first, then the subtitle.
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

public final class TypingStatusBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    private TypingStatusBinding(LinearLayout root, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false, then adds to parent only when attachToParent is true.
     * parent is still passed so the inflater can use it for layout params, and it must be non-null
     * when the flag is true.
     */
    public static TypingStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.typingStatus, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static TypingStatusBinding bind(View view) {
        int id = ViewResIds.typingTitle;
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ViewResIds.typingSubtitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                return new TypingStatusBinding((LinearLayout) view, titleText, subtitleText);
            }
        }
        // id is typingTitle if the title is absent and typingSubtitle if only the subtitle is,
        // which is what the message names.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
