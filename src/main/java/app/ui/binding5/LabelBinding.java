/*
 * Wraps a layout made of one AppCompatTextView, exposed both as the root and as textView. bind
 * checks for null and casts; inflate builds the view detached and adds it to parent only when
 * asked.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class LabelBinding implements ViewBinding {

    private final AppCompatTextView rootView;
    public final AppCompatTextView textView;

    private LabelBinding(AppCompatTextView rootView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    public static LabelBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatTextView textView = (AppCompatTextView) rootView;
        // The same object is passed for both fields, so changes made through textView and through
        // getRoot affect one view.
        return new LabelBinding(textView, textView);
    }

    public static LabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(LayoutIds.label, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
