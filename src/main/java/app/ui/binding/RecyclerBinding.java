/*
 * Binds the recycler layout, whose root view is itself a RecyclerView. getRoot and the
 * recyclerView field both return that one instance, and bind performs no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;
import androidx.viewbinding.ViewBinding;

/**
 * A ViewBinding for [LayoutIds.recycler]
 */
public final class RecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerBinding(@NonNull final RecyclerView root,
      @NonNull final RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    final View root = inflater.inflate(LayoutIds.recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // A null root fails here with a named exception rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the list, so the cast throws ClassCastException when the layout's root is
    // not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    // The cast reference and the original root are the same object, so the two fields cannot
    // differ.
    return new RecyclerBinding((RecyclerView) rootView, recyclerView);
  }
}
