/*
 * Binds an existing ContentLoaderView section that holds a LayerView overlay, a content
 * LinearLayout with a divider, a RecyclerView and a SkeletonLoaderView. It has only bind and no
 * inflate; AccountsScreenBinding.bind calls it for its contentLoaderSection child. Lookups run in
 * a fixed order, and the first missing id ends bind with a NullPointerException naming that
 * resource.
 */
package ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.shared.ui.widget.ContentLoaderView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import res.R;

public final class ContentLoaderBinding implements ViewBinding {
  @NonNull
  private final ContentLoaderView rootView;

  @NonNull
  public final LayerView overlay;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView, assigned from the cast root rather than looked up by id.
   */
  @NonNull
  public final ContentLoaderView contentLoader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SkeletonLoaderView loader;

  private ContentLoaderBinding(@NonNull ContentLoaderView rootView,
      @NonNull LayerView overlay, @NonNull LinearLayout container, @NonNull View divider,
      @NonNull ContentLoaderView contentLoader, @NonNull RecyclerView list,
      @NonNull SkeletonLoaderView loader) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.container = container;
    this.divider = divider;
    this.contentLoader = contentLoader;
    this.list = list;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ContentLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.overlay;
      LayerView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Field names differ from ids: container comes from contentContainer, list from contentList
      // and loader from skeletonLoader, so each pair must stay in step with the layout.
      id = R.id.contentContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ContentLoaderView throws
      // ClassCastException after overlay, contentContainer and divider are found but before
      // contentList is checked.
      ContentLoaderView contentLoader = (ContentLoaderView) rootView;

      id = R.id.contentList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.skeletonLoader;
      SkeletonLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new ContentLoaderBinding((ContentLoaderView) rootView, overlay, container, divider,
          contentLoader, list, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
