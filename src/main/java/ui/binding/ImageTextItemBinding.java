/*
 * Binds a compact list row whose root is a ListItem containing an AppCompatImageView and a
 * SingleLineSmallTextBlankItem. inflate creates the row from its layout resource and passes it to
 * bind, which finds both children by id and throws naming the first one absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineSmallTextBlankItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull private final ListItem rootView;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final SingleLineSmallTextBlankItem textItem;

  private ImageTextItemBinding(@NonNull ListItem rootView, @NonNull AppCompatImageView icon,
      @NonNull SingleLineSmallTextBlankItem textItem) {
    this.rootView = rootView;
    this.icon = icon;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflated root without attaching it; the optional
    // addView below performs the attach.
    View root = inflater.inflate(xw.d_2.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = xw.c_2.e;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = xw.c_2.f;
      // Reached only after the icon was found, so a row missing both views reports the icon id.
      SingleLineSmallTextBlankItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // rootView must be a ListItem; any other root type throws ClassCastException at this cast.
      return new ImageTextItemBinding((ListItem) rootView, icon, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
