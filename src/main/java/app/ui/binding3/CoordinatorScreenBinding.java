/*
 * Holds typed references to every named view of a coordinator-based screen: toolbar, header,
 * several recycler lists, a package card, a skeleton loader, two layer views, a button, a page
 * description and an included content section. inflate turns the layout resource into a view tree
 * and passes it to bind. bind finds each required child by id in a fixed order and builds the
 * binding only if all fourteen lookups succeed. The included content section is wrapped in its own
 * PageDescriptionViewBinding rather than kept as a plain view, and any missing view aborts binding
 * with a NullPointerException naming that view's resource.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.shimmer.PageDescriptionViewBinding;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.packagecard.PackageCardView;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorScreenBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final Button actionButton;

  /**
   * This is a nested binding, not a view. bind builds it from the view found under the
   * contentSection id.
   */
  public final PageDescriptionViewBinding contentSection;

  public final LinearLayout header;

  public final RecyclerView itemsList;

  public final LayerView overlay;

  public final NestedScrollView scrollView;

  public final RecyclerView detailsList;

  public final PackageCardView packageCard;

  public final RecyclerView recentList;

  public final SkeletonLoaderView skeletonLoader;

  public final RecyclerView footerList;

  public final LayerView shadowLayer;

  public final PageDescriptionView pageDescription;

  public final ToolbarView toolbar;

  /**
   * The parameter order differs from the field declaration order. The constructor is private, so
   * bind is its only caller, and bind passes arguments in this signature's order.
   */
  private CoordinatorScreenBinding(CoordinatorLayout rootView, LinearLayout header,
      RecyclerView itemsList, PageDescriptionViewBinding contentSection, LayerView overlay,
      RecyclerView detailsList, PackageCardView packageCard, RecyclerView recentList,
      NestedScrollView scrollView, Button actionButton, SkeletonLoaderView skeletonLoader,
      RecyclerView footerList, LayerView shadowLayer, PageDescriptionView pageDescription,
      ToolbarView toolbar) {
    this.rootView = rootView;
    this.header = header;
    this.itemsList = itemsList;
    this.contentSection = contentSection;
    this.overlay = overlay;
    this.detailsList = detailsList;
    this.packageCard = packageCard;
    this.recentList = recentList;
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.skeletonLoader = skeletonLoader;
    this.footerList = footerList;
    this.shadowLayer = shadowLayer;
    this.pageDescription = pageDescription;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a screen-level root. With a null parent, LayoutInflater ignores the root's
   * layout_ attributes, and nothing is attached.
   */
  public static CoordinatorScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CoordinatorScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, and the view is added below only when requested, so it is
    // never attached twice. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.coordinatorScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup runs only if the previous one succeeded, so the first missing view stops the
   * search. findChildViewById searches the root's children and returns null when no view has the
   * id.
   */
  public static CoordinatorScreenBinding bind(View rootView) {
    int id = ViewIds.header;
    LinearLayout header = ViewBindings.findChildViewById(rootView, id);
    if (header != null) {
      id = ViewIds.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList != null) {
        id = ViewIds.contentSection;
        View contentSection = ViewBindings.findChildViewById(rootView, id);
        if (contentSection != null) {
          // The nested binding is created as soon as its section is found, before the later
          // lookups. If a later view turns out to be missing, this object is discarded along with
          // the thrown exception.
          PageDescriptionViewBinding contentSectionBinding = PageDescriptionViewBinding.bind(contentSection);
          id = ViewIds.overlay;
          LayerView overlay = ViewBindings.findChildViewById(rootView, id);
          if (overlay != null) {
            id = ViewIds.recentList;
            RecyclerView recentList = ViewBindings.findChildViewById(rootView, id);
            if (recentList != null) {
              id = ViewIds.packageCard;
              PackageCardView packageCard = ViewBindings.findChildViewById(rootView, id);
              if (packageCard != null) {
                id = ViewIds.detailsList;
                RecyclerView detailsList = ViewBindings.findChildViewById(rootView, id);
                if (detailsList != null) {
                  id = ViewIds.scrollView;
                  NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                  if (scrollView != null) {
                    id = ViewIds.actionButton;
                    Button actionButton = ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                      id = ViewIds.skeletonLoader;
                      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
                      if (skeletonLoader != null) {
                        id = ViewIds.shadowLayer;
                        LayerView shadowLayer = ViewBindings.findChildViewById(rootView, id);
                        if (shadowLayer != null) {
                          id = ViewIds.pageDescription;
                          PageDescriptionView pageDescription = ViewBindings.findChildViewById(rootView, id);
                          if (pageDescription != null) {
                            id = ViewIds.footerList;
                            RecyclerView footerList = ViewBindings.findChildViewById(rootView, id);
                            if (footerList != null) {
                              id = ViewIds.toolbar;
                              ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
                              if (toolbar != null) {
                                // The root cast happens last, so a layout whose root is not a
                                // CoordinatorLayout throws ClassCastException even when every
                                // child exists.
                                return new CoordinatorScreenBinding((CoordinatorLayout) rootView, header, itemsList, contentSectionBinding, overlay, detailsList, packageCard, recentList, scrollView, actionButton, skeletonLoader, footerList, shadowLayer, pageDescription, toolbar);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Worked example: if header and itemsList are found but contentSection is not, id still holds
    // ViewIds.contentSection here. getResourceName then turns it into a full package:type/name
    // string, and that string ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
