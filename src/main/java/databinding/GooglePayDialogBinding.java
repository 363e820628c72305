/*
 * Binds the dialog layout with a dismiss button and an add-card button, both plain android
 * Buttons. The one-argument inflate creates a root with no parent that is not attached, and the
 * three-argument form can attach it to a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;

/**
 * Holds the views of the google_pay_dialog layout: the offer to add a card to Google Pay.
 */
public final class GooglePayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final Button googlePayButton;

  private GooglePayDialogBinding(@NonNull LinearLayout rootView, @NonNull Button dismissButton,
      @NonNull Button googlePayButton) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.googlePayButton = googlePayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglePayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means no layout params come from a parent and
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglePayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.google_pay_dialog, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglePayDialogBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in order, dismissButton then googlePayButton; whichever is missing first
    // is the one named in the exception.
    missingId: {
      id = R.id.dismissButton;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.googlePayButton;
      Button googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new GooglePayDialogBinding((LinearLayout) rootView, dismissButton, googlePayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
