/*
 * Binds a layout whose root is itself a SmallStepsView, so no children are looked up and both root
 * and steps point to that view. bind only checks for null and casts, and inflate builds the tree
 * and then calls bind.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.chat.di.LayoutIds;

import ge.bog.designsystem.components.smallsteps.SmallStepsView;

public final class SmallStepsBinding implements ViewBinding {
    private final SmallStepsView root;

    /**
     * The same instance as root.
     */
    public final SmallStepsView steps;

    private SmallStepsBinding(SmallStepsView root, SmallStepsView smallSteps) {
        this.root = root;
        this.steps = smallSteps;
    }

    @Override
    public SmallStepsView getRoot() {
        return root;
    }

    public static SmallStepsBinding bind(View rootView) {
        // With no id lookups there is no missing-view message: a null view fails here with the
        // message "rootView", and a view of another type fails at the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        SmallStepsView smallSteps = (SmallStepsView) rootView;
        return new SmallStepsBinding((SmallStepsView) rootView, smallSteps);
    }

    public static SmallStepsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(LayoutIds.smallSteps, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
