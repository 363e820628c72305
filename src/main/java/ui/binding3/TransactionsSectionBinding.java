/*
 * Wraps an already inflated view and holds typed references to seven of its descendants, found by
 * id once in bind. bind checks the ids one at a time in a fixed order and stops at the first
 * absent one, throwing a NullPointerException that names its resource. When all seven are found,
 * it casts the root to LinearLayout and returns the binding.
 */
package ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import res.R;

/**
 * Binding for the dashboard's last-operations section included in accounts_screen: a header with
 * the "all" button, the list and its "see all" button inside the skeleton loader, whose empty page
 * holds a message and a retry button. Only reached through bind on an existing view.
 */
public final class TransactionsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound by the screen through ButtonTextBinding (a button and its text).
   */
  @NonNull
  public final LinearLayout transactionsHeader;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final RecyclerView transactionsList;

  @NonNull
  public final FrameLayout transactionsSeeAllButtonContainer;

  @NonNull
  public final Button seeAllButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Button retryButton;

  /**
   * Private, so instances come only from bind, which sets every field to a view it has found.
   */
  private TransactionsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout transactionsHeader, @NonNull SkeletonLoaderView skeletonLoader,
      @NonNull RecyclerView transactionsList, @NonNull FrameLayout transactionsSeeAllButtonContainer,
      @NonNull Button seeAllButton, @NonNull AppCompatTextView title, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.transactionsHeader = transactionsHeader;
    this.skeletonLoader = skeletonLoader;
    this.transactionsList = transactionsList;
    this.transactionsSeeAllButtonContainer = transactionsSeeAllButtonContainer;
    this.seeAllButton = seeAllButton;
    this.title = title;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsSectionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below.
    missingId: {
      // ViewBindings.findChildViewById searches the subtrees of the root's children, not the root
      // itself, and returns the first match in child order.
      id = R.id.transactionsHeader;
      LinearLayout transactionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (transactionsHeader == null) {
        break missingId;
      }

      id = R.id.skeletonLoader;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      id = R.id.transactionsList;
      RecyclerView transactionsList = ViewBindings.findChildViewById(rootView, id);
      if (transactionsList == null) {
        break missingId;
      }

      id = R.id.transactionsSeeAllButtonContainer;
      FrameLayout transactionsSeeAllButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionsSeeAllButtonContainer == null) {
        break missingId;
      }

      id = R.id.seeAllButton;
      Button seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      // title is a generic id, so if a child subtree earlier in the section held another view with
      // this id, that view would be bound instead.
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

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TransactionsSectionBinding((LinearLayout) rootView, transactionsHeader,
          skeletonLoader, transactionsList, transactionsSeeAllButtonContainer, seeAllButton, title,
          retryButton);
    }
    // For example, with no seeAllButton in the layout, the first four lookups pass and id is still
    // R.id.seeAllButton. The message then ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
