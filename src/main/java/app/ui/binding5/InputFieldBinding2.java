/*
 * Binds the input-field layout that inflate places into a caller's parent: a label, a spacer, a
 * hint, a layer, the edit text and its container. The parent becomes the root, and bind finds all
 * six views by id under it, returning a binding only when each one is present.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.input.BogEditText;
import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class InputFieldBinding2 implements ViewBinding {
    public final FrameLayout container;
    public final BogEditText input;
    public final TextView label;
    public final TextView hint;
    public final LayerView layer;
    public final Space spacer;
    /**
     * root is the view bind was given, which for inflate is the parent ViewGroup.
     */
    private final View root;

    private InputFieldBinding2(View view, TextView textView, Space space, TextView textView2, LayerView layerView, BogEditText bogEditText, FrameLayout frameLayout) {
        this.root = view;
        this.label = textView;
        this.spacer = space;
        this.hint = textView2;
        this.layer = layerView;
        this.input = bogEditText;
        this.container = frameLayout;
    }

    /**
     * The lookup order label, spacer, hint, layer, input, inputContainer decides which id is
     * reported when several are missing. It is the first missing one in this order, held in i at
     * the throw.
     */
    public static InputFieldBinding2 bind(View view) {
        int i = ViewIds.label;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds.spacer;
            Space space = (Space) ViewBindings.findChildViewById(view, i);
            if (space != null) {
                i = ViewIds.hint;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = ViewIds.layer;
                    LayerView layerView = (LayerView) ViewBindings.findChildViewById(view, i);
                    if (layerView != null) {
                        i = ViewIds.input;
                        BogEditText bogEditText = (BogEditText) ViewBindings.findChildViewById(view, i);
                        if (bogEditText != null) {
                            i = ViewIds.inputContainer;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (frameLayout != null) {
                                // The root is not cast, so any view type that holds these children
                                // can serve as root.
                                return new InputFieldBinding2(view, textView, space, textView2, layerView, bogEditText, frameLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static InputFieldBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // inflate with a non-null parent and no attach flag adds the layout's views straight
            // into viewGroup, so binding viewGroup finds them.
            layoutInflater.inflate(LayoutIds.inputField, viewGroup);
            return bind(viewGroup);
        }
        // The parent is required because it becomes the root, and a null parent fails before
        // anything is inflated.
        throw new NullPointerException("parent");
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.root;
    }
}
