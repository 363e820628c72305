/*
 * Binds a form made of a button, an input field, a content LinearLayout and a message text, whose
 * views are inflated straight into a caller-supplied parent. Because inflate attaches to parent
 * and then binds parent, the parent becomes the binding's root. bind then searches its children
 * for the four required ids in a fixed order.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ge.bog.designsystem.components.buttons.Button;

public final class FormBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed in, not a view from the
   * layout.
   */
  @NonNull
  private final View root;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView text;

  private FormBinding(@NonNull View root, @NonNull Button button, @NonNull EditText input,
      @NonNull LinearLayout layout, @NonNull AppCompatTextView text) {
    this.root = root;
    this.button = button;
    this.input = input;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is required: the layout is inflated into it and it is then used as the root, so a
    // null parent throws here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent.
    inflater.inflate(LayoutIds.form, parent);
    return bind(parent);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    int id;
    // Order is button, input, layout, text, and id always names the lookup that failed; a missing
    // input_field leaves id at input_field.
    missingId: {
      id = ViewIds.action_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.input_field;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.content_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is stored as-is with no cast, so any View type can be bound.
      return new FormBinding(rootView, button, input, layout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
