/*
 * Wraps the feedback banner's content: inflate builds the layout, adds it to the given parent and
 * binds it, while bind can also be used on an existing root. bind checks eight child views in a
 * fixed order and returns a binding only when all are present; the first one missing ends the
 * search and is reported by its resource name. The exposed views are final, so a binding always
 * refers to the views found at bind time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.buttons.Button;

/**
 * Binding for R.layout.ds_feedback, the content of the Feedback banner: its icon switcher, title,
 * description, the two buttons and the close icon.
 */
public final class FeedbackBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewSwitcher switcher;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView feedbackTitle;

    @NonNull
    public final TextView feedbackDescription;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final Button feedbackPrimaryButton;

    @NonNull
    public final Button feedbackTextButton;

    @NonNull
    public final ImageView feedbackClose;

    private FeedbackBinding(@NonNull LinearLayout rootView, @NonNull ViewSwitcher switcher,
            @NonNull ImageView secondIcon, @NonNull TextView feedbackTitle,
            @NonNull TextView feedbackDescription, @NonNull LinearLayout buttonContainer,
            @NonNull Button feedbackPrimaryButton, @NonNull Button feedbackTextButton,
            @NonNull ImageView feedbackClose) {
        this.rootView = rootView;
        this.switcher = switcher;
        this.secondIcon = secondIcon;
        this.feedbackTitle = feedbackTitle;
        this.feedbackDescription = feedbackDescription;
        this.buttonContainer = buttonContainer;
        this.feedbackPrimaryButton = feedbackPrimaryButton;
        this.feedbackTextButton = feedbackTextButton;
        this.feedbackClose = feedbackClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the content and attaches it to [parent]. */
    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with the parent but attachToRoot false lets the parent build layout params
        // from the root's attributes; the explicit addView then attaches it, so parent must not be
        // null.
        View root = inflater.inflate(R.layout.ds_feedback, parent, false);
        parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so on a break it holds the id that failed; if
        // feedbackTitle is absent, for example, the search stops after switcher and secondIcon and
        // the error names R.id.feedbackTitle.
        int id = R.id.switcher;
        missing: {
            ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
            if (switcher == null) break missing;
            id = R.id.secondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) break missing;
            id = R.id.feedbackTitle;
            TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTitle == null) break missing;
            id = R.id.feedbackDescription;
            TextView feedbackDescription = ViewBindings.findChildViewById(rootView, id);
            if (feedbackDescription == null) break missing;
            id = R.id.buttonContainer;
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) break missing;
            id = R.id.feedbackPrimaryButton;
            // findChildViewById casts to the declared type, so a view with this id of another
            // class throws ClassCastException here rather than counting as missing.
            Button feedbackPrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (feedbackPrimaryButton == null) break missing;
            id = R.id.feedbackTextButton;
            Button feedbackTextButton = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTextButton == null) break missing;
            id = R.id.feedbackClose;
            ImageView feedbackClose = ViewBindings.findChildViewById(rootView, id);
            if (feedbackClose == null) break missing;
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FeedbackBinding((LinearLayout) rootView, switcher, secondIcon, feedbackTitle,
                    feedbackDescription, buttonContainer, feedbackPrimaryButton, feedbackTextButton,
                    feedbackClose);
        }
        // Only reached by a break; getResourceName turns the failing id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
