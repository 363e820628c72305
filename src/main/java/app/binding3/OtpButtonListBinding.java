/*
 * Binds the otp_button_list layout: a ConstraintLayout with four Guideline positions, a layer, a
 * one-time-password view, a button list and a button. inflate calls inflateWithGroup without a
 * parent, and inflateWithGroup inflates LayoutIds.otp_button_list and hands the root to bind. bind
 * resolves the eight children in a fixed order and stores the id being searched, so a failed
 * lookup can be reported by name. It builds the binding only when nothing is missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.buttonlist.ButtonListView;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.onetimepassword.OneTimePasswordView;
import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;

public final class OtpButtonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ordinary required children here: each must exist in the layout or bind throws.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline bottomMiddleGuideline;

  @NonNull
  public final Button button;

  @NonNull
  public final ButtonListView buttonList;

  @NonNull
  public final LayerView layer;

  /**
   * Looked up under ResourceIds.otpView, the same id name that ActionSheetBinding2 uses for its
   * secondSmsView.
   */
  @NonNull
  public final OneTimePasswordView otpView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline upperMiddleGuideline;

  /**
   * Only bind calls this, after checking that every argument is non-null.
   */
  private OtpButtonListBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline,
      @NonNull Guideline bottomMiddleGuideline, @NonNull Button button,
      @NonNull ButtonListView buttonList, @NonNull LayerView layer,
      @NonNull OneTimePasswordView otpView, @NonNull Guideline topGuideline,
      @NonNull Guideline upperMiddleGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.bottomMiddleGuideline = bottomMiddleGuideline;
    this.button = button;
    this.buttonList = buttonList;
    this.layer = layer;
    this.otpView = otpView;
    this.topGuideline = topGuideline;
    this.upperMiddleGuideline = upperMiddleGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflateWithGroup(inflater, null, false). The view is created detached, and
   * without a parent its root layout attributes are not applied.
   */
  @NonNull
  public static OtpButtonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithGroup(inflater, null, false);
  }

  /**
   * parent is required when attachToParent is true, because addView is called on it. The binding
   * always wraps the inflated root.
   */
  @NonNull
  public static OtpButtonListBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.otp_button_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpButtonListBinding bind(@NonNull View rootView) {
    int id;
    // A missing view exits this block with break, which skips the constructor call and falls
    // through to the throw.
    missingId:
    {
      id = ResourceIds.bottomGuideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ResourceIds.layer;
      LayerView layer = rootView.findViewById(id);
      if (layer == null) {
        break missingId;
      }

      id = ResourceIds.bottomMiddleGuideline;
      Guideline bottomMiddleGuideline = rootView.findViewById(id);
      if (bottomMiddleGuideline == null) {
        break missingId;
      }

      id = ResourceIds.otpView;
      OneTimePasswordView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = ResourceIds.topGuideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ResourceIds.buttonList;
      ButtonListView buttonList = rootView.findViewById(id);
      if (buttonList == null) {
        break missingId;
      }

      id = ResourceIds.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.upperMiddleGuideline;
      Guideline upperMiddleGuideline = rootView.findViewById(id);
      if (upperMiddleGuideline == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. The arguments follow the constructor's order, not
      // the lookup order above.
      return new OtpButtonListBinding((ConstraintLayout) rootView, bottomGuideline,
          bottomMiddleGuideline, button, buttonList, layer, otpView, topGuideline,
          upperMiddleGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
