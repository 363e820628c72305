/*
 * Binds a LinearLayout-rooted layout holding a LayerView and a text view. `inflate` builds the
 * tree and passes it to `bind`. `bind` finds the layer, then the text, and builds the binding only
 * when both exist. Both children are exposed as public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.layersandshadows.LayerView;

import res.Ids;
import res.LayoutResources;

public final class LinearLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayerView layer;

    @NonNull
    public final AppCompatTextView text;

    private LinearLayoutBinding(@NonNull LinearLayout rootView, @NonNull LayerView layer,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.layer = layer;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent only for layout params and attaches through addView afterwards.
        // This means attachToParent true with a null parent throws.
        View root = inflater.inflate(LayoutResources.linearLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View rootView) {
        // The `layer` field is filled from the view with id Ids.contentLayer. The field name and
        // the id differ, so a search by field name will not find the id.
        int id = Ids.contentLayer;
        LayerView layer = (LayerView) ViewBindings.findChildViewById(rootView, id);
        if (layer != null) {
            id = Ids.text;
            AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                // Both children were found. The root must be a LinearLayout, or this cast throws
                // ClassCastException.
                return new LinearLayoutBinding((LinearLayout) rootView, layer, text);
            }
        }
        // `id` still holds the lookup that failed, either Ids.contentLayer or Ids.text, and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
