/*
 * Holds typed references to the views of the card_header layout, so callers can reach them without
 * looking them up again. inflate passes a null parent on to inflateWithParent, which inflates the
 * layout and hands its root to bind; a root that is already inflated can go straight to bind. bind
 * resolves twelve required children under the root, four of them included layouts wrapped in their
 * own bindings, and then passes everything to the private constructor. Every field is final, so an
 * instance always refers to the one view tree it was bound from.
 */
package app.databinding2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.cardheader.CardHeaderView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.ContentLoaderView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import buttons.ButtonRowBinding;
import ui.product.TwoLineListItemBinding;
import app.ui.shimmer.PageDescriptionViewBinding;

import res.R;

public final class CardHeaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentLoaderView headerLoader;

  @NonNull
  public final LayerViewRecyclerBinding headerSection;

  @NonNull
  public final CardHeaderView cardHeader;

  @NonNull
  public final TwoLineListItemBinding actionBar;

  @NonNull
  public final ContentLoaderView contentLoader;

  /**
   * Filled from the view with id cardLayerView, so the field name and the layout id differ, and
   * bind must change if either is renamed.
   */
  @NonNull
  public final LayerView layerView;

  @NonNull
  public final ButtonRowBinding buttonRow;

  @NonNull
  public final PageDescriptionViewBinding headerBinding;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from id cardSkeletonLoader, not skeletonLoader.
   */
  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarView toolbar;

  private CardHeaderBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final ContentLoaderView headerLoader,
      @NonNull final LayerViewRecyclerBinding headerSection,
      @NonNull final CardHeaderView cardHeader,
      @NonNull final TwoLineListItemBinding actionBar,
      @NonNull final ContentLoaderView contentLoader, @NonNull final LayerView layerView,
      @NonNull final ButtonRowBinding buttonRow,
      @NonNull final PageDescriptionViewBinding headerBinding,
      @NonNull final NestedScrollView scrollView,
      @NonNull final SkeletonLoaderView skeletonLoader,
      @NonNull final SwipeRefreshLayout refreshLayout, @NonNull final ToolbarView toolbar) {
    this.rootView = rootView;
    this.headerLoader = headerLoader;
    this.headerSection = headerSection;
    this.cardHeader = cardHeader;
    this.actionBar = actionBar;
    this.contentLoader = contentLoader;
    this.layerView = layerView;
    this.buttonRow = buttonRow;
    this.headerBinding = headerBinding;
    this.scrollView = scrollView;
    this.skeletonLoader = skeletonLoader;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The CoordinatorLayout that bind cast from the inflated root; this is the view a caller
    // attaches or shows.
    return rootView;
  }

  @NonNull
  public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent, and attachToParent must
    // stay false because inflateWithParent would otherwise call addView on null.
    return inflateWithParent(inflater, null, false);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static CardHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so the call returns the
    // layout's own root and not the parent, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.card_header, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // id is set before each lookup, so when a check breaks out of this block, id still holds the
    // identifier that failed and the code after the block reports exactly that one.
    missingId: {
      id = R.id.headerLoader;
      ContentLoaderView headerLoader = ViewBindings.findChildViewById(rootView, id);
      if (headerLoader == null) {
        break missingId;
      }

      id = R.id.headerSection;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The included root comes back as a plain View and is wrapped here; that bind runs its own
      // required-view checks and can throw for a view missing inside the include.
      LayerViewRecyclerBinding binding_headerSection = LayerViewRecyclerBinding.bind(headerSection);

      id = R.id.cardHeader;
      CardHeaderView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      TwoLineListItemBinding binding_actionBar = TwoLineListItemBinding.bind(actionBar);

      id = R.id.contentLoader;
      ContentLoaderView contentLoader = ViewBindings.findChildViewById(rootView, id);
      if (contentLoader == null) {
        break missingId;
      }

      id = R.id.cardLayerView;
      LayerView layerView = ViewBindings.findChildViewById(rootView, id);
      if (layerView == null) {
        break missingId;
      }

      id = R.id.buttonRow;
      View buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }
      ButtonRowBinding binding_buttonRow = ButtonRowBinding.bind(buttonRow);

      id = R.id.headerBinding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      PageDescriptionViewBinding binding_headerBinding = PageDescriptionViewBinding.bind(headerBinding);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.cardSkeletonLoader;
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

      // The cast assumes the layout root is a CoordinatorLayout, and any other root type throws
      // ClassCastException here, only after every lookup has passed.
      return new CardHeaderBinding((CoordinatorLayout) rootView, headerLoader, binding_headerSection,
          cardHeader, binding_actionBar, contentLoader, layerView, binding_buttonRow,
          binding_headerBinding, scrollView, skeletonLoader, refreshLayout, toolbar);
    }
    // Example: if toolbar is the first view missing, id still equals R.id.toolbar, getResourceName
    // gives a name of the form package:id/toolbar, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
