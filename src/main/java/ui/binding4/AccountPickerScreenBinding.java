/*
 * Binds the account picker screen layout, whose root is a FrameLayout, to typed fields for a
 * picker, a reveal button, two inputs, an included panel and a scroll view. inflate builds the
 * view tree and hands its root to bind. bind looks up each child in a fixed order and stops at the
 * first one that is absent, reporting that child's resource name in a NullPointerException. The
 * included panel is wrapped in its own InlineFeedbackBinding instead of being stored as a raw
 * view, so callers reach its children through that nested binding.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.ui.shimmer.InlineFeedbackBinding;
import ge.bog.designsystem.components.accountpicker.AccountPickerView;
import ge.bog.designsystem.components.input.Input;
import ge.bog.shared.ui.widget.RevealScrollButton;

import resources.IdResources;
import resources.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountPickerScreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final AccountPickerView accountPicker;

    @NonNull
    public final RevealScrollButton revealButton;

    @NonNull
    public final Input firstInput;

    @NonNull
    public final Input secondInput;

    /**
     * Nested binding built from the included layout's root view; the children inside the include
     * are reached through this object, not through fields of this class.
     */
    @NonNull
    public final InlineFeedbackBinding includedPanel;

    @NonNull
    public final NestedScrollView scrollView;

    private AccountPickerScreenBinding(@NonNull FrameLayout rootView,
                                       @NonNull AccountPickerView accountPicker,
                                       @NonNull RevealScrollButton revealButton, @NonNull Input firstInput,
                                       @NonNull Input secondInput,
                                       @NonNull InlineFeedbackBinding includedPanel,
                                       @NonNull NestedScrollView scrollView) {
        this.root = rootView;
        this.accountPicker = accountPicker;
        this.revealButton = revealButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.includedPanel = includedPanel;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccountPickerScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned view is the FrameLayout root rather than parent;
        // addView below attaches it only when asked.
        View root = inflater.inflate(LayoutIds.account_picker_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountPickerScreenBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below, with id holding that view's id.
        int id;
        missingId: {
            id = IdResources.account_picker;
            AccountPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
            if (accountPicker == null) {
                break missingId;
            }

            id = IdResources.reveal_button;
            RevealScrollButton revealButton = ViewBindings.findChildViewById(rootView, id);
            if (revealButton == null) {
                break missingId;
            }

            id = IdResources.first_input;
            Input firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = IdResources.second_input;
            Input secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = IdResources.included_panel;
            // Found as a plain View because only the include's root is needed here; the nested
            // binding on the next step resolves what lies inside it.
            View includedPanel = ViewBindings.findChildViewById(rootView, id);
            if (includedPanel == null) {
                break missingId;
            }

            // id is not changed for this call, so this nested bind is outside the missing-id
            // message of this method; only the lookup above it is reported there.
            InlineFeedbackBinding includedPanel_ = InlineFeedbackBinding.bind(includedPanel);
            id = IdResources.form_scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed, so every field is non-null; a root that
            // is not a FrameLayout still fails on the cast with ClassCastException.
            return new AccountPickerScreenBinding((FrameLayout) rootView, accountPicker,
                    revealButton, firstInput, secondInput, includedPanel_, scrollView);
        }
        // Example: if first_input is absent, the block exits with id equal to
        // IdResources.first_input, and getResourceName turns it into a package:type/entry name
        // that ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
