/*
 * Binds the page_description_list layout: a ConstraintLayout with two buttons, a RecyclerView and
 * two page description views. inflate delegates to inflateWithGroup with no parent, which inflates
 * LayoutIds.page_description_list and passes the root to bind. bind requires all five children and
 * throws a NullPointerException naming the first id that is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;

public final class PageDescriptionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from ResourceIds.listButton, while button2 uses ResourceIds.button2.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final PageDescriptionView description;

  @NonNull
  public final PageDescriptionView description2;

  /**
   * Only the reference is held; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  private PageDescriptionListBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button button2, @NonNull RecyclerView list,
      @NonNull PageDescriptionView description, @NonNull PageDescriptionView description2) {
    this.rootView = rootView;
    this.button = button;
    this.button2 = button2;
    this.list = list;
    this.description = description;
    this.description2 = description2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithGroup(inflater, null, false);
  }

  /**
   * Inflates with attach disabled and then adds the root, so bind receives the layout root. parent
   * may be null only when attachToParent is false.
   */
  @NonNull
  public static PageDescriptionListBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.page_description_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDescriptionListBinding bind(@NonNull View rootView) {
    // Holds the current lookup id so the throw after the block can name the view that was not
    // found.
    int id;
    missingId:
    {
      id = ResourceIds.listButton;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = ResourceIds.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.description;
      PageDescriptionView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = ResourceIds.description2;
      PageDescriptionView description2 = rootView.findViewById(id);
      if (description2 == null) {
        break missingId;
      }

      // Reached after all five lookups succeed. A root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new PageDescriptionListBinding((ConstraintLayout) rootView, button, button2, list,
          description, description2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
