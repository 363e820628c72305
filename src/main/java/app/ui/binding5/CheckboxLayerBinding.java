/*
 * Binds the checkbox-layer layout, whose root is a LayerView, to typed fields for a label, an
 * icon, a CheckboxView and a LinearLayout container. inflate creates the tree without attaching,
 * adds it to parent only when asked, then delegates to bind. bind casts the root and resolves the
 * four children in order, throwing on the first missing one.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class CheckboxLayerBinding implements ViewBinding {
  @NonNull
  private final LayerView root;

  /**
   * Same instance as root; bind passes the cast root view into both parameters.
   */
  @NonNull
  public final LayerView layer;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CheckboxView checkbox;

  @NonNull
  public final LinearLayout layout;

  private CheckboxLayerBinding(@NonNull LayerView root, @NonNull LayerView layer,
      @NonNull AppCompatTextView text, @NonNull AppCompatImageView image,
      @NonNull CheckboxView checkbox, @NonNull LinearLayout layout) {
    this.root = root;
    this.layer = layer;
    this.text = text;
    this.image = image;
    this.checkbox = checkbox;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return root;
  }

  @NonNull
  public static CheckboxLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachment, if requested, happens through
    // addView, so the binding always wraps the layout's own root.
    View root = inflater.inflate(LayoutIds.checkbox_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxLayerBinding bind(@NonNull View rootView) {
    // A root that is not a LayerView fails here with ClassCastException, before any child is
    // searched.
    LayerView layer = (LayerView) rootView;
    int id;
    // Lookups run label, icon, checkbox, container, and id is rewritten before each, so on break
    // it names the first absent view. With all four present the block returns and the throw below
    // is never reached.
    missingId: {
      id = ViewIds.checkbox_label;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.checkbox_icon;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.checkbox;
      CheckboxView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.checkbox_container;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      return new CheckboxLayerBinding((LayerView) rootView, layer, text, image, checkbox, layout);
    }
    // The thrown message carries the resource name of the missing id rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
