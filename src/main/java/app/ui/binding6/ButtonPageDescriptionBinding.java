/*
 * Binds a LinearLayout-rooted layout holding a Button and a PageDescriptionView. inflate creates
 * it from LayoutIds.buttonPageDescriptionLayout and calls bind, which looks up both children by id
 * and fails with the resource name of the first one missing.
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
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;

public final class ButtonPageDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final PageDescriptionView pageDescription;

  private ButtonPageDescriptionBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull PageDescriptionView pageDescription) {
    this.rootView = rootView;
    this.button = button;
    this.pageDescription = pageDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.buttonPageDescriptionLayout, parent, false);
    // parent must be non-null when attachToParent is true, since the inflate call above left the
    // view detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPageDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id holding the
    // view that was not found. For example, if the button is found but the page description is
    // not, the message names the resource behind buttonPageDescription.
    missingId: {
      id = ResourceIdGroupFive.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.buttonPageDescription;
      PageDescriptionView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      return new ButtonPageDescriptionBinding((LinearLayout) rootView, button, pageDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
