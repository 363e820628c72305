/*
 * Binds the list screen: a CoordinatorLayout root holding a RecyclerView, a skeleton loader, a
 * page header, a fixed button and a toolbar. inflate creates the layout and delegates to bind.
 * bind finds each child by id and throws a NullPointerException naming the first id it cannot
 * find. contentView is not a separate child; it is the root itself, so both fields refer to one
 * object.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;
import app.ui.shimmer.PageDescriptionViewBinding;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

@SuppressWarnings("all")
public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, kept as a separate public field because rootView is private.
   */
  @NonNull
  public final CoordinatorLayout contentView;

  @NonNull
  public final FixedButtonView fixedButton;

  /**
   * A nested binding built from the child found under id pageHeader, not under an id named header.
   */
  @NonNull
  public final PageDescriptionViewBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final ToolbarView toolbar;

  private RecyclerScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentView, @NonNull FixedButtonView fixedButton,
      @NonNull PageDescriptionViewBinding header, @NonNull RecyclerView recyclerView,
      @NonNull SkeletonLoaderView skeletonLoader, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.fixedButton = fixedButton;
    this.header = header;
    this.recyclerView = recyclerView;
    this.skeletonLoader = skeletonLoader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is decided below.
    View root = inflater.inflate(R.layout.recycler_screen, parent, false);
    // addView on a null parent throws, so passing true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Before each lookup id is set, so a break leaves the missing one in id. For example, if
    // fixedButton is absent, id is R.id.fixedButton when the block exits.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The field skeletonLoader is found under id listSkeletonLoader, so a rename must keep the
      // two paired.
      id = R.id.listSkeletonLoader;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root is reused by a cast instead of
      // a lookup. This cast runs before pageHeader is checked, so a root of another class throws
      // ClassCastException before any later id is reported.
      CoordinatorLayout contentView = (CoordinatorLayout) rootView;

      id = R.id.pageHeader;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves here, before fixedButton and toolbar are
      // checked.
      PageDescriptionViewBinding headerBinding = PageDescriptionViewBinding.bind(header);

      id = R.id.fixedButton;
      FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
      if (fixedButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again here, and contentView is the same object, so getRoot() and
      // contentView return one view.
      return new RecyclerScreenBinding((CoordinatorLayout) rootView, contentView, fixedButton,
          headerBinding, recyclerView, skeletonLoader, toolbar);
    }
    // Reached only after a break. getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
