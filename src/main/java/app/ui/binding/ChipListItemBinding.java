/*
 * Binds the views of the chip_list_item layout into typed public fields: a LinearLayout root
 * holding an icon, a label, a checkbox, a chip group and a two-line item. inflate builds the
 * layout and then passes its root to bind. bind finds each child by id in a fixed order and stops
 * at the first one that is absent. It then throws with that id's resource name. Each reference is
 * final and set once in the private constructor, so a binding always points at the views it was
 * built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.chips.ChipGroup;
import ge.bog.designsystem.components.list.TwoLineTextItem;

import resources.LayoutIds;
import resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A ViewBinding for [LayoutIds.chip_list_item]
 */
public final class ChipListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final CheckboxView checkbox;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TwoLineTextItem item;

  private ChipListItemBinding(@NonNull final LinearLayout root,
      @NonNull final AppCompatImageView icon, @NonNull final AppCompatTextView label,
      @NonNull final CheckboxView checkbox, @NonNull final ChipGroup chipGroup,
      @NonNull final TwoLineTextItem item) {
    this.root = root;
    this.icon = icon;
    this.label = label;
    this.checkbox = checkbox;
    this.chipGroup = chipGroup;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Callers that already hold an inflated view should call bind directly instead.
   */
  @NonNull
  public static ChipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent still supplies LayoutParams
    // while the view is not yet added to it.
    final View root = inflater.inflate(LayoutIds.chip_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipListItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the first id that was not found.
    int id;
    // A labeled block stands in for nested ifs: any failed lookup breaks straight to the error
    // path below it. For example, if icon and text are found but chipCheckbox is not, id still
    // equals ViewIds.chipCheckbox when the break happens.
    missingId: {
      id = ViewIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.text;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.chipCheckbox;
      CheckboxView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.twoLineItem;
      TwoLineTextItem item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a missing child is reported
      // before any ClassCastException from a root that is not a LinearLayout.
      return new ChipListItemBinding((LinearLayout) rootView, icon, label, checkbox, chipGroup,
          item);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. It
    // throws if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
