/*
 * Gives typed access to the views of the chip_list layout, which has many parts: two recycler
 * lists, five content loaders, a chip group, a card widget, a header slider and three included
 * sub-layouts. inflate passes a null parent on to inflateWithParent, which inflates and calls
 * bind, and bind can also take a root that is already inflated. bind checks each required child in
 * a fixed order, wraps every included layout in its own binding, uses the root itself as the
 * container, and builds the instance only when all checks pass. The fields are final and set once,
 * so one instance describes exactly one view tree.
 */
package app.databinding2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.chips.ChipGroup;
import ge.bog.designsystem.components.creditcardwidget.CreditCardWidgetView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.ContentLoaderView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import ge.bog.sharedui.headerslider.HeaderSliderView;

import app.ui.shimmer.PageDescriptionViewBinding;

import res.R;

public final class ChipListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * One of five ContentLoaderView fields (primary, secondary, tertiary, quaternary and summary);
   * each is bound from its own id, so they are separate views and not aliases.
   */
  @NonNull
  public final ContentLoaderView primaryLoader;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TwoLineTextItem titleItem;

  @NonNull
  public final ListItem listItem;

  @NonNull
  public final ContentLoaderView secondaryLoader;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * A second RecyclerView with its own id, distinct from itemList.
   */
  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final LayerView layerView;

  /**
   * The same object as rootView; bind casts the root rather than finding it by id.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ContentLoaderView tertiaryLoader;

  @NonNull
  public final CreditCardWidgetView cardWidget;

  @NonNull
  public final ContentLoaderView quaternaryLoader;

  /**
   * Both this field and listBinding wrap the same kind of included layout, found under different
   * ids, so they are two independent instances.
   */
  @NonNull
  public final LayerViewRecyclerAltBinding topListBinding;

  @NonNull
  public final HeaderSliderView headerSlider;

  /**
   * An included page-description layout wrapped in its own binding.
   */
  @NonNull
  public final PageDescriptionViewBinding headerBinding;

  @NonNull
  public final LayerViewRecyclerAltBinding listBinding;

  @NonNull
  public final ContentLoaderView summaryLoader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarView toolbar;

  private ChipListBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final ContentLoaderView primaryLoader, @NonNull final RecyclerView itemList,
      @NonNull final TwoLineTextItem titleItem, @NonNull final ListItem listItem,
      @NonNull final ContentLoaderView secondaryLoader,
      @NonNull final AppCompatImageView iconImage, @NonNull final ChipGroup chipGroup,
      @NonNull final RecyclerView secondList, @NonNull final LayerView layerView,
      @NonNull final CoordinatorLayout container,
      @NonNull final ContentLoaderView tertiaryLoader,
      @NonNull final CreditCardWidgetView cardWidget,
      @NonNull final ContentLoaderView quaternaryLoader,
      @NonNull final LayerViewRecyclerAltBinding topListBinding,
      @NonNull final HeaderSliderView headerSlider,
      @NonNull final PageDescriptionViewBinding headerBinding,
      @NonNull final LayerViewRecyclerAltBinding listBinding,
      @NonNull final ContentLoaderView summaryLoader, @NonNull final NestedScrollView scrollView,
      @NonNull final SkeletonLoaderView skeletonLoader,
      @NonNull final SwipeRefreshLayout refreshLayout, @NonNull final ToolbarView toolbar) {
    this.rootView = rootView;
    this.primaryLoader = primaryLoader;
    this.itemList = itemList;
    this.titleItem = titleItem;
    this.listItem = listItem;
    this.secondaryLoader = secondaryLoader;
    this.iconImage = iconImage;
    this.chipGroup = chipGroup;
    this.secondList = secondList;
    this.layerView = layerView;
    this.container = container;
    this.tertiaryLoader = tertiaryLoader;
    this.cardWidget = cardWidget;
    this.quaternaryLoader = quaternaryLoader;
    this.topListBinding = topListBinding;
    this.headerSlider = headerSlider;
    this.headerBinding = headerBinding;
    this.listBinding = listBinding;
    this.summaryLoader = summaryLoader;
    this.scrollView = scrollView;
    this.skeletonLoader = skeletonLoader;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The root CoordinatorLayout, which is also the object held in container.
    return rootView;
  }

  @NonNull
  public static ChipListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters and no attaching; attachToParent must stay
    // false here or addView would be called on null.
    return inflateWithParent(inflater, null, false);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ChipListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflate call so the returned view is the layout root; attaching, if
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.chip_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was missing,
    // and the lookup order decides which one is reported when several are absent.
    missingId: {
      id = R.id.primaryLoader;
      ContentLoaderView primaryLoader = ViewBindings.findChildViewById(rootView, id);
      if (primaryLoader == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.titleItem;
      TwoLineTextItem titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.listItem;
      ListItem listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.secondaryLoader;
      ContentLoaderView secondaryLoader = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLoader == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.layerView;
      LayerView layerView = ViewBindings.findChildViewById(rootView, id);
      if (layerView == null) {
        break missingId;
      }

      // The root is the container itself, so no id is set and no null check is made; a root that
      // is not a CoordinatorLayout throws ClassCastException here, before the remaining lookups.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.tertiaryLoader;
      ContentLoaderView tertiaryLoader = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryLoader == null) {
        break missingId;
      }

      id = R.id.cardWidget;
      CreditCardWidgetView cardWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardWidget == null) {
        break missingId;
      }

      id = R.id.quaternaryLoader;
      ContentLoaderView quaternaryLoader = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryLoader == null) {
        break missingId;
      }

      id = R.id.topListBinding;
      View topListBinding = ViewBindings.findChildViewById(rootView, id);
      if (topListBinding == null) {
        break missingId;
      }
      // The included layout is wrapped by its own bind, which can throw on its own for a view
      // missing inside the include.
      LayerViewRecyclerAltBinding binding_topListBinding = LayerViewRecyclerAltBinding.bind(topListBinding);

      id = R.id.headerSlider;
      HeaderSliderView headerSlider = ViewBindings.findChildViewById(rootView, id);
      if (headerSlider == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      PageDescriptionViewBinding binding_headerBinding = PageDescriptionViewBinding.bind(headerBinding);

      id = R.id.listBinding;
      View listBinding = ViewBindings.findChildViewById(rootView, id);
      if (listBinding == null) {
        break missingId;
      }
      // A second wrap of the same layout type, independent of binding_topListBinding.
      LayerViewRecyclerAltBinding binding_listBinding = LayerViewRecyclerAltBinding.bind(listBinding);

      id = R.id.summaryLoader;
      ContentLoaderView summaryLoader = ViewBindings.findChildViewById(rootView, id);
      if (summaryLoader == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skeletonLoader;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and, through container, as the
      // same object.
      return new ChipListBinding((CoordinatorLayout) rootView, primaryLoader, itemList, titleItem,
          listItem, secondaryLoader, iconImage, chipGroup, secondList, layerView, container,
          tertiaryLoader, cardWidget, quaternaryLoader, binding_topListBinding, headerSlider,
          binding_headerBinding, binding_listBinding, summaryLoader, scrollView, skeletonLoader,
          refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
