/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so that parent
 * becomes the binding's root. inflate adds the layout's views to parent and hands parent to bind.
 * bind looks up four required child views by id in a fixed order and stores them in final fields.
 * The first lookup that finds nothing ends the search, and the method throws instead of returning
 * a partial binding.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.notificationbadges.BadgeRelativeLayout;

public final class BadgeLayoutBinding2 implements ViewBinding {
    /**
     * Holds the view that bind searched, which after inflate is the caller's parent rather than a
     * view created from the layout.
     */
    @NonNull
    private final View root;

    @NonNull
    public final BadgeRelativeLayout badgeLayout;

    @NonNull
    public final LayerView layer;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    private BadgeLayoutBinding2(@NonNull View root, @NonNull BadgeRelativeLayout badgeLayout,
                                @NonNull LayerView layer, @NonNull AppCompatImageView firstIcon,
                                @NonNull AppCompatImageView secondIcon) {
        this.root = root;
        this.badgeLayout = badgeLayout;
        this.layer = layer;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BadgeLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // parent is required because the two-argument inflate attaches the layout's views to
        // parent and returns it, and bind then searches parent's children.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.badgeLayout, parent);
        return bind(parent);
    }

    @NonNull
    public static BadgeLayoutBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step stores its id before the lookup; if badgeLayout and layer are found but
        // firstIcon is not, id holds ViewIds.firstIcon and secondIcon is never looked up.
        missingId: {
            id = ViewIds.badgeLayout;
            @Nullable BadgeRelativeLayout badgeLayout = (BadgeRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = ViewIds.badgeLayer;
            @Nullable LayerView layer = (LayerView) ViewBindings.findChildViewById(rootView, id);
            if (layer == null) {
                break missingId;
            }

            id = ViewIds.firstIcon;
            @Nullable AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = ViewIds.secondIcon;
            @Nullable AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            return new BadgeLayoutBinding2(rootView, badgeLayout, layer, firstIcon, secondIcon);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows the id's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
