/*
 * Binds an input field made of a title, a hint and a BogEditText that are inflated straight into a
 * caller-supplied container. inflate adds the layout's views to parent and then binds parent
 * itself, so the binding's root is the caller's container rather than a new view. bind takes any
 * View and only checks that the three children exist beneath it.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.input.BogEditText;

public final class InputFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BogEditText editText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView titleText;

  private InputFieldBinding(@NonNull View rootView, @NonNull BogEditText editText,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.editText = editText;
    this.hintText = hintText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the @NonNull annotation, a null is rejected explicitly here, so the failure is a
    // NullPointerException with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, so no
    // separate addView is needed.
    inflater.inflate(LayoutIds.inputField, parent);
    // Binding parent means the lookups search everything under the caller's container; if it
    // already holds another view with one of these ids, that view may be returned instead.
    return bind(parent);
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.inputTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.inputHint;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.editText;
      BogEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // No cast is applied, so rootView keeps whatever type the caller passed.
      return new InputFieldBinding(rootView, editText, hintText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
