/*
 * View binding for a legend layout whose ConstraintLayout root holds two text views and a
 * LayerView. bind looks up each child by id in a fixed order and, if all are found, wraps them
 * together with the root; otherwise it throws, naming the first id not found.
 */
package viewbinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.bog.designsystem.components.layersandshadows.LayerView;

import resources.ViewIds;

public final class LegendBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final LayerView layerView;

    @NonNull
    public final AppCompatTextView subtitleView;

    private LegendBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleView,
                          @NonNull LayerView layerView, @NonNull AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.layerView = layerView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LegendBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the error path can name the child that was not found.
        int id;
        // The labeled block lets any failed lookup jump straight to the throw below; the return
        // inside is the only normal exit.
        missingId: {
            id = ViewIds.legendTitle;
            AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.legendLayer;
            LayerView layerView = (LayerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layerView == null) {
                break missingId;
            }

            id = ViewIds.legendSubtitle;
            AppCompatTextView subtitleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type fails with
            // ClassCastException.
            return new LegendBinding((ConstraintLayout) rootView, titleView, layerView,
                    subtitleView);
        }

        // Example: if the title is found but the layer is not, id still holds ViewIds.legendLayer,
        // and its resource name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

}
