/*
 * Binds the big input screen layout, whose root is a CoordinatorLayout, to typed fields for eight
 * of its views. Either inflate overload produces the view tree and then calls bind. bind resolves
 * the views in a fixed order and stops at the first missing one with a NullPointerException naming
 * it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;
import ge.bog.designsystem.components.biginput.BigInputView;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.inlinefeedback2.InlineFeedback2;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.toolbar.ToolbarView;

public final class BigInputScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BigInputView bigInput;

  @NonNull
  public final InlineFeedback2 feedback;

  /**
   * Several fields differ from the ids they are read from: layer comes from layerContainer, button
   * from primaryButton and input from textInput.
   */
  @NonNull
  public final LayerView layer;

  @NonNull
  public final Button button;

  @NonNull
  public final Input input;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ToolbarView toolbar;

  private BigInputScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BigInputView bigInput, @NonNull InlineFeedback2 feedback, @NonNull LayerView layer,
      @NonNull Button button, @NonNull Input input, @NonNull NestedScrollView scrollView,
      @NonNull Button secondaryButton, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.bigInput = bigInput;
    this.feedback = feedback;
    this.layer = layer;
    this.button = button;
    this.input = input;
    this.scrollView = scrollView;
    this.secondaryButton = secondaryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigInputScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent, so no parent is used to build the root's layout
    // params and the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigInputScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is always the layout root; attaching through
    // the inflater would return the parent instead. The parent, when given, still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.big_input_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigInputScreenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in the order listed. If both feedback and toolbar are missing, only feedback is
    // reported, since the first null breaks out before later ids are tried.
    missingId: {
      id = R.id.bigInput;
      BigInputView bigInput = ViewBindings.findChildViewById(rootView, id);
      if (bigInput == null) {
        break missingId;
      }

      id = R.id.feedback;
      InlineFeedback2 feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.layerContainer;
      LayerView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textInput;
      Input input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the bound root to be a
      // CoordinatorLayout.
      return new BigInputScreenBinding((CoordinatorLayout) rootView, bigInput, feedback, layer,
          button, input, scrollView, secondaryButton, toolbar);
    }
    // getResourceName turns the numeric id left by the break into its full name, such as
    // package:id/textInput when the input view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
