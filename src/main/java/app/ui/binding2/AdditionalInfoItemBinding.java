/*
 * View binding for additional_info_item. inflate builds the layout, attaches it to the parent when
 * asked, and hands the root to bind. bind finds the icon and text children by id and builds the
 * binding, or throws when either is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

import ge.bog.businessbank.R;

/**
 * Binding for additional_info_item: a ListItem root holding icon, text.
 */
public final class AdditionalInfoItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TwoLineTextItem text;

  private AdditionalInfoItemBinding(@NonNull ListItem rootView, @NonNull AppCompatImageView icon, @NonNull TwoLineTextItem text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand, so bind gets the item root and not the parent.
    View root = inflater.inflate(R.layout.additional_info_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the absent view; with icon found and
    // text absent, the message names R.id.text.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TwoLineTextItem text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root view must be a ListItem, or this cast throws.
      return new AdditionalInfoItemBinding((ListItem) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
