/*
 * Wraps a RelativeLayout with no bound children, serving only as a typed holder for the root.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutBinding implements ViewBinding {
    private final RelativeLayout root;

    private RelativeLayoutBinding(RelativeLayout root) {
        this.root = root;
    }

    public static RelativeLayoutBinding bind(View view) {
        // Checked explicitly because casting null succeeds in Java and would store a null root.
        if (view == null) throw new NullPointerException("rootView");
        return new RelativeLayoutBinding((RelativeLayout) view);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
