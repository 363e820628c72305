/*
 * Binds the list details layout, whose root is a SkeletonLoaderView holding a recycler view, four
 * buttons, a linear layout, a nested scroll view, a layer view and a fixed button view. inflate
 * always takes an explicit parent and attach flag, loads the layout detached and passes its root
 * to bind. bind looks up the nine children in a fixed order and throws a NullPointerException
 * naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import res.LayoutIds;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListDetailsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is the same view as rootSkeletonLoaderView, since bind
   * casts rootView for both.
   */
  @NonNull
  private final SkeletonLoaderView skeletonLoaderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final LayerView layerView;

  @NonNull
  public final FixedButtonView fixedButtonView;

  /**
   * Public handle on the root skeleton loader, identical to the object getRoot returns.
   */
  @NonNull
  public final SkeletonLoaderView rootSkeletonLoaderView;

  private ListDetailsBinding(@NonNull SkeletonLoaderView skeletonLoaderView,
      @NonNull RecyclerView recyclerView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull LinearLayout linearLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull Button thirdButton,
      @NonNull Button fourthButton, @NonNull LayerView layerView,
      @NonNull FixedButtonView fixedButtonView,
      @NonNull SkeletonLoaderView rootSkeletonLoaderView) {
    this.skeletonLoaderView = skeletonLoaderView;
    this.recyclerView = recyclerView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.linearLayout = linearLayout;
    this.nestedScrollView = nestedScrollView;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.layerView = layerView;
    this.fixedButtonView = fixedButtonView;
    this.rootSkeletonLoaderView = rootSkeletonLoaderView;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return skeletonLoaderView;
  }

  @NonNull
  public static ListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the skeleton loader root, not the parent. Attaching
    // then happens by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.listDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // id is updated before every lookup, so the break carries the id of the first missing child.
    // findChildViewById searches only rootView's descendants and returns null when nothing
    // matches.
    missingId: {
      id = ViewIds.listRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.listFirstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.listSecondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.listLinearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.listNestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ViewIds.listThirdButton;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.listFourthButton;
      Button fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ViewIds.listLayerView;
      LayerView layerView = ViewBindings.findChildViewById(rootView, id);
      if (layerView == null) {
        break missingId;
      }

      id = ViewIds.listFixedButton;
      FixedButtonView fixedButtonView = ViewBindings.findChildViewById(rootView, id);
      if (fixedButtonView == null) {
        break missingId;
      }

      // The root cast happens after all nine lookups pass, so a root of the wrong type surfaces as
      // ClassCastException only when every child exists.
      SkeletonLoaderView rootSkeletonLoaderView = (SkeletonLoaderView) rootView;

      return new ListDetailsBinding((SkeletonLoaderView) rootView, recyclerView, firstButton,
          secondButton, linearLayout, nestedScrollView, thirdButton, fourthButton, layerView,
          fixedButtonView, rootSkeletonLoaderView);
    }
    // Reached only via a break; getResourceName turns the stored id into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
