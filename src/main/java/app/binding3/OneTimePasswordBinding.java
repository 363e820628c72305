/*
 * Binds a one-time password screen with a ConstraintLayout root, an action button and an
 * OneTimePasswordView. inflate builds the tree from LayoutIds.oneTimePassword, optionally adds it
 * to a parent, and passes it to bind. bind finds the button first, then the code view, and returns
 * both with the root in one immutable holder. An absent view ends in an exception naming its
 * resource.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.onetimepassword.OneTimePasswordView;

public final class OneTimePasswordBinding implements ViewBinding {
  /**
   * bind casts the passed root to ConstraintLayout, so a tree with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Resolved from ResourceIds.oneTimePassword, the same ID that OneTimePasswordFormBinding uses
   * for its code view.
   */
  @NonNull
  public final OneTimePasswordView codeView;

  private OneTimePasswordBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button button, @NonNull final OneTimePasswordView codeView) {
    this.rootView = rootView;
    this.button = button;
    this.codeView = codeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneTimePasswordBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches here; the parent, if any, only shapes the root's layout params.
    final View root = inflater.inflate(LayoutIds.oneTimePassword, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, as addView is called on it.
      parent.addView(root);
    }
    return OneTimePasswordBinding.bind(root);
  }

  @NonNull
  public static OneTimePasswordBinding bind(@NonNull final View rootView) {
    // Each required view is looked up in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The button is checked before the code view, so if both are absent the message names
      // ResourceIds.actionButton.
      id = ResourceIds.actionButton;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.oneTimePassword;
      OneTimePasswordView codeView = rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      return new OneTimePasswordBinding((ConstraintLayout) rootView, button, codeView);
    }
    // Maps the failing ID to its readable resource name for the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
