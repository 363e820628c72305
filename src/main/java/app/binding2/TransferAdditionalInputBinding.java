/*
 * Binds the additional info block of a transfer form, whose layout has no root of its own: inflate
 * adds its views straight into parent, and bind then finds the input and the button beneath that
 * parent. The parent serves as getRoot, so a binding made this way spans whatever else parent
 * holds. Both children are required, and bind throws with the resource name of the first one
 * missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.input.Input;

/**
 * Binding for the additional info block of a transfer form. The layout is merged into the
 * supplied parent, so the parent is the root and both children are looked up beneath it.
 */
public final class TransferAdditionalInputBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final Input additionalInfoInput;

  @NonNull
  public final Button showAdditionalInfoButton;

  private TransferAdditionalInputBinding(@NonNull ViewGroup rootView,
      @NonNull Input additionalInfoInput, @NonNull Button showAdditionalInfoButton) {
    this.rootView = rootView;
    this.additionalInfoInput = additionalInfoInput;
    this.showAdditionalInfoButton = showAdditionalInfoButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferAdditionalInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null;
    // no separate root view is returned or kept.
    inflater.inflate(ge.bog.businessbank.R.layout.transfer_additional_info, parent);
    // Binding on parent works because the inflated children now live inside it;
    // ViewBindings.findChildViewById searches the children of the view it is given.
    return bind(parent);
  }

  @NonNull
  public static TransferAdditionalInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ge.bog.businessbank.R.id.additionalInfoInput;
      Input additionalInfoInput = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoInput == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.showAdditionalInfoButton;
      Button showAdditionalInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (showAdditionalInfoButton == null) {
        break missingId;
      }

      // bind accepts any View, but this cast needs a ViewGroup; a non-group root throws
      // ClassCastException here.
      return new TransferAdditionalInputBinding((ViewGroup) rootView, additionalInfoInput,
          showAdditionalInfoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
