/*
 * Binds a layout of twelve required views that is inflated directly into a caller-supplied parent,
 * which then serves as the root. The views are text views, icons, two LayerViews, a Button, a
 * TextBadgeView, an InlineFeedback and a FrameLayout. bind resolves them one by one in a fixed
 * order and passes them all to the private constructor, so a returned binding has every field set.
 * If any lookup fails, the method throws a NullPointerException naming that view's id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.inlinefeedback.InlineFeedback;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.textbadge.TextBadgeView;

public final class FormFeedbackBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate, or whatever view was given to bind; the root itself is
     * not looked up by id.
     */
    @NonNull
    private final View root;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LayerView layer;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Button button;

    @NonNull
    public final TextBadgeView badge;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final InlineFeedback feedback;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LayerView overlay;

    @NonNull
    public final TextView hint;

    @NonNull
    public final TextView footer;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private FormFeedbackBinding(@NonNull View root, @NonNull TextView title,
                                @NonNull AppCompatImageView icon, @NonNull LayerView layer,
                                @NonNull TextView subtitle, @NonNull Button button,
                                @NonNull TextBadgeView badge,
                                @NonNull AppCompatImageView closeIcon,
                                @NonNull InlineFeedback feedback,
                                @NonNull FrameLayout container, @NonNull LayerView overlay,
                                @NonNull TextView hint, @NonNull TextView footer) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.layer = layer;
        this.subtitle = subtitle;
        this.button = button;
        this.badge = badge;
        this.closeIcon = closeIcon;
        this.feedback = feedback;
        this.container = container;
        this.overlay = overlay;
        this.hint = hint;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FormFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Refusing null is required because the layout is attached into parent and bind then
        // searches parent, so there is nothing else to bind to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent, so the new views become parent's children.
        inflater.inflate(LayoutIds.formFeedback, parent);
        return bind(parent);
    }

    @NonNull
    public static FormFeedbackBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The order of lookups fixes which id is reported when several are missing. If both
        // feedbackButton and feedbackFooter are absent, the break happens at the button step, so
        // the message names feedbackButton and the footer is never searched for.
        missingId: {
            id = ViewIds.feedbackTitle;
            // Each cast assumes the view under that id has the declared type; a view of another
            // type makes the cast throw ClassCastException rather than the missing-view error.
            @Nullable TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.feedbackIcon;
            @Nullable AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.feedbackLayer;
            @Nullable LayerView layer = (LayerView) ViewBindings.findChildViewById(rootView, id);
            if (layer == null) {
                break missingId;
            }

            id = ViewIds.feedbackSubtitle;
            @Nullable TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ViewIds.feedbackButton;
            @Nullable Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.feedbackBadge;
            @Nullable TextBadgeView badge = (TextBadgeView) ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = ViewIds.closeIcon;
            @Nullable AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = ViewIds.inlineFeedback;
            @Nullable InlineFeedback feedback = (InlineFeedback) ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = ViewIds.feedbackContainer;
            @Nullable FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.feedbackOverlay;
            @Nullable LayerView overlay = (LayerView) ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = ViewIds.feedbackHint;
            @Nullable TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = ViewIds.feedbackFooter;
            @Nullable TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded, so no field of the binding is null.
            return new FormFeedbackBinding(rootView, title, icon, layer, subtitle, button, badge,
                closeIcon, feedback, container, overlay, hint, footer);
        }
        // id still holds the value assigned just before the failed lookup; getResourceName
        // converts it to its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
