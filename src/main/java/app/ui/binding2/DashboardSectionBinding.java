/*
 * Binds an already-inflated section whose root is a LayerView to its empty widget, its primary and
 * secondary buttons and its list. There is no inflate here, so callers must supply the view. bind
 * looks up the four children in a fixed order and builds the binding only when every one is found.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.emptywidget.EmptyWidget;
import ge.bog.designsystem.components.layersandshadows.LayerView;

import ms.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DashboardSectionBinding implements ViewBinding {
    @NonNull
    private final LayerView rootView;

    @NonNull
    public final EmptyWidget emptyWidget;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button secondaryButton;

    private DashboardSectionBinding(@NonNull LayerView rootView,
                                    @NonNull EmptyWidget emptyWidget, @NonNull Button button,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.emptyWidget = emptyWidget;
        this.button = button;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
    }


    @NonNull
    @Override
    public LayerView getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardSectionBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so leaving the block early leaves id set to the
        // first missing child. For example, with the empty widget and button present but no list,
        // the message names ViewIds.sectionRecyclerView.
        missingId: {
            id = ViewIds.sectionEmptyWidget;
            EmptyWidget emptyWidget = ViewBindings.findChildViewById(rootView, id);
            if (emptyWidget == null) {
                break missingId;
            }

            id = ViewIds.sectionButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.sectionRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The root must be a LayerView, or this cast throws even when all children were found.
            return new DashboardSectionBinding((LayerView) rootView, emptyWidget, button, recyclerView,
                    secondaryButton);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
