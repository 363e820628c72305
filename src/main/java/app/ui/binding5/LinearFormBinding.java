/*
 * Binds the linear_form layout: a LinearLayout root holding two LayerView and label pairs, a
 * submit button, a badge image and a footer text. inflate creates the root detached, adds it to
 * the parent when attachToParent is true, and calls bind. bind resolves seven children in a fixed
 * order and stores them with the root in final fields. The container field is not looked up; it is
 * the root itself, so container and getRoot return the same LinearLayout.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LinearFormBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;
    public final LayerView firstLayer;
    public final TextView firstLabel;
    public final LayerView secondLayer;
    public final TextView secondLabel;
    public final Button submitButton;
    public final ImageView badgeImage;
    /**
     * footerText is resolved from the bottom_text id, not from an id matching its field name.
     * Renaming the field does not change which view is found.
     */
    public final TextView footerText;

    private LinearFormBinding(LinearLayout rootView, LinearLayout container,
                              LayerView firstLayer, TextView firstLabel, LayerView secondLayer,
                              TextView secondLabel, Button submitButton, ImageView badgeImage,
                              TextView footerText) {
        this.rootView = rootView;
        this.container = container;
        this.firstLayer = firstLayer;
        this.firstLabel = firstLabel;
        this.secondLayer = secondLayer;
        this.secondLabel = secondLabel;
        this.submitButton = submitButton;
        this.badgeImage = badgeImage;
        this.footerText = footerText;
    }

    /**
     * The order is first_layer, first_label, second_layer, second_label, submit_button,
     * badge_image, bottom_text. Each lookup runs only when every earlier one returned a view.
     */
    public static LinearFormBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by its id.
        int id;
        missingId: {
            // This cast runs before any lookup. A root that is not a LinearLayout therefore fails
            // with ClassCastException before any missing-id check can happen.
            LinearLayout container = (LinearLayout) rootView;

            id = ViewIds.first_layer;
            LayerView firstLayer = ViewBindings.findChildViewById(rootView, id);
            if (firstLayer != null) {
                id = ViewIds.first_label;
                TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
                if (firstLabel != null) {
                    id = ViewIds.second_layer;
                    LayerView secondLayer = ViewBindings.findChildViewById(rootView, id);
                    if (secondLayer != null) {
                        id = ViewIds.second_label;
                        TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
                        if (secondLabel != null) {
                            id = ViewIds.submit_button;
                            // The assignment checks the generic lookup's type. A view with the
                            // submit_button id that is not a Button throws ClassCastException
                            // rather than being reported as missing.
                            Button submitButton = ViewBindings.findChildViewById(rootView, id);
                            if (submitButton != null) {
                                id = ViewIds.badge_image;
                                ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                                if (badgeImage != null) {
                                    id = ViewIds.bottom_text;
                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        return new LinearFormBinding((LinearLayout) rootView,
                                                container, firstLayer, firstLabel, secondLayer, secondLabel,
                                                submitButton, badgeImage, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if every view through submit_button exists but badge_image does not, id is
        // ViewIds.badge_image at the break and the message carries that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LinearFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // With attachToRoot false, the parent only supplies layout parameters. parent may be null
        // only when attachToParent is false, since addView is called on it otherwise.
        View root = inflater.inflate(LayoutIds.linear_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
