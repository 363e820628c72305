/*
 * Wraps the text image card layout, whose root is a TextImageCardView and which exposes no child
 * fields, so getRoot is the only view it gives access to. The inflate method creates the view
 * unattached, adds it to the parent when asked and calls bind, which only rejects null and casts.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.chat.di.LayoutIds;
import ge.bog.designsystem.components.textimagecard.TextImageCardView;

/**
 * View binding for app.chat.di.LayoutIds#textImageCard.
 */
public final class TextImageCardBinding implements ViewBinding {
  @NonNull
  private final TextImageCardView root;

  private TextImageCardBinding(@NonNull TextImageCardView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextImageCardView getRoot() {
    return root;
  }

  @NonNull
  public static TextImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; when attachToParent is true, addView attaches it, and parent
    // must then be non-null.
    View root = inflater.inflate(LayoutIds.textImageCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextImageCardView fails this cast with ClassCastException.
    return new TextImageCardBinding((TextImageCardView) rootView);
  }
}
