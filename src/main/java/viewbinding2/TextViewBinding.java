/*
 * Binds the text_view layout, whose root is itself an AppCompatTextView, so there is no child
 * lookup.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import res.R;

import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView root;

    @NonNull
    public final AppCompatTextView textView;

    private TextViewBinding(@NonNull AppCompatTextView rootView,
                            @NonNull AppCompatTextView textView) {
        this.root = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return root;
    }

    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // The null check is the only validation; a root of another type fails at the casts below
        // with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // textView and root refer to the same view object, since there are no children to search.
        AppCompatTextView textView = (AppCompatTextView) rootView;

        return new TextViewBinding((AppCompatTextView) rootView, textView);
    }
}
