/*
 * Binds a layout whose FrameLayout root wraps a single RadioButtonView. inflate builds it from its
 * layout resource and delegates to bind, which finds the radio button by id and throws, naming
 * that id, if the view is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.radiobutton.RadioButtonView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioButtonBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final RadioButtonView radioButton;

  private RadioButtonBinding(@NonNull FrameLayout rootView, @NonNull RadioButtonView radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the root without attaching it; attaching is done below only
    // when requested.
    View root = inflater.inflate(xw.d_2.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = xw.c_2.j;
      RadioButtonView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails with ClassCastException here.
      return new RadioButtonBinding((FrameLayout) rootView, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
