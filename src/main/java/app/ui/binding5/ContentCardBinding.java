/*
 * Holds typed references to the views of the content-card layout, whose root is a
 * ConstraintLayout. inflate creates the layout and hands its root to bind. bind looks up nine
 * children by id, wraps the header child in its own RelativeLayoutBinding, and passes everything
 * to the private constructor. A binding can only be obtained through bind or inflate, so each
 * public field is set once and is non-null. If any lookup fails, bind throws instead of returning
 * a partial binding.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final TextView label;

  /**
   * Nested binding for the included header, not a view; its root is the view found under
   * ViewIds.cardHeader.
   */
  @NonNull
  public final RelativeLayoutBinding headerInclude;

  /**
   * Looked up under ViewIds.leadingView, the same id LayerBarrierBinding uses for its start layer.
   */
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView image;

  private ContentCardBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CardView card, @NonNull FrameLayout container, @NonNull AppCompatTextView caption,
      @NonNull TextView label, @NonNull RelativeLayoutBinding headerInclude,
      @NonNull ImageView badgeImage, @NonNull AppCompatImageView icon,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.card = card;
    this.container = container;
    this.caption = caption;
    this.label = label;
    this.headerInclude = headerInclude;
    this.badgeImage = badgeImage;
    this.icon = icon;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = ViewIds.cardContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.cardHeader;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // Binding the include here means any exception from RelativeLayoutBinding.bind propagates
      // before the remaining lookups run.
      RelativeLayoutBinding binding_headerInclude = RelativeLayoutBinding.bind(headerInclude);

      id = ViewIds.cardImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.contentBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.leadingView;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.cardLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.cardCaption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ViewIds.cardIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // every child was found.
      return new ContentCardBinding((ConstraintLayout) rootView, barrier, card, container, caption,
          label, binding_headerInclude, badgeImage, icon, image);
    }
    // Reached only through a break. For example, a missing caption leaves id at
    // ViewIds.cardCaption, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, while attaching is
    // left to the explicit addView so that bind always receives the layout's own root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.contentCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ContentCardBinding.bind(root);
  }
}
