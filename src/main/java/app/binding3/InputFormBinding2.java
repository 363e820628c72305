/*
 * Binds the input_form layout: a ConstraintLayout holding four Guideline objects, a title
 * TextView, a layer, an input, a button list and a button. inflate passes no parent to
 * inflateWithGroup, which inflates LayoutIds.input_form and hands the root to bind. bind checks
 * the nine child ids one after another and keeps the current id, so a missing one can be named in
 * the NullPointerException. It constructs the binding only after every lookup succeeds.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.buttonlist.ButtonListView;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;

public final class InputFormBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four guidelines are positional anchors inside the ConstraintLayout. They are bound like
   * any other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline bottomMiddleGuideline;

  @NonNull
  public final Button button;

  @NonNull
  public final ButtonListView buttonList;

  @NonNull
  public final Input input;

  @NonNull
  public final LayerView layer;

  /**
   * Unlike the other children, this is a plain framework TextView, looked up under
   * ResourceIds.title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline upperMiddleGuideline;

  private InputFormBinding2(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline,
      @NonNull Guideline bottomMiddleGuideline, @NonNull Button button,
      @NonNull ButtonListView buttonList, @NonNull Input input, @NonNull LayerView layer,
      @NonNull TextView title, @NonNull Guideline topGuideline,
      @NonNull Guideline upperMiddleGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.bottomMiddleGuideline = bottomMiddleGuideline;
    this.button = button;
    this.buttonList = buttonList;
    this.input = input;
    this.layer = layer;
    this.title = title;
    this.topGuideline = topGuideline;
    this.upperMiddleGuideline = upperMiddleGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no layout params are derived from a container and nothing
   * is attached.
   */
  @NonNull
  public static InputFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateWithGroup(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView, so the result wraps the layout root rather
   * than parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static InputFormBinding2 inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding2 bind(@NonNull View rootView) {
    // Updated before every lookup, so when the labeled block is left early it names the failing
    // view for getResourceName.
    int id;
    missingId:
    {
      id = ResourceIds.bottomGuideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.layer;
      LayerView layer = rootView.findViewById(id);
      if (layer == null) {
        break missingId;
      }

      id = ResourceIds.bottomMiddleGuideline;
      Guideline bottomMiddleGuideline = rootView.findViewById(id);
      if (bottomMiddleGuideline == null) {
        break missingId;
      }

      id = ResourceIds.input;
      Input input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.topGuideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ResourceIds.buttonList;
      ButtonListView buttonList = rootView.findViewById(id);
      if (buttonList == null) {
        break missingId;
      }

      id = ResourceIds.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.upperMiddleGuideline;
      Guideline upperMiddleGuideline = rootView.findViewById(id);
      if (upperMiddleGuideline == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is cast to ConstraintLayout, and the
      // constructor's argument order (guidelines, button, button list, input, layer, title,
      // guidelines) differs from the lookup order.
      return new InputFormBinding2((ConstraintLayout) rootView, bottomGuideline,
          bottomMiddleGuideline, button, buttonList, input, layer, title, topGuideline,
          upperMiddleGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
