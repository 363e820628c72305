/*
 * Wraps a ConstraintLayout chat input area: a frame, two nested sub-bindings for a status header
 * and an image block, title and subtitle texts, an action bar with a send Button, and a hint text.
 * bind resolves the children in declaration order and builds MessageStatusBinding and
 * ImageMessageBinding from the views it finds. It constructs the binding only once all eight
 * lookups succeed; otherwise it throws naming the missing id.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;

import common.CommonViewIds;
import app.chat.di.ViewResIds;

public final class ChatInputBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final FrameLayout frame;

    /**
     * Not a View but a separate binding over the inputHeader child; its own fields reach that
     * child's descendants.
     */
    public final MessageStatusBinding header;

    public final ImageMessageBinding mediaBlock;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final LinearLayout actions;

    public final Button sendButton;

    public final AppCompatTextView hintText;

    private ChatInputBinding(ConstraintLayout root, FrameLayout frame, MessageStatusBinding header, ImageMessageBinding mediaBlock, AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayout actions, Button sendButton, AppCompatTextView hintText) {
        this.root = root;
        this.frame = frame;
        this.header = header;
        this.mediaBlock = mediaBlock;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actions = actions;
        this.sendButton = sendButton;
        this.hintText = hintText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The frame and subtitle are looked up with ids from CommonViewIds rather than ViewResIds, so
     * those ids are shared with other layouts. ChatScreenBinding uses the same container and
     * secondaryText ids.
     */
    public static ChatInputBinding bind(View view) {
        int id = CommonViewIds.container;
        FrameLayout frame = ViewBindings.findChildViewById(view, id);
        if (frame != null) {
            id = ViewResIds.inputHeader;
            View header = ViewBindings.findChildViewById(view, id);
            if (header != null) {
                // The nested bind runs as soon as the header view is found and before the media
                // lookup. A child missing inside the header therefore throws from
                // MessageStatusBinding.bind with that inner id, and the outer lookups after it are
                // never reached.
                MessageStatusBinding messageStatusBinding = MessageStatusBinding.bind(header);
                id = ViewResIds.inputMedia;
                View mediaBlock = ViewBindings.findChildViewById(view, id);
                if (mediaBlock != null) {
                    // Same ordering as the header: a child missing inside the media block surfaces
                    // as ImageMessageBinding's exception, with its inner id, not this method's.
                    ImageMessageBinding imageMessageBinding = ImageMessageBinding.bind(mediaBlock);
                    id = ViewResIds.inputTitle;
                    AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = CommonViewIds.secondaryText;
                        AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            id = ViewResIds.inputBar;
                            LinearLayout actions = ViewBindings.findChildViewById(view, id);
                            if (actions != null) {
                                id = ViewResIds.sendButton;
                                Button sendButton = ViewBindings.findChildViewById(view, id);
                                if (sendButton != null) {
                                    id = ViewResIds.hintText;
                                    AppCompatTextView hintText = ViewBindings.findChildViewById(view, id);
                                    if (hintText != null) {
                                        return new ChatInputBinding((ConstraintLayout) view, frame, messageStatusBinding, imageMessageBinding, titleText, subtitleText, actions, sendButton, hintText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
