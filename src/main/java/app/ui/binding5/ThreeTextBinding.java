/*
 * Binds three text views, start, main and end, that are inflated directly into a caller-supplied
 * parent. inflate attaches the layout to parent and binds parent, so the parent is the root. The
 * texts are found beneath it, and binding fails on the first missing id.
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

public final class ThreeTextBinding implements ViewBinding {
  @NonNull
  private final View root;

  /**
   * Found under start_text; second and third come from main_text and end_text.
   */
  @NonNull
  public final AppCompatTextView first;

  @NonNull
  public final AppCompatTextView second;

  @NonNull
  public final AppCompatTextView third;

  private ThreeTextBinding(@NonNull View root, @NonNull AppCompatTextView first,
      @NonNull AppCompatTextView second, @NonNull AppCompatTextView third) {
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is both where the content goes and the binding's root, so it must be non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent.
    inflater.inflate(LayoutIds.three_texts, parent);
    return bind(parent);
  }

  @NonNull
  public static ThreeTextBinding bind(@NonNull View rootView) {
    int id;
    // Searched in start, main, end order, and id is reset before each lookup; a missing end_text
    // leaves id at end_text and the message names it.
    missingId: {
      id = ViewIds.start_text;
      AppCompatTextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = ViewIds.main_text;
      AppCompatTextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = ViewIds.end_text;
      AppCompatTextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      // rootView is kept without a cast.
      return new ThreeTextBinding(rootView, first, second, third);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
