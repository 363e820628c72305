/*
 * Binds the layout_layer layout, whose root is a LayerView, to typed fields for a primary button,
 * a page description and a secondary button. Either inflate overload ends in bind, which looks up
 * each child by ID and fails on the first one missing, so a returned binding never holds a null
 * view.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;

import layouts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayerBinding implements ViewBinding {
  @NonNull
  private final LayerView rootLayout;

  /**
   * Bound to R.id.layerPrimaryButton, not to an ID named button.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final PageDescriptionView descriptionView;

  /**
   * Bound to R.id.layerSecondaryButton.
   */
  @NonNull
  public final Button secondaryButton;

  private LayerBinding(@NonNull final LayerView rootLayout, @NonNull final Button button,
      @NonNull final PageDescriptionView descriptionView,
      @NonNull final Button secondaryButton) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.descriptionView = descriptionView;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayerBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates the view detached and attaches it by hand; attachToParent true with a null parent
    // throws a NullPointerException.
    final View root = inflater.inflate(R.layout.layout_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerBinding bind(@NonNull final View view) {
    @Nullable
    final Button button = ViewBindings.findChildViewById(view, R.id.layerPrimaryButton);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.layerPrimaryButton)));
    }
    @Nullable
    final PageDescriptionView descriptionView = ViewBindings.findChildViewById(view, R.id.descriptionView);
    if (descriptionView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.descriptionView)));
    }
    @Nullable
    final Button secondaryButton = ViewBindings.findChildViewById(view, R.id.layerSecondaryButton);
    if (secondaryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.layerSecondaryButton)));
    }
    // A root that is not a LayerView fails here with a ClassCastException.
    return new LayerBinding((LayerView) view, button, descriptionView, secondaryButton);
  }
}
