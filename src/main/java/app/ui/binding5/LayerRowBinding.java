/*
 * Binds a two-part layer row: a LinearLayout root with two LayerViews, each paired with a title
 * and a value text. inflate creates the tree, optionally attaches it, and calls bind, which
 * resolves the six children by id. The binding is built only when every one is found.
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

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class LayerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the secondTitle id, not from a caption-named id.
   */
  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final LayerView firstLayer;

  /**
   * Filled from the secondValue id.
   */
  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final LayerView secondLayer;

  /**
   * Filled from the firstTitle id.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Filled from the firstValue id.
   */
  @NonNull
  public final AppCompatTextView valueText;

  private LayerRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView captionText,
      @NonNull LayerView firstLayer, @NonNull AppCompatTextView footerText,
      @NonNull LayerView secondLayer, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.firstLayer = firstLayer;
    this.footerText = footerText;
    this.secondLayer = secondLayer;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the detached view is added just when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.layerRow, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups walk the first group (title, layer, value) and then the second, so if firstValue
      // and secondTitle are both missing, the exception names firstValue.
      id = ViewIds.firstTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.firstLayer;
      LayerView firstLayer = ViewBindings.findChildViewById(rootView, id);
      if (firstLayer == null) {
        break missingId;
      }

      id = ViewIds.firstValue;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.secondTitle;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.secondLayer;
      LayerView secondLayer = ViewBindings.findChildViewById(rootView, id);
      if (secondLayer == null) {
        break missingId;
      }

      id = ViewIds.secondValue;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Four of these arguments are AppCompatTextView, so the compiler cannot catch them being
      // swapped; they must match the constructor order captionText, firstLayer, footerText,
      // secondLayer, titleText, valueText.
      return new LayerRowBinding((LinearLayout) rootView, captionText, firstLayer, footerText,
          secondLayer, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
