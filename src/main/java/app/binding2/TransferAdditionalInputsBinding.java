/*
 * Binds a LinearLayout block of transfer inputs. Given an inflated root, bind looks up an
 * additional-input view, five Input fields and an InlineFeedback by id in order, then reuses the
 * root as container. The first lookup that returns null ends binding with a NullPointerException
 * naming that id. There is no inflate method; TransferUploadBinding builds this binding from its
 * additionalInputs child.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.inlinefeedback.InlineFeedback;
import ge.bog.designsystem.components.input.Input;
import ge.bog.transfers.presentation.transfer.helper.TransferAdditionalInputView;

/**
 * All fields are final and filled once from bind, and container refers to the same view as the
 * private root.
 */
public final class TransferAdditionalInputsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TransferAdditionalInputView additionalInput;

  @NonNull
  public final Input inputOne;

  @NonNull
  public final Input inputTwo;

  @NonNull
  public final Input inputThree;

  @NonNull
  public final Input inputFour;

  @NonNull
  public final InlineFeedback feedback;

  @NonNull
  public final Input inputFive;

  @NonNull
  public final LinearLayout container;

  private TransferAdditionalInputsBinding(@NonNull LinearLayout rootView,
      @NonNull TransferAdditionalInputView additionalInput, @NonNull Input inputOne,
      @NonNull Input inputTwo, @NonNull Input inputThree, @NonNull Input inputFour,
      @NonNull InlineFeedback feedback, @NonNull Input inputFive, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.additionalInput = additionalInput;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
    this.feedback = feedback;
    this.inputFive = inputFive;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferAdditionalInputsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it still holds the id whose lookup came
      // back null.
      id = app.resources.ViewIds.additionalInput;
      TransferAdditionalInputView additionalInput = ViewBindings.findChildViewById(rootView, id);
      if (additionalInput == null) {
        break missingId;
      }

      id = app.resources.ViewIds.inputOne;
      Input inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = app.resources.ViewIds.inputTwo;
      Input inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = app.resources.ViewIds.inputThree;
      Input inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = app.resources.ViewIds.inputFour;
      Input inputFour = ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
        break missingId;
      }

      // feedback is found under the inputsFeedback id rather than an id named after the field.
      id = app.resources.ViewIds.inputsFeedback;
      InlineFeedback feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      // inputFive comes from the secondaryInput id. Because the field name and id differ,
      // searching by field name will not reveal this mapping.
      id = app.resources.ViewIds.secondaryInput;
      Input inputFive = ViewBindings.findChildViewById(rootView, id);
      if (inputFive == null) {
        break missingId;
      }

      // container needs no lookup. It is the root cast to LinearLayout, so it and getRoot() refer
      // to the same view, and a root of another type throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // Only reached when all seven lookups succeeded.
      return new TransferAdditionalInputsBinding((LinearLayout) rootView, additionalInput, inputOne,
          inputTwo, inputThree, inputFour, feedback, inputFive, container);
    }
    // id holds the id assigned just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
