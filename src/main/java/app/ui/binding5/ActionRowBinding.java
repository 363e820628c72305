/*
 * Holds direct references to the eleven child views of the action row layout so callers can reach
 * them without repeated lookups. The two-argument inflate adds the layout's views straight into
 * the given parent and then calls bind on that parent, so the parent becomes the root this binding
 * reports. bind looks up every child by ID in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find; the binding is built only when all eleven are present.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.buttons.Button;

public final class ActionRowBinding implements ViewBinding {

    /**
     * The view passed to bind, which after inflate is the caller's parent rather than a view
     * created here; getRoot hands back exactly this reference.
     */
    private final View rootView;
    public final Button primaryButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;
    public final Button secondaryButton;
    public final TextView captionText;
    public final AppCompatImageView icon;
    public final LinearLayout footer;
    public final TextView labelText;
    public final TextView valueText;

    /**
     * Private, so instances come only from bind, which has already checked that each looked-up
     * view is non-null.
     */
    private ActionRowBinding(View rootView,
                             Button primaryButton,
                             TextView titleText,
                             TextView subtitleText,
                             View divider,
                             Button secondaryButton,
                             TextView captionText,
                             AppCompatImageView icon,
                             LinearLayout footer,
                             TextView labelText,
                             TextView valueText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.secondaryButton = secondaryButton;
        this.captionText = captionText;
        this.icon = icon;
        this.footer = footer;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup reuses the single id variable so the error message names whichever ID just
     * failed, using its resource name rather than the raw integer. findChildViewById searches the
     * subtrees under rootView, and its generic result is cast to the declared type on assignment,
     * so a view with the right ID but a different class fails with ClassCastException instead.
     */
    public static ActionRowBinding bind(View rootView) {
        int id = ViewIds.primaryButton;
        Button primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // divider is typed as plain View, so any view class carrying this ID is accepted.
        id = ViewIds.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.secondaryButton;
        Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.captionText;
        TextView captionText = ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // icon must be an AppCompatImageView or a subclass of it; a view of any other class under
        // this ID fails the cast on assignment.
        id = ViewIds.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.footer;
        LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.labelText;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.valueText;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Argument order must match the constructor's parameter list exactly; with five TextViews
        // and two Buttons among the parameters, a swap would compile and silently cross the
        // references.
        return new ActionRowBinding(rootView, primaryButton, titleText, subtitleText, divider, secondaryButton, captionText, icon, footer, labelText, valueText);
    }

    /**
     * The layout is inflated with parent as the attach target, so its views become children of
     * parent and bind(parent) finds them there. parent is checked first because it both receives
     * the views and serves as the binding's root.
     */
    public static ActionRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(LayoutIds.actionRow, parent);
        return bind(parent);
    }
}
