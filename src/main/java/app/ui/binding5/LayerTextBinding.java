/*
 * Binds a LinearLayout-rooted layout holding a LayerView, a title and a subtitle.
 * inflateWithParent builds the view tree detached and attaches it if requested. bind then resolves
 * the three children in order and fails with an exception that names the first id that is absent.
 */
package app.ui.binding5;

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
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LayerTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayerView layer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  private LayerTextBinding(
      @NonNull LinearLayout rootView,
      @NonNull LayerView layer,
      @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle
  ) {
    this.rootView = rootView;
    this.layer = layer;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerTextBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated without attaching so the layout's own root is returned; a non-null parent is
    // required only when attachToRoot is true.
    View root = inflater.inflate(LayoutIds.layer_text, parent, false);

    if (attachToRoot) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static LayerTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layer is found by ds_layer, while title and subtitle use the same ViewIds.title and
      // ViewIds.subtitle that LayerImageBinding uses.
      id = ViewIds.ds_layer;
      LayerView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Cast happens after all lookups, so a root of the wrong type fails with ClassCastException
      // only once every child exists.
      return new LayerTextBinding((LinearLayout) rootView, layer, title, subtitle);
    }

    // Reports the id that ended the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
