/*
 * Binds a screen layout rooted at a CoordinatorLayout and exposes its app bar, toolbar, page
 * description, button, fragment container, layer views, skeleton loaders, spacer and two
 * RecyclerViews as typed fields. inflate builds the hierarchy and hands it to bind, which resolves
 * each required child in a fixed order and throws on the first one not found. The resulting object
 * only holds view references and keeps no other state.
 */
package bindings2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import ge.bog.templates.presentation.DuePaymentsView;

import r20.Ids;
import r20.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DuePaymentsBinding implements ViewBinding {
  /**
   * Same object as coordinator; both are the cast root view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot always
   * return the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DuePaymentsView duePayments;

  @NonNull
  public final PageDescriptionView pageDescription;

  /**
   * Resolved through the duePaymentsButton id rather than a plain button id.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LayerView layerFirst;

  @NonNull
  public final LayerView layerSecond;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SkeletonLoaderView skeletonFirst;

  @NonNull
  public final SkeletonLoaderView skeletonSecond;

  @NonNull
  public final SkeletonLoaderView skeletonThird;

  /**
   * Typed as a plain View, so bind accepts any view class that carries the spacer id.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Resolved through its own id, independently of recyclerView; both must be present for bind to
   * succeed.
   */
  @NonNull
  public final RecyclerView secondaryRecyclerView;

  private DuePaymentsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull DuePaymentsView duePayments,
      @NonNull PageDescriptionView pageDescription, @NonNull Button button,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LayerView layerFirst,
      @NonNull LayerView layerSecond, @NonNull RecyclerView recyclerView,
      @NonNull SkeletonLoaderView skeletonFirst, @NonNull SkeletonLoaderView skeletonSecond,
      @NonNull SkeletonLoaderView skeletonThird, @NonNull View spacer,
      @NonNull ToolbarView toolbar, @NonNull RecyclerView secondaryRecyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.duePayments = duePayments;
    this.pageDescription = pageDescription;
    this.button = button;
    this.fragmentContainer = fragmentContainer;
    this.layerFirst = layerFirst;
    this.layerSecond = layerSecond;
    this.recyclerView = recyclerView;
    this.skeletonFirst = skeletonFirst;
    this.skeletonSecond = skeletonSecond;
    this.skeletonThird = skeletonThird;
    this.spacer = spacer;
    this.toolbar = toolbar;
    this.secondaryRecyclerView = secondaryRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuePaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes the parent's layout parameters without being attached; it is added afterwards
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(Layouts.duePayments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuePaymentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order appBar, duePayments, pageDescription, button, fragmentContainer,
    // the two layers, recyclerView, the three skeletons, spacer, toolbar and
    // secondaryRecyclerView; the first missing one breaks out with id still holding its resource
    // id.
    missingId: {
      id = Ids.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast after the app bar is found, so a root that is not a CoordinatorLayout
      // throws ClassCastException only once that first lookup has succeeded.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = Ids.duePayments;
      // A view that has the right id but a different class passes the search and fails at this
      // cast with ClassCastException, not at the null check.
      DuePaymentsView duePayments = (DuePaymentsView) ViewBindings.findChildViewById(rootView, id);
      if (duePayments == null) {
        break missingId;
      }

      id = Ids.pageDescription;
      PageDescriptionView pageDescription =
          (PageDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      id = Ids.duePaymentsButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Ids.fragmentContainer;
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = Ids.layerFirst;
      LayerView layerFirst = (LayerView) ViewBindings.findChildViewById(rootView, id);
      if (layerFirst == null) {
        break missingId;
      }

      id = Ids.layerSecond;
      LayerView layerSecond = (LayerView) ViewBindings.findChildViewById(rootView, id);
      if (layerSecond == null) {
        break missingId;
      }

      id = Ids.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Ids.skeletonFirst;
      SkeletonLoaderView skeletonFirst =
          (SkeletonLoaderView) ViewBindings.findChildViewById(rootView, id);
      if (skeletonFirst == null) {
        break missingId;
      }

      id = Ids.skeletonSecond;
      SkeletonLoaderView skeletonSecond =
          (SkeletonLoaderView) ViewBindings.findChildViewById(rootView, id);
      if (skeletonSecond == null) {
        break missingId;
      }

      id = Ids.skeletonThird;
      SkeletonLoaderView skeletonThird =
          (SkeletonLoaderView) ViewBindings.findChildViewById(rootView, id);
      if (skeletonThird == null) {
        break missingId;
      }

      id = Ids.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = Ids.toolbar;
      ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Ids.secondaryRecyclerView;
      RecyclerView secondaryRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryRecyclerView == null) {
        break missingId;
      }

      return new DuePaymentsBinding((CoordinatorLayout) rootView, appBar, coordinator,
          duePayments, pageDescription, button, fragmentContainer, layerFirst, layerSecond,
          recyclerView, skeletonFirst, skeletonSecond, skeletonThird, spacer, toolbar,
          secondaryRecyclerView);
    }
    // getResourceName turns the failed id into its full resource name for the message; this runs
    // only after a lookup has returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
