/*
 * Binds the eight children of the barrier layer layout, whose root is a LayerView: a constraint
 * Barrier, two texts, four icon images and an inner LayerView. inflate creates the layout
 * detached, adds it to the parent when asked, and passes the new root to bind. bind looks the
 * children up in a fixed order and throws with the resource name of the first one missing. It
 * casts the root to LayerView only when every child was found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class BarrierLayerBinding implements ViewBinding {
    /**
     * Typed as LayerView to match getRoot; this outer layer is a different view from the layerView
     * field found beneath it.
     */
    private final LayerView rootView;

    /**
     * A Barrier is a ConstraintLayout helper rather than a drawn widget, but it carries an id and
     * is looked up like any other child, so the layout must contain it.
     */
    public final Barrier barrier;

    public final AppCompatTextView titleView;

    public final AppCompatImageView firstIconView;

    public final AppCompatImageView secondIconView;

    public final AppCompatImageView thirdIconView;

    /**
     * Bound from ViewIds.iconLayer and searched between the third and fourth icons.
     */
    public final LayerView layerView;

    public final AppCompatImageView fourthIconView;

    public final AppCompatTextView captionView;

    /**
     * Argument order matches both the field order and the lookup order in bind; the four image
     * parameters share one type, so a mix-up among them would compile.
     */
    private BarrierLayerBinding(LayerView rootView, Barrier barrier, AppCompatTextView titleView, AppCompatImageView firstIconView, AppCompatImageView secondIconView, AppCompatImageView thirdIconView, LayerView layerView, AppCompatImageView fourthIconView, AppCompatTextView captionView) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.titleView = titleView;
        this.firstIconView = firstIconView;
        this.secondIconView = secondIconView;
        this.thirdIconView = thirdIconView;
        this.layerView = layerView;
        this.fourthIconView = fourthIconView;
        this.captionView = captionView;
    }

    @Override
    @NonNull
    public LayerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BarrierLayerBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the failing id survives the break.
        int id;
        missingId: {
            id = ViewIds.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = ViewIds.barrierTitle;
                AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = ViewIds.firstIcon;
                    AppCompatImageView firstIconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (firstIconView != null) {
                        id = ViewIds.secondIcon;
                        AppCompatImageView secondIconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (secondIconView != null) {
                            id = ViewIds.thirdIcon;
                            AppCompatImageView thirdIconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (thirdIconView != null) {
                                // Each lookup returns null for an absent id; a view of the wrong
                                // type under the id throws ClassCastException at the cast instead.
                                id = ViewIds.iconLayer;
                                LayerView layerView = (LayerView) ViewBindings.findChildViewById(rootView, id);
                                if (layerView != null) {
                                    id = ViewIds.fourthIcon;
                                    AppCompatImageView fourthIconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (fourthIconView != null) {
                                        id = ViewIds.barrierCaption;
                                        AppCompatTextView captionView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (captionView != null) {
                                            // Root cast last; a root that is not a LayerView
                                            // throws ClassCastException here, not the missing-id
                                            // NullPointerException.
                                            return new BarrierLayerBinding((LayerView) rootView, barrier, titleView, firstIconView, secondIconView, thirdIconView, layerView, fourthIconView, captionView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // E.g. if the barrier, title and first icon exist but the second icon does not, id is
        // ViewIds.secondIcon here; the remaining four children are never checked.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static BarrierLayerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at this point; nothing is attached yet.
        View root = inflater.inflate(LayoutIds.barrierLayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding wraps the new root whether or not it was attached.
        return bind(root);
    }
}
