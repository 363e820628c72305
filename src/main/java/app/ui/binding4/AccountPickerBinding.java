/*
 * Holds typed references to the root LinearLayout of the account picker layout and to eight views
 * inside it, so callers reach them without repeated id lookups. inflate builds the view tree and
 * passes its root to bind. bind looks each view up by id in a fixed order and either returns a
 * fully populated instance or throws naming the first id it could not find. The constructor is
 * private, so bind is the only way an instance is made, and every field is final.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;
import ge.bog.designsystem.components.accountpicker.AccountPickerView;
import ge.bog.designsystem.components.actioncard.ActionCardView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.input.Input;

public final class AccountPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountPickerView accountPicker;

  @NonNull
  public final FixedButtonView fixedButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Input input;

  @NonNull
  public final AccountPickerView secondaryAccountPicker;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from the view with id pickerActionCard, not actionCard, so renaming either id in the
   * layout must be matched in bind.
   */
  @NonNull
  public final ActionCardView actionCard;

  private AccountPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AccountPickerView accountPicker, @NonNull FixedButtonView fixedButton,
      @NonNull LinearLayout container, @NonNull Input input,
      @NonNull AccountPickerView secondaryAccountPicker, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull ActionCardView actionCard) {
    this.rootView = rootView;
    this.accountPicker = accountPicker;
    this.fixedButton = fixedButton;
    this.container = container;
    this.input = input;
    this.secondaryAccountPicker = secondaryAccountPicker;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.actionCard = actionCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply matching layout params, while
    // attaching is done separately below. Inflating with attach set to true would return the
    // parent instead, and bind would then search the wrong tree. When attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.account_picker_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPickerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id still holding that lookup's id, so the code
    // after the block runs only on failure and a successful pass always returns from inside.
    missingId: {
      id = R.id.accountPicker;
      AccountPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountPicker == null) {
        break missingId;
      }

      id = R.id.fixedButton;
      FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
      if (fixedButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.input;
      Input input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.secondaryAccountPicker;
      AccountPickerView secondaryAccountPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAccountPicker == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.pickerActionCard;
      ActionCardView actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      // The root is cast, not looked up, so binding a root that is not a LinearLayout fails with
      // ClassCastException even when all eight views exist.
      return new AccountPickerBinding((LinearLayout) rootView, accountPicker, fixedButton,
          container, input, secondaryAccountPicker, recyclerView, scrollView, actionCard);
    }
    // For example, if fixedButton is absent the break leaves id as R.id.fixedButton, and the
    // message ends with its full resource name, of the form package:id/fixedButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
