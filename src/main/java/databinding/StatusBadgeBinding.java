/*
 * Wraps an inflated ds_toast_notification view and exposes its six required children as typed
 * fields. inflate creates a detached view and hands it to bind, which looks the children up in a
 * fixed order and throws on the first one missing, so a binding exists only when all six were
 * found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.statusbadge.StatusBadgeView;

/**
 * Binding for R.layout.ds_toast_notification, the content of a toast notification: its status
 * badge or illustration, title (ibanNumber), description, close icon and apply button.
 */
public final class StatusBadgeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StatusBadgeView statusBadge;

    @NonNull
    public final LottieAnimationView toastIllustration;

    /**
     * Holds the view with ID toastTitle; the field name does not follow the ID.
     */
    @NonNull
    public final AppCompatTextView ibanNumber;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final Button applyButton;

    private StatusBadgeBinding(@NonNull LinearLayout rootView, @NonNull StatusBadgeView statusBadge,
            @NonNull LottieAnimationView toastIllustration, @NonNull AppCompatTextView ibanNumber,
            @NonNull AppCompatTextView description, @NonNull AppCompatImageView closeButton,
            @NonNull Button applyButton) {
        this.rootView = rootView;
        this.statusBadge = statusBadge;
        this.toastIllustration = toastIllustration;
        this.ibanNumber = ibanNumber;
        this.description = description;
        this.closeButton = closeButton;
        this.applyButton = applyButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is never
        // attached; the caller must add getRoot() to a view hierarchy itself.
        return bind(inflater.inflate(R.layout.ds_toast_notification, null, false));
    }

    @NonNull
    public static StatusBadgeBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception names the first absent view: a layout
        // with a badge but no illustration reports toastIllustration.
        int id;
        missingId: {
            id = R.id.toastStatusBadge;
            // The badge and the illustration are both required; bind fails if either ID is absent
            // from the layout.
            StatusBadgeView statusBadge = ViewBindings.findChildViewById(rootView, id);
            if (statusBadge == null) {
                break missingId;
            }

            id = R.id.toastIllustration;
            LottieAnimationView toastIllustration = ViewBindings.findChildViewById(rootView, id);
            if (toastIllustration == null) {
                break missingId;
            }

            id = R.id.toastTitle;
            AppCompatTextView ibanNumber = ViewBindings.findChildViewById(rootView, id);
            if (ibanNumber == null) {
                break missingId;
            }

            id = R.id.toastDescription;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.toastCloseButton;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.toastApplyButton;
            Button applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type fails at this cast after all lookups
            // succeed.
            return new StatusBadgeBinding((LinearLayout) rootView, statusBadge, toastIllustration,
                    ibanNumber, description, closeButton, applyButton);
        }
        // getResourceName turns the numeric ID into its package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
