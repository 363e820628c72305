/*
 * Gives typed access to a form layout rooted at a ConstraintLayout. It holds an Input, a
 * CheckboxView, two Button views, a label and a caption, a LayerView overlay and four Guideline
 * views. Callers either inflate LayoutIds.inputForm, which forwards the root to bind, or call bind
 * on a root that is already in the hierarchy. bind resolves eleven child ids in the order the
 * fields are declared and builds the binding only when all are present. The first id that cannot
 * be found is turned into its resource name and reported in a NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.layersandshadows.LayerView;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Declared as plain TextView, so the layout may use any TextView subclass for this id. caption,
   * by contrast, must be an AppCompatTextView.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final LayerView overlay;

  /**
   * Filled from ResourceIds.endGuideline, not from an id named for the top. The same id also backs
   * the bottomGuideline field of the button list page binding.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final CheckboxView checkbox;

  @NonNull
  public final Button submitButton;

  /**
   * Filled from ResourceIds.bottomGuideline, a different id from the one behind topGuideline.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Input input;

  private InputFormBinding(@NonNull ConstraintLayout root, @NonNull Guideline startGuideline,
      @NonNull TextView label, @NonNull AppCompatTextView caption, @NonNull LayerView overlay,
      @NonNull Guideline topGuideline, @NonNull Button actionButton,
      @NonNull Guideline middleGuideline, @NonNull CheckboxView checkbox,
      @NonNull Button submitButton, @NonNull Guideline bottomGuideline, @NonNull Input input) {
    this.root = root;
    this.startGuideline = startGuideline;
    this.label = label;
    this.caption = caption;
    this.overlay = overlay;
    this.topGuideline = topGuideline;
    this.actionButton = actionButton;
    this.middleGuideline = middleGuideline;
    this.checkbox = checkbox;
    this.submitButton = submitButton;
    this.bottomGuideline = bottomGuideline;
    this.input = input;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the returned view is the form root rather than the parent.
    View root = inflater.inflate(LayoutIds.inputForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The eleven lookups run in sequence. For example, a missing overlay stops the fourth check
    // with id set to ResourceIds.formOverlay, and that id is the one the exception message names.
    missingId: {
      id = ResourceIds.startGuideline;
      Guideline startGuideline = (Guideline) rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResourceIds.formLabel;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.formCaption;
      AppCompatTextView caption = (AppCompatTextView) rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds.formOverlay;
      LayerView overlay = (LayerView) rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds.endGuideline;
      Guideline topGuideline = (Guideline) rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ResourceIds.formActionButton;
      Button actionButton = (Button) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.middleGuideline;
      Guideline middleGuideline = (Guideline) rootView.findViewById(id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = ResourceIds.formCheckbox;
      CheckboxView checkbox = (CheckboxView) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = ResourceIds.formSubmitButton;
      Button submitButton = (Button) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.bottomGuideline;
      Guideline bottomGuideline = (Guideline) rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ResourceIds.formInput;
      Input input = (Input) rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a different root class throws
      // ClassCastException here instead of the missing-view error.
      return new InputFormBinding((ConstraintLayout) rootView, startGuideline, label, caption,
          overlay, topGuideline, actionButton, middleGuideline, checkbox, submitButton,
          bottomGuideline, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
