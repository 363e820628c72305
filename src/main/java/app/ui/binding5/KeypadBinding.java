/*
 * Gives typed access to a keypad layout made of back and close image buttons, ten key buttons and
 * two Guidelines. inflate adds the keypad's views straight into the caller's parent and binds that
 * parent, so the parent becomes the root; bind can also wrap a view tree that is already built.
 * Lookups run in a fixed order, and the first id with no matching view aborts binding with an
 * exception naming it, so a binding only exists when all fourteen views were found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class KeypadBinding implements ViewBinding {
  /**
   * The view searched during bind; when the binding comes from inflate it is the parent passed in,
   * which can hold views other than the keypad.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatButton keyButton1;

  /**
   * Guidelines are required exactly like the buttons, so a layout lacking either guideline fails
   * to bind.
   */
  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final AppCompatButton keyButton2;

  @NonNull
  public final AppCompatButton keyButton3;

  @NonNull
  public final AppCompatButton keyButton4;

  @NonNull
  public final AppCompatButton keyButton5;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatButton keyButton6;

  @NonNull
  public final AppCompatButton keyButton7;

  @NonNull
  public final AppCompatButton keyButton8;

  @NonNull
  public final AppCompatButton keyButton9;

  /**
   * The key buttons are numbered only by field and id name; nothing here ties a field to the label
   * or value its button shows.
   */
  @NonNull
  public final AppCompatButton keyButton10;

  private KeypadBinding(
      @NonNull View rootView,
      @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatButton keyButton1,
      @NonNull Guideline middleGuideline,
      @NonNull AppCompatButton keyButton2,
      @NonNull AppCompatButton keyButton3,
      @NonNull AppCompatButton keyButton4,
      @NonNull AppCompatButton keyButton5,
      @NonNull Guideline bottomGuideline,
      @NonNull AppCompatButton keyButton6,
      @NonNull AppCompatButton keyButton7,
      @NonNull AppCompatButton keyButton8,
      @NonNull AppCompatButton keyButton9,
      @NonNull AppCompatButton keyButton10
  ) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.keyButton1 = keyButton1;
    this.middleGuideline = middleGuideline;
    this.keyButton2 = keyButton2;
    this.keyButton3 = keyButton3;
    this.keyButton4 = keyButton4;
    this.keyButton5 = keyButton5;
    this.bottomGuideline = bottomGuideline;
    this.keyButton6 = keyButton6;
    this.keyButton7 = keyButton7;
    this.keyButton8 = keyButton8;
    this.keyButton9 = keyButton9;
    this.keyButton10 = keyButton10;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeypadBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked despite @NonNull because the keypad's views are added into parent and parent is then
    // the view that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the views to parent and returns parent, so the result can
    // be ignored.
    inflater.inflate(LayoutIds.keypad, parent);
    return bind(parent);
  }

  @NonNull
  public static KeypadBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the failure path after the labeled block can report it.
    int id;
    // Lookups follow the constructor's parameter order, with the guidelines placed between
    // buttons. If key_button_5 were missing, backButton through keyButton4 and middleGuideline
    // would already be resolved, the block is left at that check, and the exception names
    // key_button_5's resource.
    missingId: {
      id = ViewIds.back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.key_button_1;
      AppCompatButton keyButton1 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton1 == null) {
        break missingId;
      }

      id = ViewIds.keypad_middle_guide_line;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = ViewIds.key_button_2;
      AppCompatButton keyButton2 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton2 == null) {
        break missingId;
      }

      id = ViewIds.key_button_3;
      AppCompatButton keyButton3 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton3 == null) {
        break missingId;
      }

      id = ViewIds.key_button_4;
      AppCompatButton keyButton4 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton4 == null) {
        break missingId;
      }

      id = ViewIds.key_button_5;
      AppCompatButton keyButton5 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton5 == null) {
        break missingId;
      }

      id = ViewIds.keypad_bottom_guide_line;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ViewIds.key_button_6;
      AppCompatButton keyButton6 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton6 == null) {
        break missingId;
      }

      id = ViewIds.key_button_7;
      AppCompatButton keyButton7 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton7 == null) {
        break missingId;
      }

      id = ViewIds.key_button_8;
      AppCompatButton keyButton8 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton8 == null) {
        break missingId;
      }

      id = ViewIds.key_button_9;
      AppCompatButton keyButton9 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton9 == null) {
        break missingId;
      }

      id = ViewIds.key_button_10;
      AppCompatButton keyButton10 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton10 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, so every field is non-null.
      return new KeypadBinding(rootView, backButton, closeButton, keyButton1, middleGuideline,
          keyButton2, keyButton3, keyButton4, keyButton5, bottomGuideline, keyButton6, keyButton7,
          keyButton8, keyButton9, keyButton10);
    }

    // Converts the failing id into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
