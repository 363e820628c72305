/*
 * Binds the steps screen layout: a CoordinatorLayout root holding a FragmentContainerView, a
 * StepsProgressView and a ToolbarView. The no-parent inflate forwards to the three-argument form,
 * which inflates the layout and calls bind. bind takes contentLayout from the root itself and then
 * resolves the three children. It throws a NullPointerException named after the first missing id.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.StepsProgressView;

import resources.IdResources;
import resources.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StepsScreenBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Not a child: it comes from casting the root again, so it and getRoot() are one view.
     */
    @NonNull
    public final CoordinatorLayout contentLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final StepsProgressView stepsProgress;

    @NonNull
    public final ToolbarView toolbar;

    private StepsScreenBinding(@NonNull CoordinatorLayout rootView,
                               @NonNull CoordinatorLayout contentLayout, @NonNull FragmentContainerView fragmentContainer,
                               @NonNull StepsProgressView stepsProgress, @NonNull ToolbarView toolbar) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.stepsProgress = stepsProgress;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * For a view that is not yet placed in any parent: the layout gets no parent params and is not
     * attached.
     */
    @NonNull
    public static StepsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StepsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.steps_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StepsScreenBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below, with id holding that view's id.
        int id;
        missingId: {
            // This cast happens before any lookup, so a root that is not a CoordinatorLayout fails
            // with ClassCastException even when every child exists. Each break path assigns id
            // first, so the error message always has an id to name.
            CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;
            id = IdResources.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = IdResources.steps_progress;
            StepsProgressView stepsProgress = ViewBindings.findChildViewById(rootView, id);
            if (stepsProgress == null) {
                break missingId;
            }

            // The toolbar is resolved last, so it is reported missing only when the fragment
            // container and the progress view are both present.
            id = IdResources.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The second cast repeats the one above; root and contentLayout get the same object.
            return new StepsScreenBinding((CoordinatorLayout) rootView, contentLayout, fragmentContainer,
                    stepsProgress, toolbar);
        }
        // Example: with only steps_progress absent, the container is found, the second lookup
        // breaks out, and id holds IdResources.steps_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
