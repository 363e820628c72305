/*
 * Gives typed access to a TextImageCardView built from text_image_card and exposes it both as the
 * root and as the card field, which are one object. inflate creates the view and delegates to
 * bind.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.R;
import ge.bog.designsystem.components.textimagecard.TextImageCardView;

public final class TextImageCardBinding implements ViewBinding {
  @NonNull
  private final TextImageCardView rootView;

  @NonNull
  public final TextImageCardView card;

  private TextImageCardBinding(@NonNull TextImageCardView rootView,
      @NonNull TextImageCardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public TextImageCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageCardBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException named rootView for a null argument, since
    // @NonNull alone enforces nothing at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    TextImageCardView card = (TextImageCardView) rootView;

    return new TextImageCardBinding((TextImageCardView) rootView, card);
  }
}
