/*
 * Gives typed access to a layout that holds a fragment container, an image, a title, a subtitle
 * and three Button views. Callers either call inflate, which builds LayoutIds.actionButtons and
 * passes the root to bind, or call bind on a root they already have. bind looks up the seven
 * children by id in a fixed order and builds the binding only when all are found. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.buttons.Button;

public final class ActionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  private ActionButtonsBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView container, @NonNull Button primaryButton,
      @NonNull AppCompatImageView icon, @NonNull Button secondaryButton,
      @NonNull Button tertiaryButton, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.root = root;
    this.container = container;
    this.primaryButton = primaryButton;
    this.icon = icon;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root itself. A non-null parent
    // only supplies layout params here, and attaching happens separately below.
    View root = inflater.inflate(LayoutIds.actionButtons, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before calling findViewById, so after a break id holds exactly the id
    // that failed. The checks run in field order, so only the first missing view is reported even
    // if several are absent.
    missingId: {
      id = ResourceIds.fragmentContainer;
      FragmentContainerView container = (FragmentContainerView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.actionPrimaryButton;
      Button primaryButton = (Button) rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.actionIcon;
      AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.actionSecondaryButton;
      Button secondaryButton = (Button) rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.actionTertiaryButton;
      Button tertiaryButton = (Button) rootView.findViewById(id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = ResourceIds.actionTitle;
      AppCompatTextView titleText = (AppCompatTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.actionSubtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other class throws
      // ClassCastException here. Each child cast above likewise fails if the view found under an
      // id has a different class.
      return new ActionButtonsBinding((ConstraintLayout) rootView, container, primaryButton, icon,
          secondaryButton, tertiaryButton, titleText, subtitleText);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
