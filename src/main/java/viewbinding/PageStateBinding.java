/*
 * Binds the layout_pagestate layout. inflate creates the tree rooted in a LinearLayout, and bind
 * looks up the required Button and PageState children, throwing on the first one absent, so each
 * returned binding holds both views.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagestate.PageState;

import layouts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final PageState pageState;

  private PageStateBinding(@NonNull final LinearLayout rootLayout, @NonNull final Button button,
      @NonNull final PageState pageState) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.pageState = pageState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PageStateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates the view detached and adds it to parent only when asked; attachToParent true needs
    // a non-null parent, or addView throws.
    final View root = inflater.inflate(R.layout.layout_pagestate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageStateBinding bind(@NonNull final View view) {
    @Nullable
    final Button button = ViewBindings.findChildViewById(view, R.id.button);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button)));
    }
    @Nullable
    final PageState pageState = ViewBindings.findChildViewById(view, R.id.pageState);
    if (pageState == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pageState)));
    }
    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new PageStateBinding((LinearLayout) view, button, pageState);
  }
}
