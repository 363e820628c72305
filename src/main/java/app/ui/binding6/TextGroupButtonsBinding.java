/*
 * Binds a LinearLayout-rooted layout from LayoutIds.textGroupButtonsLayout holding two Buttons and
 * two TextGroupViews. inflate creates the view and passes it to bind. bind looks up the four
 * children by id in a fixed order: first button, first text group, second text group, second
 * button. It throws with the resource name of the first one missing.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.textgroup.TextGroupView;

public final class TextGroupButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final TextGroupView firstTextGroup;

  @NonNull
  public final TextGroupView secondTextGroup;

  @NonNull
  public final Button secondButton;

  private TextGroupButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
      @NonNull TextGroupView firstTextGroup, @NonNull TextGroupView secondTextGroup,
      @NonNull Button secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstTextGroup = firstTextGroup;
    this.secondTextGroup = secondTextGroup;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextGroupButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.textGroupButtonsLayout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextGroupButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so whichever break fires leaves the failing id
    // behind. With everything present except secondButton, id equals
    // ResourceIdGroupFive.secondButton and the message names it.
    missingId: {
      id = ResourceIdGroupFive.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.firstTextGroup;
      TextGroupView firstTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstTextGroup == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.secondTextGroup;
      TextGroupView secondTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondTextGroup == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new TextGroupButtonsBinding((LinearLayout) rootView, firstButton, firstTextGroup,
          secondTextGroup, secondButton);
    }
    // getResourceName yields a package:type/name string, making the error readable instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
