/*
 * Binds a LinearLayout status row to its icon, badge, progress bar, time and title texts, and a
 * divider. bind checks these six children in that order and returns the binding only if each is
 * found; otherwise it throws naming the first missing id. ChatInputBinding and ChatScreenBinding
 * also call bind on one of their children, so a failure here propagates out of their bind methods.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.ViewResIds;

public final class MessageStatusBinding implements ViewBinding {
    private final LinearLayout root;

    public final ImageView icon;

    public final ImageView badge;

    public final ProgressBar progress;

    public final AppCompatTextView timeText;

    public final AppCompatTextView titleText;

    /**
     * Held as a plain View, so any view type carrying the statusDivider id satisfies the lookup.
     */
    public final View divider;

    private MessageStatusBinding(LinearLayout root, ImageView icon, ImageView badge, ProgressBar progress, AppCompatTextView timeText, AppCompatTextView titleText, View divider) {
        this.root = root;
        this.icon = icon;
        this.badge = badge;
        this.progress = progress;
        this.timeText = timeText;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The lookup order decides what a failure reports. When icon, badge and progress exist but
     * timeText does not, id is statusTime at the throw, and the title and divider are never looked
     * up.
     */
    public static MessageStatusBinding bind(View view) {
        int id = ViewResIds.statusIcon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = ViewResIds.statusBadge;
            ImageView badge = ViewBindings.findChildViewById(view, id);
            if (badge != null) {
                id = ViewResIds.statusProgress;
                ProgressBar progress = ViewBindings.findChildViewById(view, id);
                if (progress != null) {
                    id = ViewResIds.statusTime;
                    AppCompatTextView timeText = ViewBindings.findChildViewById(view, id);
                    if (timeText != null) {
                        id = ViewResIds.statusTitle;
                        AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = ViewResIds.statusDivider;
                            View divider = ViewBindings.findChildViewById(view, id);
                            if (divider != null) {
                                return new MessageStatusBinding((LinearLayout) view, icon, badge, progress, timeText, titleText, divider);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
