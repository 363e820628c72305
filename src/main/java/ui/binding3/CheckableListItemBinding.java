/*
 * Binds the checkable_list_item layout, a LinearLayout row with a checkbox, a nested details
 * section, a LayerView, an icon and a title. inflate creates the row and hands it to bind, which
 * finds each child by id in order, wraps the details view with PlainViewBinding.bind, and builds
 * the binding only once all of them are found. The first missing id ends bind with a
 * NullPointerException carrying that id's resource name.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.SingleLineTextItem;

import res.R;
import app.ui.shimmer.PlainViewBinding;

public final class CheckableListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckboxView checkbox;

  @NonNull
  public final PlainViewBinding details;

  @NonNull
  public final LayerView overlay;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SingleLineTextItem title;

  private CheckableListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckboxView checkbox, @NonNull PlainViewBinding details,
      @NonNull LayerView overlay, @NonNull AppCompatImageView icon,
      @NonNull SingleLineTextItem title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.details = details;
    this.overlay = overlay;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkable_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckboxView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.details;
      View details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      // Any exception from PlainViewBinding.bind propagates from here before itemLayer, itemIcon
      // and itemTitle are looked up.
      PlainViewBinding detailsBinding = PlainViewBinding.bind(details);

      // Field names differ from ids here: overlay comes from itemLayer, icon from itemIcon and
      // title from itemTitle.
      id = R.id.itemLayer;
      LayerView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      SingleLineTextItem title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another class
      // fails with ClassCastException at the very end.
      return new CheckableListItemBinding((LinearLayout) rootView, checkbox, detailsBinding,
          overlay, icon, title);
    }
    // id still holds the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
