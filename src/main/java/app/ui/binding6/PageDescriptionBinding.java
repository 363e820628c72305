/*
 * Exposes a layout whose root is a PageDescriptionView containing one Button. inflate builds the
 * tree from LayoutIds.pageDescription and passes it to bind. bind casts the root, looks up the
 * button by id, and throws a NullPointerException naming the id if the button is absent.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;

public final class PageDescriptionBinding implements ViewBinding {
  @NonNull
  private final PageDescriptionView rootView;

  /**
   * Despite the field name, this is the Button that bind finds under the id actionButton.
   */
  @NonNull
  public final Button title;

  /**
   * The same object as rootView, because bind uses the cast root for both parameters.
   */
  @NonNull
  public final PageDescriptionView pageDescription;

  private PageDescriptionBinding(@NonNull PageDescriptionView rootView, @NonNull Button title,
      @NonNull PageDescriptionView pageDescription) {
    this.rootView = rootView;
    this.title = title;
    this.pageDescription = pageDescription;
  }

  @Override
  @NonNull
  public PageDescriptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand only when attachToParent is true, so a
    // true flag requires a non-null parent.
    View root = inflater.inflate(LayoutIds.pageDescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // The cast runs before the lookup, so a root of another type throws ClassCastException
      // before the button is searched for.
      PageDescriptionView pageDescription = (PageDescriptionView) rootView;

      id = ResourceIdGroupFive.actionButton;
      Button title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PageDescriptionBinding((PageDescriptionView) rootView, title, pageDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
