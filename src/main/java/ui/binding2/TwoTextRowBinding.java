/*
 * Binds a row whose root is a LinearLayout, with title and subtitle text views found under
 * ViewResIds.title and ViewResIds.subtitle. It uses the same two ids as TextIconRowBinding but
 * performs no icon lookup. bind returns only when both views exist, and otherwise throws a
 * NullPointerException naming the first one that is missing.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

public final class TwoTextRowBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    private TwoTextRowBinding(LinearLayout root, AppCompatTextView titleText,
            AppCompatTextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TwoTextRowBinding bind(View rootView) {
        int id;
        // If the title is absent, the break happens before the subtitle is searched, so the
        // message always names the title resource in that case.
        missingId: {
            id = ViewResIds.title;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewResIds.subtitle;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root cast runs last, so a wrong root type shows up as ClassCastException only
            // once both texts are found.
            return new TwoTextRowBinding((LinearLayout) rootView, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TwoTextRowBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true the view is attached by addView before binding, so root must
        // be non-null.
        View view = inflater.inflate(LayoutIds.twoTextRow, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
