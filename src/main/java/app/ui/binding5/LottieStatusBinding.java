/*
 * Binds a status layout rooted at a ConstraintLayout, with a Lottie animation, title, subtitle,
 * footer text and an included indicator. bind finds each child by id and wraps the indicator in a
 * LayerViewBinding. It builds the binding only once all five are present. inflate creates the
 * layout and delegates to bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  /**
   * Nested binding for the included indicator rather than a view.
   */
  @NonNull
  public final LayerViewBinding statusIndicator;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Resolved from ViewIds.statusFooter, the id LottieIncludeBinding exposes as action.
   */
  @NonNull
  public final AppCompatTextView footer;

  private LottieStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull LayerViewBinding statusIndicator,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView footer) {
    this.rootView = rootView;
    this.animation = animation;
    this.statusIndicator = statusIndicator;
    this.subtitle = subtitle;
    this.title = title;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieStatusBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, getResourceName reports the view that was
    // missing.
    int id;
    missingId: {
      id = ViewIds.statusTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.statusSubtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.statusIndicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }
      // Built before the animation and footer are looked up, so an exception from
      // LayerViewBinding.bind propagates first.
      LayerViewBinding binding_statusIndicator = LayerViewBinding.bind(statusIndicator);

      id = ViewIds.statusAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ViewIds.statusFooter;
      AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LottieStatusBinding((ConstraintLayout) rootView, animation,
          binding_statusIndicator, subtitle, title, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind works on the layout's own root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.lottieStatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LottieStatusBinding.bind(root);
  }
}
