/*
 * Binds a card whose root is a LayerView, with top and bottom containers, an inner layer, a title,
 * an icon, a message text, primary and secondary buttons and a timer. bind performs nine id
 * lookups in field order and builds the binding only after every one succeeds, so callers can use
 * all fields without null checks. The first absent view causes a NullPointerException with that
 * view's resource name, while a present view of the wrong class throws ClassCastException instead.
 * inflate creates the tree detached, attaches it when asked, and then binds it.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.timer.TimerView;

public final class TimerButtonsBinding implements ViewBinding {
    private final LayerView root;

    public final LinearLayout topContainer;

    public final LinearLayout bottomContainer;

    /**
     * An inner LayerView found under ViewResIds.layer, separate from the root LayerView.
     */
    public final LayerView layer;

    /**
     * Found under ViewResIds.headerText even though the field is named titleText.
     */
    public final TextView titleText;

    public final AppCompatImageView icon;

    public final TextView messageText;

    /**
     * The design-system Button from the ge.bog components package, not android.widget.Button; the
     * views under both button ids must be that class.
     */
    public final Button primaryButton;

    public final TimerView timer;

    public final Button secondaryButton;

    private TimerButtonsBinding(LayerView root, LinearLayout topContainer,
            LinearLayout bottomContainer, LayerView layer, TextView titleText,
            AppCompatImageView icon, TextView messageText, Button primaryButton, TimerView timer,
            Button secondaryButton) {
        this.root = root;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.layer = layer;
        this.titleText = titleText;
        this.icon = icon;
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.timer = timer;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public LayerView getRoot() {
        return root;
    }

    public static TimerButtonsBinding bind(View rootView) {
        int id;
        // For example, if everything up to the primary button is found but the timer is missing,
        // id ends at ViewResIds.timer, the secondary button is never searched, and the message
        // names the timer resource.
        missingId: {
            id = ViewResIds.topContainer;
            LinearLayout topContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = ViewResIds.bottomContainer;
            LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = ViewResIds.layer;
            LayerView layer = (LayerView) ViewBindings.findChildViewById(rootView, id);
            if (layer == null) {
                break missingId;
            }

            id = ViewResIds.headerText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewResIds.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewResIds.messageText;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ViewResIds.primaryButton;
            Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewResIds.timer;
            TimerView timer = (TimerView) ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            id = ViewResIds.secondaryButton;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The root is cast to LayerView only after all lookups succeed.
            return new TimerButtonsBinding((LayerView) rootView, topContainer, bottomContainer,
                    layer, titleText, icon, messageText, primaryButton, timer, secondaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TimerButtonsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root only supplies layout params here; a true attachToRoot with a null root throws
        // NullPointerException at addView.
        View view = inflater.inflate(LayoutIds.timerButtons, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
