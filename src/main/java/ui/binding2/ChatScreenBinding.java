/*
 * Collects the whole chat screen's views under one ConstraintLayout root. These include frames, a
 * content layout with chips, three LayerViews, a footer, nested status and image-message bindings,
 * and a constraint Group. They also include name, time and status texts, an avatar, the input bar
 * with send button and hint, and a typing container with its animation. bind walks twenty lookups
 * in a fixed nesting, delegating two of them to MessageStatusBinding.bind and
 * ImageMessageBinding.bind. It either returns a binding holding every reference or throws naming
 * the first id not found. Fields are public and final, so callers read them directly and cannot
 * reassign them.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.chat.presentation.view.TypingAnimationView;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.chips.ChipGroup;
import ge.bog.designsystem.components.layersandshadows.LayerView;

import common.CommonViewIds;
import app.chat.di.ViewResIds;

public final class ChatScreenBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final FrameLayout leadingFrame;

    /**
     * trailingFrame is found under CommonViewIds.container, the same id ChatInputBinding uses for
     * its frame field.
     */
    public final FrameLayout trailingFrame;

    public final LinearLayout contentLayout;

    public final ChipGroup chipGroup;

    public final LayerView layer;

    public final LinearLayout footer;

    /**
     * A nested binding built from the messageStatus child, not the child view itself; the view is
     * reachable through messageStatus.getRoot().
     */
    public final MessageStatusBinding messageStatus;

    /**
     * Also a nested binding over the imageMessage child; its image and progress views are its own
     * fields.
     */
    public final ImageMessageBinding imageMessage;

    public final LayerView overlayLayer;

    /**
     * A ConstraintLayout Group does not contain children itself; it applies visibility to the
     * views it references by id.
     */
    public final Group group;

    public final LayerView dimLayer;

    public final AppCompatTextView nameText;

    /**
     * timeText is looked up with CommonViewIds.secondaryText, the id ChatInputBinding binds as
     * subtitleText, so the field name and the id differ.
     */
    public final AppCompatTextView timeText;

    public final ImageView avatar;

    /**
     * statusText uses ViewResIds.subtitle, the same id ChatActionsBinding stores as subtitleText.
     */
    public final AppCompatTextView statusText;

    public final LinearLayout inputBar;

    public final Button sendButton;

    public final AppCompatTextView hintText;

    public final FrameLayout typingContainer;

    /**
     * typingAnimation is the last lookup, so its absence is reported only when every other screen
     * view exists.
     */
    public final TypingAnimationView typingAnimation;

    private ChatScreenBinding(ConstraintLayout root, FrameLayout leadingFrame, FrameLayout trailingFrame, LinearLayout contentLayout, ChipGroup chipGroup, LayerView layer, LinearLayout footer, MessageStatusBinding messageStatus, ImageMessageBinding imageMessage, LayerView overlayLayer, Group group, LayerView dimLayer, AppCompatTextView nameText, AppCompatTextView timeText, ImageView avatar, AppCompatTextView statusText, LinearLayout inputBar, Button sendButton, AppCompatTextView hintText, FrameLayout typingContainer, TypingAnimationView typingAnimation) {
        this.root = root;
        this.leadingFrame = leadingFrame;
        this.trailingFrame = trailingFrame;
        this.contentLayout = contentLayout;
        this.chipGroup = chipGroup;
        this.layer = layer;
        this.footer = footer;
        this.messageStatus = messageStatus;
        this.imageMessage = imageMessage;
        this.overlayLayer = overlayLayer;
        this.group = group;
        this.dimLayer = dimLayer;
        this.nameText = nameText;
        this.timeText = timeText;
        this.avatar = avatar;
        this.statusText = statusText;
        this.inputBar = inputBar;
        this.sendButton = sendButton;
        this.hintText = hintText;
        this.typingContainer = typingContainer;
        this.typingAnimation = typingAnimation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Every lookup overwrites id before searching, so when any check fails and control drops to
     * the throw, id is that failing lookup's id. For example, if the first five views resolve but
     * footer does not, the exception names footer and the fourteen later lookups are skipped. A
     * layout missing several views reports only the earliest in this sequence.
     */
    public static ChatScreenBinding bind(View view) {
        int id = ViewResIds.leadingFrame;
        FrameLayout leadingFrame = ViewBindings.findChildViewById(view, id);
        if (leadingFrame != null) {
            id = CommonViewIds.container;
            FrameLayout trailingFrame = ViewBindings.findChildViewById(view, id);
            if (trailingFrame != null) {
                id = ViewResIds.contentLayout;
                LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                    id = ViewResIds.chipGroup;
                    ChipGroup chipGroup = ViewBindings.findChildViewById(view, id);
                    if (chipGroup != null) {
                        id = ViewResIds.layer;
                        LayerView layer = ViewBindings.findChildViewById(view, id);
                        if (layer != null) {
                            id = ViewResIds.footer;
                            LinearLayout footer = ViewBindings.findChildViewById(view, id);
                            if (footer != null) {
                                id = ViewResIds.messageStatus;
                                View messageStatus = ViewBindings.findChildViewById(view, id);
                                if (messageStatus != null) {
                                    // Runs before imageMessage is looked up, so an incomplete
                                    // status layout throws from MessageStatusBinding.bind with its
                                    // own child's id, even if later outer views are also absent.
                                    MessageStatusBinding messageStatusBinding = MessageStatusBinding.bind(messageStatus);
                                    id = ViewResIds.imageMessage;
                                    View imageMessage = ViewBindings.findChildViewById(view, id);
                                    if (imageMessage != null) {
                                        // Likewise, a missing image or progress view inside
                                        // imageMessage throws here with the inner id before
                                        // overlayLayer is searched.
                                        ImageMessageBinding imageMessageBinding = ImageMessageBinding.bind(imageMessage);
                                        id = ViewResIds.overlayLayer;
                                        LayerView overlayLayer = ViewBindings.findChildViewById(view, id);
                                        if (overlayLayer != null) {
                                            id = ViewResIds.contentGroup;
                                            Group group = ViewBindings.findChildViewById(view, id);
                                            if (group != null) {
                                                id = ViewResIds.dimLayer;
                                                LayerView dimLayer = ViewBindings.findChildViewById(view, id);
                                                if (dimLayer != null) {
                                                    id = ViewResIds.nameText;
                                                    AppCompatTextView nameText = ViewBindings.findChildViewById(view, id);
                                                    if (nameText != null) {
                                                        id = CommonViewIds.secondaryText;
                                                        AppCompatTextView timeText = ViewBindings.findChildViewById(view, id);
                                                        if (timeText != null) {
                                                            id = ViewResIds.chatAvatar;
                                                            ImageView avatar = ViewBindings.findChildViewById(view, id);
                                                            if (avatar != null) {
                                                                id = ViewResIds.subtitle;
                                                                AppCompatTextView statusText = ViewBindings.findChildViewById(view, id);
                                                                if (statusText != null) {
                                                                    id = ViewResIds.inputBar;
                                                                    LinearLayout inputBar = ViewBindings.findChildViewById(view, id);
                                                                    if (inputBar != null) {
                                                                        id = ViewResIds.sendButton;
                                                                        Button sendButton = ViewBindings.findChildViewById(view, id);
                                                                        if (sendButton != null) {
                                                                            id = ViewResIds.hintText;
                                                                            AppCompatTextView hintText = ViewBindings.findChildViewById(view, id);
                                                                            if (hintText != null) {
                                                                                id = ViewResIds.typingContainer;
                                                                                FrameLayout typingContainer = ViewBindings.findChildViewById(view, id);
                                                                                if (typingContainer != null) {
                                                                                    id = ViewResIds.typingAnimation;
                                                                                    TypingAnimationView typingAnimation = ViewBindings.findChildViewById(view, id);
                                                                                    if (typingAnimation != null) {
                                                                                        // The root is cast to ConstraintLayout only after
                                                                                        // all twenty children are found, so a wrong root
                                                                                        // type surfaces as ClassCastException rather than
                                                                                        // the missing-view exception.
                                                                                        return new ChatScreenBinding((ConstraintLayout) view, leadingFrame, trailingFrame, contentLayout, chipGroup, layer, footer, messageStatusBinding, imageMessageBinding, overlayLayer, group, dimLayer, nameText, timeText, avatar, statusText, inputBar, sendButton, hintText, typingContainer, typingAnimation);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource name Android resolves for id (package, type and entry),
        // not the raw integer, so the failing view can be matched to its layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
