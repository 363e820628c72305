/*
 * Binds the empty-state layout. inflate creates the view tree from its layout resource and hands
 * the root to bind. bind looks up six child views by id in a fixed order and stores them in final
 * fields beside the LayerView root. The first child that cannot be found stops binding and throws
 * NullPointerException naming that child's resource, so an instance exists only when every view
 * was found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.emptywidget.EmptyWidget;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.SingleLineTextItem;
import ge.bog.designsystem.components.list.TwoLineReverseTextItem;

/**
 * Holds one final reference per bound view, each set once in the private constructor, so instances
 * come only from inflate or bind.
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TwoLineReverseTextItem titleItem;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final SingleLineTextItem subtitleItem;

  @NonNull
  public final TwoLineReverseTextItem detailItem;

  @NonNull
  public final EmptyWidget emptyWidget;

  private EmptyStateBinding(@NonNull LayerView rootView, @NonNull Button actionButton,
      @NonNull TwoLineReverseTextItem titleItem, @NonNull AppCompatImageView iconView,
      @NonNull SingleLineTextItem subtitleItem, @NonNull TwoLineReverseTextItem detailItem,
      @NonNull EmptyWidget emptyWidget) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleItem = titleItem;
    this.iconView = iconView;
    this.subtitleItem = subtitleItem;
    this.detailItem = detailItem;
    this.emptyWidget = emptyWidget;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent so it can build matching layout params, but false leaves the
    // root detached. addView then attaches it only when attachToParent is true, and bind runs on
    // the same root either way.
    View root = inflater.inflate(app.resources.LayoutIds.emptyState, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding exactly the id that
      // failed. For example, if titleItem is absent, id equals ViewIds.titleItem and the already
      // found actionButton is discarded.
      id = app.resources.ViewIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = app.resources.ViewIds.titleItem;
      TwoLineReverseTextItem titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      id = app.resources.ViewIds.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = app.resources.ViewIds.subtitleItem;
      SingleLineTextItem subtitleItem = ViewBindings.findChildViewById(rootView, id);
      if (subtitleItem == null) {
        break missingId;
      }

      id = app.resources.ViewIds.detailItem;
      TwoLineReverseTextItem detailItem = ViewBindings.findChildViewById(rootView, id);
      if (detailItem == null) {
        break missingId;
      }

      id = app.resources.ViewIds.emptyWidget;
      EmptyWidget emptyWidget = ViewBindings.findChildViewById(rootView, id);
      if (emptyWidget == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The LayerView cast throws ClassCastException
      // if the root has another type.
      return new EmptyStateBinding((LayerView) rootView, actionButton, titleItem, iconView,
          subtitleItem, detailItem, emptyWidget);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its resource
    // name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
