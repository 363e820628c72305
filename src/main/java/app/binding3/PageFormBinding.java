/*
 * Binds a form page layout with a button, page description, text, input field and layer under a
 * LinearLayout root. inflate builds the tree from LayoutIds.pageForm, optionally attaches it, and
 * passes the root to bind. bind resolves the five views in a fixed order and returns one immutable
 * holder, or throws naming the first absent ID. The public fields stay valid for as long as the
 * bound tree does.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;

public final class PageFormBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so only a tree with that root type can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final PageDescriptionView description;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final Input input;

  @NonNull
  public final LayerView layer;

  private PageFormBinding(@NonNull final LinearLayout rootView, @NonNull final Button button,
      @NonNull final PageDescriptionView description, @NonNull final AppCompatTextView text,
      @NonNull final Input input, @NonNull final LayerView layer) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.text = text;
    this.input = input;
    this.layer = layer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent but not attaching gives the root its layout params and leaves attaching
    // to the next lines.
    final View root = inflater.inflate(LayoutIds.pageForm, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return PageFormBinding.bind(root);
  }

  @NonNull
  public static PageFormBinding bind(@NonNull final View rootView) {
    // Each required view is looked up in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run button, description, text, input, layer; only the first absent one is
      // reported.
      id = ResourceIds.actionButton;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.description;
      PageDescriptionView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // The text and input fields use form-specific IDs, so this layout must declare
      // ResourceIds.formText and ResourceIds.formInput.
      id = ResourceIds.formText;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = ResourceIds.formInput;
      Input input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.formLayer;
      LayerView layer = rootView.findViewById(id);
      if (layer == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root cast can still throw ClassCastException.
      return new PageFormBinding((LinearLayout) rootView, button, description, text, input, layer);
    }
    // For example, if only the layer is missing, id is ResourceIds.formLayer at this point and its
    // resource name goes into the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
