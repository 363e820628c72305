package ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.shared.ui.widget.SkeletonLoaderView;

import res.R;

/**
 * Binding for the dashboard's documents-to-sign section included in accounts_screen: a header with
 * the "all" button, the list of signing tabs inside its skeleton loader, and an error line. Like
 * the other section bindings it is only reached through bind on an existing view.
 */
public final class SigningDocumentsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound by the screen through ButtonTextBinding (a button and its text).
   */
  @NonNull
  public final LinearLayout allSigningHeader;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final RecyclerView signingDocumentsList;

  @NonNull
  public final AppCompatTextView errorState;

  private SigningDocumentsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allSigningHeader, @NonNull SkeletonLoaderView skeletonLoader,
      @NonNull RecyclerView signingDocumentsList, @NonNull AppCompatTextView errorState) {
    this.rootView = rootView;
    this.allSigningHeader = allSigningHeader;
    this.skeletonLoader = skeletonLoader;
    this.signingDocumentsList = signingDocumentsList;
    this.errorState = errorState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigningDocumentsSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allSigningHeader;
      LinearLayout allSigningHeader = ViewBindings.findChildViewById(rootView, id);
      if (allSigningHeader == null) {
        break missingId;
      }

      id = R.id.skeletonLoader;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      id = R.id.signingDocumentsList;
      RecyclerView signingDocumentsList = ViewBindings.findChildViewById(rootView, id);
      if (signingDocumentsList == null) {
        break missingId;
      }

      id = R.id.errorState;
      AppCompatTextView errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      return new SigningDocumentsSectionBinding((LinearLayout) rootView, allSigningHeader,
          skeletonLoader, signingDocumentsList, errorState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
