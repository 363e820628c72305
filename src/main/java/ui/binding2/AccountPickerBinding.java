/*
 * Wraps the account picker layout, whose root view is itself an AccountPickerView, so getRoot and
 * the picker field return the same object. The inflate method creates the view without attaching
 * it, adds it to the parent only when asked, and then calls bind. The bind method finds no
 * children: it rejects null and casts the root.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.chat.di.LayoutIds;
import ge.bog.designsystem.components.accountpicker.AccountPickerView;

/**
 * View binding for app.chat.di.LayoutIds#accountPicker.
 */
public final class AccountPickerBinding implements ViewBinding {
  @NonNull
  private final AccountPickerView root;

  @NonNull
  public final AccountPickerView picker;

  private AccountPickerBinding(@NonNull AccountPickerView root, @NonNull AccountPickerView picker) {
    this.root = root;
    this.picker = picker;
  }

  @Override
  @NonNull
  public AccountPickerView getRoot() {
    return root;
  }

  @NonNull
  public static AccountPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the addView call below is the
    // only place it joins the parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(LayoutIds.accountPicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPickerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    AccountPickerView picker = (AccountPickerView) rootView;

    return new AccountPickerBinding((AccountPickerView) rootView, picker);
  }
}
