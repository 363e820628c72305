/*
 * Wraps a section's message text and retry button, bound from an already inflated view such as the
 * emptyState child of application_types. bind checks title first and then retryButton, and throws
 * with the resource name of the first one missing.
 */
package ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.buttons.Button;

/**
 * Binding for an empty/error state with a message and a retry button (the emptyState section of
 * application_types). It offers only bind, for the section inside its parent layout.
 */
public final class EmptyStateRetryBinding implements ViewBinding {
  /**
   * The root is kept as a plain View, so bind accepts whatever view type roots the section, with
   * no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Button retryButton;

  private EmptyStateRetryBinding(@NonNull View rootView, @NonNull AppCompatTextView title,
      @NonNull Button retryButton) {
    this.rootView = rootView;
    this.title = title;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateRetryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on break the error names the view that was not found.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new EmptyStateRetryBinding(rootView, title, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
