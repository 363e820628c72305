/*
 * Holds typed references to the six child views of a LinearLayout-rooted chat actions layout: one
 * icon, three Buttons and two text views. bind looks up each child in a fixed order. It either
 * returns a fully populated binding whose fields never change, or throws naming the first child it
 * could not find. Callers then read the public fields directly and use getRoot to reach the
 * container.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;

import app.chat.di.ViewResIds;

public final class ChatActionsBinding implements ViewBinding {
    private final LinearLayout root;

    public final ImageView icon;

    public final Button button;

    public final Button secondaryButton;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final Button actionButton;

    private ChatActionsBinding(LinearLayout root, ImageView icon, Button button, Button secondaryButton, AppCompatTextView titleText, AppCompatTextView subtitleText, Button actionButton) {
        this.root = root;
        this.icon = icon;
        this.button = button;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Each lookup first stores the id it is about to search in id, so at any failure id holds
     * exactly the missing view's id. For example, if icon and button are found but secondaryButton
     * is not, id is actionsSecondaryButton when control falls through to the throw.
     */
    public static ChatActionsBinding bind(View view) {
        int id = ViewResIds.actionsIcon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = ViewResIds.actionsButton;
            Button button = ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = ViewResIds.actionsSecondaryButton;
                Button secondaryButton = ViewBindings.findChildViewById(view, id);
                if (secondaryButton != null) {
                    id = ViewResIds.actionsTitle;
                    AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = ViewResIds.subtitle;
                        AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            id = ViewResIds.actionButton;
                            Button actionButton = ViewBindings.findChildViewById(view, id);
                            if (actionButton != null) {
                                // The cast assumes view itself is a LinearLayout; any other root
                                // type fails here with ClassCastException even when every child is
                                // present.
                                return new ChatActionsBinding((LinearLayout) view, icon, button, secondaryButton, titleText, subtitleText, actionButton);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
