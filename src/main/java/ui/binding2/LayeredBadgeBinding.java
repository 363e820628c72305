/*
 * Binds a badge card whose root is a LayerView and exposes an overlay, a text badge, an image, and
 * a text container with primary and secondary text. bind finds six children by id in a fixed
 * order. The layer field is not looked up: it is the root itself, so layer and getRoot() return
 * the same object. The first child that is absent stops binding, and its resource name goes into a
 * NullPointerException. inflate creates the tree detached, attaches it to the parent first when
 * asked, and then binds it.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.textbadge.TextBadgeView;

public final class LayeredBadgeBinding implements ViewBinding {
    private final LayerView root;

    /**
     * Found under ViewResIds.shadow and never cast, so a view of any class is accepted.
     */
    public final View overlay;

    /**
     * The same instance as root, exposed under a second name.
     */
    public final LayerView layer;

    public final TextBadgeView badge;

    public final AppCompatImageView image;

    public final LinearLayout container;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    private LayeredBadgeBinding(LayerView root, View overlay, LayerView layer, TextBadgeView badge,
            AppCompatImageView image, LinearLayout container, AppCompatTextView primaryText,
            AppCompatTextView secondaryText) {
        this.root = root;
        this.overlay = overlay;
        this.layer = layer;
        this.badge = badge;
        this.image = image;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public LayerView getRoot() {
        return root;
    }

    public static LayeredBadgeBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewResIds.shadow;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            // Cast straight from rootView with no lookup. If the root is not a LayerView, this
            // throws ClassCastException while id still equals ViewResIds.shadow, and no
            // missing-view message is built.
            LayerView layer = (LayerView) rootView;

            // Lookups resume after the root cast. For example, with the badge present but the
            // image absent, id ends at ViewResIds.image and the error names that resource.
            id = ViewResIds.textBadge;
            TextBadgeView badge = (TextBadgeView) ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = ViewResIds.image;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewResIds.textContainer;
            // This container is a separate LinearLayout found by id; it is not the root.
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewResIds.primaryText;
            AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ViewResIds.secondaryText;
            AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The second cast to LayerView cannot fail here, because the cast above already
            // checked the root's type.
            return new LayeredBadgeBinding((LayerView) rootView, overlay, layer, badge, image,
                    container, primaryText, secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayeredBadgeBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root must be non-null when attachToRoot is true, since addView is called on it.
        View view = inflater.inflate(LayoutIds.layeredBadge, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
