/*
 * View binding for the screenOverlay layout, whose root is a ConstraintLayout holding a Button, a
 * GraphicOverlay and a PreviewView. inflate creates the view tree and hands it to bind. bind looks
 * up every child by id and fails with the missing id's resource name if any is absent, so a built
 * binding always has all fields set.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.ibanscanner.graphic.GraphicOverlay;

import iban.scan.ScanIds;
import iban.scan.ScanLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenOverlayBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button button;

    public final GraphicOverlay overlay;

    public final PreviewView preview;

    public final ConstraintLayout rootLayout;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ScreenOverlayBinding(ConstraintLayout rootView, Button button, GraphicOverlay overlay, PreviewView preview, ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.button = button;
        this.overlay = overlay;
        this.preview = preview;
        this.rootLayout = rootLayout;
    }

    public static ScreenOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout root itself rather than
        // the parent, then attaches it manually. A null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(ScanLayouts.screenOverlay, parent, false);
        if(attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ScreenOverlayBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so breaking out leaves it on the view that was not
        // found. For example, if the button is found but the overlay is missing, id holds
        // ScanIds.overlayOverlay when the error is built.
        missingId: {
            id = ScanIds.overlayButton;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if(button == null)
                break missingId;
            id = ScanIds.overlayOverlay;
            GraphicOverlay overlay = (GraphicOverlay) ViewBindings.findChildViewById(rootView, id);
            if(overlay == null)
                break missingId;
            id = ScanIds.overlayPreview;
            PreviewView preview = (PreviewView) ViewBindings.findChildViewById(rootView, id);
            if(preview == null)
                break missingId;
            // rootLayout is the same object as the root view, cast again; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            return new ScreenOverlayBinding((ConstraintLayout) rootView, button, overlay, preview, rootLayout);
        }
        // Turns the missing numeric id into its resource name so the exception names the absent
        // view.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
