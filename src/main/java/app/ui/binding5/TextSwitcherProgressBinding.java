/*
 * Collects the eight children of the text-switcher progress layout under a LinearLayout root. They
 * are a title, a subtitle, a value switcher with a value text, a progress bar, a status text with
 * a status switcher, and a footer text. inflate builds the layout and passes it to bind, which
 * fetches the children in that order and returns a binding only when every lookup succeeds.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextSwitcherProgressBinding implements ViewBinding {
    public final TextView footerText;
    public final ProgressBar progress;
    public final TextView statusText;
    /**
     * statusSwitcher and valueSwitcher are TextSwitchers fetched by their own ids, separately from
     * statusText and valueText.
     */
    public final TextSwitcher statusSwitcher;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    public final TextSwitcher valueSwitcher;
    private final LinearLayout root;

    /**
     * Five TextViews and two TextSwitchers share types here, so the argument order must match the
     * new call in bind. Otherwise views end up in the wrong fields without any compile error.
     */
    private TextSwitcherProgressBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextSwitcher textSwitcher, TextView textView3, ProgressBar progressBar, TextView textView4, TextSwitcher textSwitcher2, TextView textView5) {
        this.root = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueSwitcher = textSwitcher;
        this.valueText = textView3;
        this.progress = progressBar;
        this.statusText = textView4;
        this.statusSwitcher = textSwitcher2;
        this.footerText = textView5;
    }

    /**
     * Worked case: if titleText, subtitleText and valueSwitcher are found but valueText is not, i
     * is ViewIds.valueText at the throw. progress, statusText, statusSwitcher and footerText are
     * then never searched.
     */
    public static TextSwitcherProgressBinding bind(View view) {
        int i = ViewIds.titleText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds.subtitleText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = ViewIds.valueSwitcher;
                TextSwitcher textSwitcher = (TextSwitcher) ViewBindings.findChildViewById(view, i);
                if (textSwitcher != null) {
                    i = ViewIds.valueText;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = ViewIds.progress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                        if (progressBar != null) {
                            i = ViewIds.statusText;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView4 != null) {
                                i = ViewIds.statusSwitcher;
                                TextSwitcher textSwitcher2 = (TextSwitcher) ViewBindings.findChildViewById(view, i);
                                if (textSwitcher2 != null) {
                                    i = ViewIds.footerText;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView5 != null) {
                                        // The cast to LinearLayout makes bind fail with
                                        // ClassCastException for any other root type.
                                        return new TextSwitcherProgressBinding((LinearLayout) view, textView, textView2, textSwitcher, textView3, progressBar, textView4, textSwitcher2, textView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TextSwitcherProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params even though the view is not attached yet.
        View inflate = layoutInflater.inflate(LayoutIds.textSwitcherProgress, viewGroup, false);
        // The view is attached only when z is true; otherwise the caller owns adding it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }
}
