/*
 * Binds the layout_scrollcontent layout, rooted in a ConstraintLayout, to five required children:
 * a page state, a nested scroll view, a title text view and two buttons. inflate builds the tree
 * and hands it to bind, which looks up each child by ID in a fixed order and throws on the first
 * one missing, so a returned binding never holds a null view.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagestate.PageState;

import layouts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final PageState pageState;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as AppCompatTextView, so the view under R.id.titleText must be that class or a subclass,
   * or the lookup assignment throws a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private ScrollContentBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final PageState pageState, @NonNull final NestedScrollView scrollView,
      @NonNull final AppCompatTextView titleText, @NonNull final Button primaryButton,
      @NonNull final Button secondaryButton) {
    this.rootLayout = rootLayout;
    this.pageState = pageState;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates the view detached, then adds it to parent only when asked; with attachToParent
    // true, a null parent makes addView throw.
    final View root = inflater.inflate(R.layout.layout_scrollcontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull final View view) {
    @Nullable
    final PageState pageState = ViewBindings.findChildViewById(view, R.id.pageState);
    if (pageState == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pageState)));
    }
    @Nullable
    final NestedScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scrollView);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.scrollView)));
    }
    @Nullable
    final AppCompatTextView titleText = ViewBindings.findChildViewById(view, R.id.titleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleText)));
    }
    @Nullable
    final Button primaryButton = ViewBindings.findChildViewById(view, R.id.primaryButton);
    if (primaryButton == null) {
      // getResourceName gives the full package:type/entry name, so the message identifies the
      // exact missing ID.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.primaryButton)));
    }
    @Nullable
    final Button secondaryButton = ViewBindings.findChildViewById(view, R.id.secondaryButton);
    if (secondaryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.secondaryButton)));
    }
    // The root cast fails with a ClassCastException if the layout's top view is not a
    // ConstraintLayout.
    return new ScrollContentBinding((ConstraintLayout) view, pageState, scrollView, titleText, primaryButton, secondaryButton);
  }
}
