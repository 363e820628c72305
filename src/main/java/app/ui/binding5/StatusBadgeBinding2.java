/*
 * Binds a status card whose root is a LayerView containing an action button, an icon, title and
 * subtitle texts, a StatusBadgeView and a Lottie animation view. Both inflate methods create a
 * detached view tree and pass its root to bind. bind resolves the six children in a fixed order
 * and throws on the first one missing; only after that is the root cast to LayerView.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.statusbadge.StatusBadgeView;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class StatusBadgeBinding2 implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final StatusBadgeView statusBadge;

  @NonNull
  public final LottieAnimationView animation;

  private StatusBadgeBinding2(
      @NonNull LayerView rootView,
      @NonNull Button actionButton,
      @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle,
      @NonNull StatusBadgeView statusBadge,
      @NonNull LottieAnimationView animation
  ) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.statusBadge = statusBadge;
    this.animation = animation;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBadgeBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller has to add getRoot to a container
    // itself.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static StatusBadgeBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // parent can be null here, as it is when called from inflate; the layout is created detached
    // either way.
    View root = inflater.inflate(LayoutIds.status_badge2, parent, false);

    // On the path from inflate, attachToRoot is false, so addView is never reached with the null
    // parent.
    if (attachToRoot) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static StatusBadgeBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. If statusBadge were absent, the first four views would be
      // found, animation would never be looked up, and the exception names the statusBadge
      // resource.
      id = ViewIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.status_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.status_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.status_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.statusBadge;
      StatusBadgeView statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = ViewIds.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // A root that is not a LayerView throws ClassCastException here, after all six children were
      // found.
      return new StatusBadgeBinding2((LayerView) rootView, actionButton, icon, title, subtitle,
          statusBadge, animation);
    }

    // Builds the message from the id that ended the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
