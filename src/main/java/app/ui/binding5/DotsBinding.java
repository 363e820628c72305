/*
 * Wraps a layout whose root is itself a DotsIndicator and exposes it through getRoot; with no
 * child views to look up, bind only checks for null and casts.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.resources.LayoutIds;

public final class DotsBinding implements ViewBinding {

    private final DotsIndicator rootView;

    private DotsBinding(DotsIndicator rootView) {
        this.rootView = rootView;
    }

    @Override
    public DotsIndicator getRoot() {
        return rootView;
    }

    public static DotsBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails here with ClassCastException.
        return new DotsBinding((DotsIndicator) rootView);
    }

    public static DotsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout parameters; the root
        // is added to parent separately, and only on request.
        View rootView = inflater.inflate(LayoutIds.dots, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
