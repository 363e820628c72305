/*
 * Binds a screen layout with a CoordinatorLayout root holding a banner card, two large button
 * lists, a skeleton loader, a page-description block, a content LinearLayout, a RecyclerView,
 * seven layered badge rows and a toolbar. inflate creates the layout and passes its root to bind,
 * which walks the children in a fixed order and fails on the first one missing. Included
 * sub-layouts are not kept as plain views: the description block is wrapped in
 * PageDescriptionViewBinding, and each layer row in a LayerItemBinding that in turn binds a
 * BadgeListItemBinding. A single bind call therefore resolves the whole nested tree.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import ge.bog.designsystem.components.bannercard.BannerCard;
import ge.bog.designsystem.components.buttonlist.ButtonListLargeView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.ui.shimmer.PageDescriptionViewBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LargeScreenBinding implements ViewBinding {
  /**
   * Same object as container; that public field lets callers reach the root without getRoot.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final BannerCard banner;

  @NonNull public final ButtonListLargeView primaryButtons;

  @NonNull public final ButtonListLargeView secondaryButtons;

  @NonNull public final CoordinatorLayout container;

  @NonNull public final SkeletonLoaderView skeleton;

  /**
   * A nested binding rather than a view, built by PageDescriptionViewBinding.bind on the included
   * view.
   */
  @NonNull public final PageDescriptionViewBinding contentBinding;

  @NonNull public final LinearLayout content;

  @NonNull public final RecyclerView list;

  /**
   * Each of the seven layer fields wraps its own LayerView, found under a distinct id, and exposes
   * the badge row inside it through its content field.
   */
  @NonNull public final LayerItemBinding layerItem1;

  @NonNull public final LayerItemBinding layerItem2;

  @NonNull public final LayerItemBinding layerItem3;

  @NonNull public final LayerItemBinding layerItem4;

  @NonNull public final LayerItemBinding layerItem5;

  @NonNull public final LayerItemBinding layerItem6;

  @NonNull public final LayerItemBinding layerItem7;

  @NonNull public final ToolbarView toolbar;

  private LargeScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull BannerCard banner,
      @NonNull ButtonListLargeView primaryButtons, @NonNull ButtonListLargeView secondaryButtons,
      @NonNull CoordinatorLayout container, @NonNull SkeletonLoaderView skeleton,
      @NonNull PageDescriptionViewBinding contentBinding, @NonNull LinearLayout content,
      @NonNull RecyclerView list, @NonNull LayerItemBinding layerItem1,
      @NonNull LayerItemBinding layerItem2, @NonNull LayerItemBinding layerItem3,
      @NonNull LayerItemBinding layerItem4, @NonNull LayerItemBinding layerItem5,
      @NonNull LayerItemBinding layerItem6, @NonNull LayerItemBinding layerItem7,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.primaryButtons = primaryButtons;
    this.secondaryButtons = secondaryButtons;
    this.container = container;
    this.skeleton = skeleton;
    this.contentBinding = contentBinding;
    this.content = content;
    this.list = list;
    this.layerItem1 = layerItem1;
    this.layerItem2 = layerItem2;
    this.layerItem3 = layerItem3;
    this.layerItem4 = layerItem4;
    this.layerItem5 = layerItem5;
    this.layerItem6 = layerItem6;
    this.layerItem7 = layerItem7;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent shape the root's layout params while deferring attachment
    // to the addView below.
    View root = inflater.inflate(xw.d_2.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeScreenBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = xw.c_2.a;
      BannerCard banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = xw.c_2.b;
      ButtonListLargeView primaryButtons = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtons == null) {
        break missingId;
      }

      id = xw.c_2.c;
      ButtonListLargeView secondaryButtons = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtons == null) {
        break missingId;
      }

      // Taken between the button lists and the skeleton lookup without a null check: the root
      // itself is the container, so it cannot be missing, only of the wrong type.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = xw.c_2.d;
      SkeletonLoaderView skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = xw.c_2.h;
      // Looked up as a plain View because the id marks an included layout whose own children are
      // resolved by the nested bind that follows.
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      PageDescriptionViewBinding binding_contentBinding = PageDescriptionViewBinding.bind(contentBinding);

      id = xw.c_2.i;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = xw.c_2.k;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The seven layer rows are bound one after another, so each bind call builds seven
      // LayerItemBinding and seven BadgeListItemBinding objects, each running its own lookups.
      id = xw.c_2.x;
      View layerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layerItem1 == null) {
        break missingId;
      }
      // If a view inside the row is missing, LayerItemBinding.bind or the
      // BadgeListItemBinding.bind it calls throws its own missing-view error naming that inner id;
      // control never reaches the break below.
      LayerItemBinding binding_layerItem1 = LayerItemBinding.bind(layerItem1);

      id = xw.c_2.y;
      View layerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layerItem2 == null) {
        break missingId;
      }
      LayerItemBinding binding_layerItem2 = LayerItemBinding.bind(layerItem2);

      id = xw.c_2.z;
      View layerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (layerItem3 == null) {
        break missingId;
      }
      LayerItemBinding binding_layerItem3 = LayerItemBinding.bind(layerItem3);

      id = xw.c_2.A;
      View layerItem4 = ViewBindings.findChildViewById(rootView, id);
      if (layerItem4 == null) {
        break missingId;
      }
      LayerItemBinding binding_layerItem4 = LayerItemBinding.bind(layerItem4);

      id = xw.c_2.B;
      View layerItem5 = ViewBindings.findChildViewById(rootView, id);
      if (layerItem5 == null) {
        break missingId;
      }
      LayerItemBinding binding_layerItem5 = LayerItemBinding.bind(layerItem5);

      id = xw.c_2.C;
      View layerItem6 = ViewBindings.findChildViewById(rootView, id);
      if (layerItem6 == null) {
        break missingId;
      }
      LayerItemBinding binding_layerItem6 = LayerItemBinding.bind(layerItem6);

      id = xw.c_2.D;
      View layerItem7 = ViewBindings.findChildViewById(rootView, id);
      if (layerItem7 == null) {
        break missingId;
      }
      LayerItemBinding binding_layerItem7 = LayerItemBinding.bind(layerItem7);

      // Uses the same toolbar id as CoordinatorListBinding and MainScreenBinding, and the content
      // and list ids above match those in CoordinatorListBinding.
      id = xw.c_2.G;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LargeScreenBinding((CoordinatorLayout) rootView, banner, primaryButtons,
          secondaryButtons, container, skeleton, binding_contentBinding, content, list,
          binding_layerItem1, binding_layerItem2, binding_layerItem3, binding_layerItem4,
          binding_layerItem5, binding_layerItem6, binding_layerItem7, toolbar);
    }
    // If the banner is present but both button lists are missing, id still holds the primary
    // list's id here, so only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
