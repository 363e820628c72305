/*
 * Binds the info page layout, which has two buttons, a content container, an info bubble, a page
 * description and a nested scroll view under a LinearLayout root. inflate creates the tree from
 * LayoutIds.infoPage and passes its root to bind. bind resolves six views in a fixed order and
 * returns them in one immutable holder, or throws naming the first absent ID. Callers use the
 * public fields directly after binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.infobubble.InfoBubbleView;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;

public final class InfoPageBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so binding another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final InfoBubbleView bubble;

  @NonNull
  public final PageDescriptionView description;

  /**
   * Found by ResourceIds.scroll inside the tree; it is a separate view from the LinearLayout root
   * returned by getRoot().
   */
  @NonNull
  public final NestedScrollView scroll;

  private InfoPageBinding(@NonNull final LinearLayout rootView, @NonNull final Button button,
      @NonNull final Button secondButton, @NonNull final LinearLayout layout,
      @NonNull final InfoBubbleView bubble, @NonNull final PageDescriptionView description,
      @NonNull final NestedScrollView scroll) {
    this.rootView = rootView;
    this.button = button;
    this.secondButton = secondButton;
    this.layout = layout;
    this.bubble = bubble;
    this.description = description;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params, while attachToRoot is false so adding stays under this
    // method's control.
    final View root = inflater.inflate(LayoutIds.infoPage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return InfoPageBinding.bind(root);
  }

  @NonNull
  public static InfoPageBinding bind(@NonNull final View rootView) {
    // Each required view is looked up in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run button, second button, content container, bubble, description, scroll; a tree
      // missing both buttons reports only ResourceIds.infoButton.
      id = ResourceIds.infoButton;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.secondButton;
      Button secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.contentContainer;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.infoBubble;
      InfoBubbleView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = ResourceIds.pageDescription;
      PageDescriptionView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = ResourceIds.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // All six views were found before this point; only the root cast can still fail.
      return new InfoPageBinding((LinearLayout) rootView, button, secondButton, layout, bubble,
          description, scroll);
    }
    // id still holds the ID that failed, because each step assigns it before its lookup and
    // nothing changes it after the break.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
