/*
 * Binds a details card whose root is a LayerView, with header and body containers, an avatar, a
 * caption, a nested overlay layer and four text views. bind looks up nine children by id one after
 * another, in the order the fields are declared, and builds the binding only when all of them are
 * found. Because id is overwritten before each lookup, a failure reports the first absent child
 * rather than the last one checked. inflate inflates the layout detached, attaches it if asked,
 * and then runs the same bind.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class LayeredDetailsBinding implements ViewBinding {
    private final LayerView root;

    public final LinearLayout headerContainer;

    public final ImageView avatar;

    public final LinearLayout bodyContainer;

    /**
     * Unlike the four text fields below, which are plain TextView, the caption is cast to
     * AppCompatTextView, so the view under ViewResIds.caption must be that class or a subclass.
     */
    public final AppCompatTextView caption;

    /**
     * A LayerView nested inside the root, found under ViewResIds.overlayLayer and separate from
     * getRoot().
     */
    public final LayerView overlayLayer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView footerText;

    private LayeredDetailsBinding(LayerView root, LinearLayout headerContainer, ImageView avatar,
            LinearLayout bodyContainer, AppCompatTextView caption, LayerView overlayLayer,
            TextView titleText, TextView subtitleText, TextView valueText, TextView footerText) {
        this.root = root;
        this.headerContainer = headerContainer;
        this.avatar = avatar;
        this.bodyContainer = bodyContainer;
        this.caption = caption;
        this.overlayLayer = overlayLayer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @Override
    public LayerView getRoot() {
        return root;
    }

    public static LayeredDetailsBinding bind(View rootView) {
        int id;
        // For example, if the header, avatar and body are found but the caption is missing, the
        // break leaves id equal to ViewResIds.caption, and the five later views are never
        // searched.
        missingId: {
            id = ViewResIds.headerContainer;
            LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = ViewResIds.avatar;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewResIds.bodyContainer;
            LinearLayout bodyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bodyContainer == null) {
                break missingId;
            }

            id = ViewResIds.caption;
            AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = ViewResIds.overlayLayer;
            // Any view under this id that is not a LayerView throws ClassCastException instead of
            // reaching the missing-view path.
            LayerView overlayLayer = (LayerView) ViewBindings.findChildViewById(rootView, id);
            if (overlayLayer == null) {
                break missingId;
            }

            id = ViewResIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewResIds.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewResIds.valueText;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ViewResIds.footerText;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups succeed, so a root of the wrong type
            // fails here with ClassCastException.
            return new LayeredDetailsBinding((LayerView) rootView, headerContainer, avatar,
                    bodyContainer, caption, overlayLayer, titleText, subtitleText, valueText,
                    footerText);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the id matches no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayeredDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root supplies layout params only, and a true attachToRoot with a null root throws
        // NullPointerException at addView.
        View view = inflater.inflate(LayoutIds.layeredDetails, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
