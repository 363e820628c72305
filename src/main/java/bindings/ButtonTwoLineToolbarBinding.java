/*
 * Typed holder for the views of the buttonTwoLineToolbar layout: a CoordinatorLayout root with a
 * button, a two-line info item and its parts, a bottom layer and a toolbar. inflate creates the
 * layout and delegates to bind, which looks each view up by id and builds the holder only when all
 * seven are found. A missing view ends bind with a NullPointerException naming that view's
 * resource.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.deeplink.LayoutIds;
import app.deeplink.ViewIds;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.TwoLineTextItem;
import ge.bog.designsystem.components.toolbar.ToolbarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonTwoLineToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final TwoLineTextItem item;

  @NonNull
  public final LayerView layer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LayerView layerBottom;

  @NonNull
  public final ToolbarView toolbar;

  private ButtonTwoLineToolbarBinding(@NonNull CoordinatorLayout root, @NonNull Button button,
      @NonNull TwoLineTextItem item, @NonNull LayerView layer, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView icon, @NonNull LayerView layerBottom,
      @NonNull ToolbarView toolbar) {
    this.root = root;
    this.button = button;
    this.item = item;
    this.layer = layer;
    this.title = title;
    this.icon = icon;
    this.layerBottom = layerBottom;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonTwoLineToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout file are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTwoLineToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated root, not the parent; attaching
    // happens below through addView, and bind still receives the right view.
    View root = inflater.inflate(LayoutIds.buttonTwoLineToolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTwoLineToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id first, so a break leaves id at the view not found; if the info
    // item is absent, id holds ViewIds.infoItem and the button found earlier is discarded.
    missingId: {
      id = ViewIds.actionButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.infoItem;
      TwoLineTextItem item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = ViewIds.infoLayer;
      LayerView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ViewIds.infoTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.infoIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.bottomLayer;
      LayerView layerBottom = ViewBindings.findChildViewById(rootView, id);
      if (layerBottom == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root; any other type fails with ClassCastException
      // rather than the missing-view error.
      return new ButtonTwoLineToolbarBinding((CoordinatorLayout) rootView, button, item, layer, title, icon, layerBottom, toolbar);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
