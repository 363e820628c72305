/*
 * Binds a layout with one required text view, inflated directly into a caller-supplied parent that
 * then serves as the binding's root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView text;

  private TextBinding(@NonNull View root, @NonNull AppCompatTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is both the inflation target and the root, so null throws with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent.
    inflater.inflate(LayoutIds.single_text, parent);
    return bind(parent);
  }

  @NonNull
  public static TextBinding bind(@NonNull View rootView) {
    int id;
    // Only main_text is required; if it is absent, id still holds it and the message below names
    // it.
    missingId: {
      id = ViewIds.main_text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // There is no cast on the root, so any View can be bound as long as the text is found
      // beneath it.
      return new TextBinding(rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
