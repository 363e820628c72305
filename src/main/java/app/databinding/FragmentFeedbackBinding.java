/*
 * Looks up the feedback form's views once and holds them as typed fields. inflate builds the
 * layout and passes its root to bind, which finds each required child by id and fails with the
 * name of the first one missing; the root itself must be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feedback2.RatingView;
import ge.bog.businessbank.R;
import ge.bog.designsystem.components.buttons.Button;

/**
 * Binding for R.layout.fragment_feedback, the feedback form: the stars, the comment, its length
 * label and the submit button.
 */
public final class FragmentFeedbackBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RatingView ratingView;

    @NonNull
    public final AppCompatEditText commentInput;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final Button submitButton;

    private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull RatingView ratingView,
            @NonNull AppCompatEditText commentInput, @NonNull TextView labelText,
            @NonNull Button submitButton) {
        this.rootView = rootView;
        this.ratingView = ratingView;
        this.commentInput = commentInput;
        this.labelText = labelText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout's own root; with attachToParent
        // true, the parent must not be null.
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View rootView) {
        int id = R.id.ratingView;
        // Each lookup sets id first, so leaving the block early keeps the id of the view that was
        // not found.
        missing: {
            RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
            if (ratingView == null) break missing;
            id = R.id.commentInput;
            AppCompatEditText commentInput = ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) break missing;
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missing;
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) break missing;
            // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentFeedbackBinding((LinearLayout) rootView, ratingView, commentInput,
                    labelText, submitButton);
        }
        // Reached only by breaking out of the block; the resource name turns the numeric id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
