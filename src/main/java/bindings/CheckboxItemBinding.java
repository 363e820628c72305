/*
 * Typed holder for the checkboxItem layout, whose ListItem root holds a checkbox, title, icon,
 * layer, subtitle and value. inflate offers only the parent form and hands the inflated view to
 * bind. bind looks the children up in a fixed order and stops at the first id not found, reporting
 * its resource name in a NullPointerException.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.ListItem;

import app.deeplink.LayoutIds;
import app.deeplink.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckboxItemBinding implements ViewBinding {
  @NonNull
  private final ListItem root;

  @NonNull
  public final CheckboxView checkbox;

  /**
   * Refers to the same ListItem as the root; bind fills both from rootView.
   */
  @NonNull
  public final ListItem item;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LayerView layer;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView value;

  private CheckboxItemBinding(@NonNull ListItem root, @NonNull CheckboxView checkbox,
      @NonNull ListItem item, @NonNull AppCompatTextView title, @NonNull AppCompatImageView icon,
      @NonNull LayerView layer, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView value) {
    this.root = root;
    this.checkbox = checkbox;
    this.item = item;
    this.title = title;
    this.icon = icon;
    this.layer = layer;
    this.subtitle = subtitle;
    this.value = value;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return root;
  }

  @NonNull
  public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated ListItem, not the parent;
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.checkboxItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup so a break leaves the failing id; with the checkbox
    // present but checkboxTitle absent, the message names checkboxTitle.
    missingId: {
      id = ViewIds.checkbox;
      CheckboxView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The item needs no lookup: it is the root view itself cast to ListItem, so it can never be
      // the missing view.
      ListItem item_ = (ListItem) rootView;

      id = ViewIds.checkboxTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.checkboxIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.checkboxLayer;
      LayerView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ViewIds.checkboxSubtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.checkboxValue;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new CheckboxItemBinding((ListItem) rootView, checkbox, item_, title, icon, layer, subtitle, value);
    }
    // Reached only through a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
