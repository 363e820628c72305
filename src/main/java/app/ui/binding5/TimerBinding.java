/*
 * Binds a timer layout: a ConstraintLayout root with a chip FlexboxLayout, a title, a Lottie
 * animation, a TimerView and a nested layer that gets its own LayerViewBinding. inflate creates
 * the tree and calls bind, which resolves the children by id and wraps the layer view before
 * continuing. The binding is returned only when every child is present, and the nested binding is
 * built as soon as its view is found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import ge.bog.designsystem.components.timer.TimerView;

public final class TimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final FlexboxLayout chipContainer;

  /**
   * Held as a binding rather than a view; the LayerView itself is reached through
   * timerLayer.getRoot().
   */
  @NonNull
  public final LayerViewBinding timerLayer;

  @NonNull
  public final TimerView timer;

  @NonNull
  public final AppCompatTextView titleText;

  private TimerBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animation,
      @NonNull FlexboxLayout chipContainer, @NonNull LayerViewBinding timerLayer,
      @NonNull TimerView timer, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.animation = animation;
    this.chipContainer = chipContainer;
    this.timerLayer = timerLayer;
    this.timer = timer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with parent's layout params and stays detached unless the flag says
    // otherwise.
    View root = inflater.inflate(LayoutIds.timer, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookup order is chips, title, layer, animation, timer, so for example a missing title is
      // reported ahead of a missing animation.
      id = ViewIds.chipContainer;
      FlexboxLayout chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = ViewIds.timerTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.timerLayer;
      // The layer is fetched as a plain View because LayerViewBinding.bind does the typing.
      View timerLayer = ViewBindings.findChildViewById(rootView, id);
      if (timerLayer == null) {
        break missingId;
      }
      // LayerViewBinding.bind casts to LayerView, so a view of another type with this id throws
      // ClassCastException instead of the missing-view error; the later lookups never run.
      LayerViewBinding binding_timerLayer = LayerViewBinding.bind(timerLayer);

      id = ViewIds.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ViewIds.timer;
      TimerView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The nested binding, not the raw view, is passed for timerLayer.
      return new TimerBinding((ConstraintLayout) rootView, animation, chipContainer,
          binding_timerLayer, timer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
