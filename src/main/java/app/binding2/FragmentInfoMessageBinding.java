/*
 * Links the information message sheet layout to code: inflate builds the tree, optionally adds the
 * root to parent, and passes it to bind. bind fetches the page description and then the close
 * button by id and returns them, with the LinearLayout root, in a holder of final fields. The
 * sheet's code fills the description and listens on the button through those fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;

/**
 * Binding for fragment_info_message: the information message sheet's page description and its
 * close button.
 */
public final class FragmentInfoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageDescriptionView pageDescription;

  @NonNull
  public final Button closeButton;

  private FragmentInfoMessageBinding(@NonNull LinearLayout rootView,
      @NonNull PageDescriptionView pageDescription, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.pageDescription = pageDescription;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // leaving the attach decision to attachToParent.
    View root = inflater.inflate(R.layout.fragment_info_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go pageDescription, then closeButton; id holds the one in progress, so a break
    // reports the first absent child.
    missingId: {
      id = R.id.pageDescription;
      PageDescriptionView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentInfoMessageBinding((LinearLayout) rootView, pageDescription, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
