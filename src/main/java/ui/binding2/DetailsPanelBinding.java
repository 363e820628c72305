/*
 * Binds a details panel that already exists as a view: a LinearLayout root with an action button,
 * a title, a LayerView, a fragment container, an icon, a secondary text and a list item. Only bind
 * is offered, so the caller supplies a view inflated elsewhere. The bind method finds the seven
 * children in a fixed order, and the first absent one ends the search with a NullPointerException
 * that names its id.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.ViewResIds;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.ListItem;

/**
 * Holds non-null references to the panel's children; each field is set once in the private
 * constructor and never reassigned.
 */
public final class DetailsPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LayerView layer;

  /**
   * Only the reference to the container view is kept; this binding itself places no fragment in
   * it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ListItem listItem;

  private DetailsPanelBinding(@NonNull LinearLayout root, @NonNull Button actionButton,
      @NonNull AppCompatTextView titleText, @NonNull LayerView layer,
      @NonNull FragmentContainerView fragmentContainer, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView subtitleText, @NonNull ListItem listItem) {
    this.root = root;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.layer = layer;
    this.fragmentContainer = fragmentContainer;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailsPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that child's resource, which the error
    // path turns into a readable resource name.
    missingId: {
      id = ViewResIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewResIds.detailsTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResIds.layer;
      LayerView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ViewResIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewResIds.detailsIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The subtitle text is resolved through the secondaryText id, the same id IconTextRowBinding
      // uses for its value text.
      id = ViewResIds.secondaryText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewResIds.listItem;
      ListItem listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found; a root of
      // another class then fails with ClassCastException.
      return new DetailsPanelBinding((LinearLayout) rootView, actionButton, titleText, layer,
          fragmentContainer, icon, subtitleText, listItem);
    }
    // Example: if actionButton and detailsTitle resolve but layer does not, id equals layer here
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
