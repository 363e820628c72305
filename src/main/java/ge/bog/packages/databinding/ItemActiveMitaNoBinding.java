/*
 * Holds typed references to the views of the item_active_mita_no layout so callers skip repeated
 * lookups. inflate builds the layout and hands its root to bind, which finds overlay and textItem
 * under the root and casts the root to LinearLayout. The constructor only stores what bind found.
 */
package ge.bog.packages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.TwoLineTextItem;

/**
 * Binding for an active-package benefit row: an image layer above a two-line text item.
 */
public final class ItemActiveMitaNoBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final LayerView overlay;

  @NonNull
  public final TwoLineTextItem textItem;

  private ItemActiveMitaNoBinding(@NonNull LinearLayout rootView, @NonNull LayerView overlay, @NonNull TwoLineTextItem textItem) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveMitaNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; when attachToParent is
    // true the root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_active_mita_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveMitaNoBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    // id always holds the id looked up last, so after a break it names the missing view; e.g. with
    // overlay present and textItem absent, the message ends in id/textItem.
    missingId: {
      id = R.id.overlay;
      LayerView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.textItem;
      TwoLineTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      return new ItemActiveMitaNoBinding((LinearLayout) rootView, overlay, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
