/*
 * Binds a one-time password form: an OneTimePasswordView and a button under a LinearLayout root.
 * inflate builds the tree from LayoutIds.oneTimePasswordForm and hands it to bind. Unlike
 * OneTimePasswordBinding, the code view is looked up before the button, and the button comes from
 * ResourceIds.submitButton. The result is one immutable holder, or an exception naming the first
 * absent ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.onetimepassword.OneTimePasswordView;

public final class OneTimePasswordFormBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind; a root that is not a LinearLayout throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTimePasswordView codeView;

  @NonNull
  public final Button button;

  private OneTimePasswordFormBinding(@NonNull final LinearLayout rootView,
      @NonNull final OneTimePasswordView codeView, @NonNull final Button button) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneTimePasswordFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent gives the root layout params; attaching is left to the explicit addView below.
    final View root = inflater.inflate(LayoutIds.oneTimePasswordForm, parent, false);
    if (attachToParent) {
      // Only on request, and then parent must be non-null.
      parent.addView(root);
    }
    return OneTimePasswordFormBinding.bind(root);
  }

  @NonNull
  public static OneTimePasswordFormBinding bind(@NonNull final View rootView) {
    // Each required view is looked up in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The code view comes first, so a tree lacking both views reports
      // ResourceIds.oneTimePassword rather than the button.
      id = ResourceIds.oneTimePassword;
      OneTimePasswordView codeView = rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast is the last step that can fail.
      return new OneTimePasswordFormBinding((LinearLayout) rootView, codeView, button);
    }
    // id holds the failing lookup's ID, which getResourceName turns into readable text for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
