/*
 * Gathers the twenty-five child views of the currency-select layout into one object whose root is
 * the parent ViewGroup, not a view created for it. inflate adds the layout's contents directly
 * into a non-null parent and then calls bind on that parent, so the parent must already be the
 * container the caller wants these views in. bind searches the given view for every id in one
 * fixed order and returns a binding only if all are present; otherwise it throws, naming the first
 * absent id. All view fields are public and final, so each is set once at construction and only
 * read afterwards.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.currencyButton.CurrencySelectItem;
import ge.bog.designsystem.components.input.BogEditText;
import ge.bog.designsystem.components.layersandshadows.LayerView;

/**
 * The fields are declared in a different order from the constructor's parameters; the parameters
 * follow the lookup order in bind, so use those two as the reference when adding a view.
 */
public final class CurrencySelectBinding implements ViewBinding {
    public final Button actionButton;
    public final FrameLayout checkboxContainer;
    public final CheckboxView checkbox;
    public final AppCompatImageView endIcon;
    public final View divider;
    public final FrameLayout frame;
    public final FrameLayout inputContainer;
    public final BogEditText input;
    public final AppCompatImageView leadingIcon;
    public final FrameLayout leftContainer;
    public final LayerView layer;
    public final FrameLayout rightContainer;
    public final AppCompatImageView rowIcon;
    public final TextView rowSubtitle;
    public final TextView rowTitle;
    public final Space spacer;
    public final LayerView shadowLayer;
    public final AppCompatImageView summaryIcon;
    public final TextView summaryTitle;
    public final AppCompatImageView trailingIcon;
    /**
     * root is the view passed to bind. Through inflate that is the caller's parent ViewGroup, not
     * a view inflated from the layout.
     */
    private final View root;
    /**
     * summaryContainer is filled from the view with id ViewIds.progress, not from an id that
     * matches its own name.
     */
    public final FrameLayout summaryContainer;
    public final TextView helperText;
    public final LinearLayout row;
    /**
     * summaryTitle and summaryIcon are looked up from the root like every other view, not from
     * within summary.
     */
    public final ConstraintLayout summary;
    /**
     * Holds the CurrencySelectItem found under ViewIds.currencySelect. LayoutIds.currencySelect,
     * used by inflate, is a separate layout id.
     */
    public final CurrencySelectItem currencySelect;

    /**
     * Six FrameLayouts, five AppCompatImageViews and four TextViews pass through this signature.
     * Swapping two arguments of the same type still compiles but silently stores views in the
     * wrong fields, so the arguments must stay in the same order as in the new call in bind.
     */
    private CurrencySelectBinding(View view, Button button, FrameLayout frameLayout, FrameLayout frameLayout2, CurrencySelectItem currencySelectItem, View view2, FrameLayout frameLayout3, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayout linearLayout, TextView textView, AppCompatImageView appCompatImageView3, Space space, TextView textView2, CheckboxView checkboxView, FrameLayout frameLayout4, LayerView layerView, TextView textView3, ConstraintLayout constraintLayout, TextView textView4, FrameLayout frameLayout5, AppCompatImageView appCompatImageView4, LayerView layerView2, BogEditText bogEditText, FrameLayout frameLayout6, AppCompatImageView appCompatImageView5) {
        this.root = view;
        this.actionButton = button;
        this.leftContainer = frameLayout;
        this.rightContainer = frameLayout2;
        this.currencySelect = currencySelectItem;
        this.divider = view2;
        this.frame = frameLayout3;
        this.leadingIcon = appCompatImageView;
        this.trailingIcon = appCompatImageView2;
        this.row = linearLayout;
        this.rowTitle = textView;
        this.rowIcon = appCompatImageView3;
        this.spacer = space;
        this.rowSubtitle = textView2;
        this.checkbox = checkboxView;
        this.checkboxContainer = frameLayout4;
        this.layer = layerView;
        this.helperText = textView3;
        this.summary = constraintLayout;
        this.summaryTitle = textView4;
        this.summaryContainer = frameLayout5;
        this.summaryIcon = appCompatImageView4;
        this.shadowLayer = layerView2;
        this.input = bogEditText;
        this.inputContainer = frameLayout6;
        this.endIcon = appCompatImageView5;
    }

    /**
     * Each lookup is guarded by a null check nested inside the previous one, so the chain stops at
     * the first absent id. That id, still held in i, is the one reported. For example, with
     * actionButton present but leftContainer absent, i is ViewIds.leftContainer when control
     * reaches the throw, and the later ids are never searched.
     */
    public static CurrencySelectBinding bind(View view) {
        int i = ViewIds.actionButton;
        // Each cast assumes the layout declares that view type for the id. A type mismatch throws
        // ClassCastException at the cast instead of reaching the missing-view throw.
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = ViewIds.leftContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = ViewIds.rightContainer;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout2 != null) {
                    i = ViewIds.currencySelect;
                    CurrencySelectItem currencySelectItem = (CurrencySelectItem) ViewBindings.findChildViewById(view, i);
                    if (currencySelectItem != null) {
                        i = ViewIds.divider;
                        // No cast is needed here because the divider field accepts any View.
                        View view2 = ViewBindings.findChildViewById(view, i);
                        if (view2 != null) {
                            i = ViewIds.frame;
                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (frameLayout3 != null) {
                                i = ViewIds.leadingIcon;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                if (appCompatImageView != null) {
                                    i = ViewIds.trailingIcon;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                    if (appCompatImageView2 != null) {
                                        i = ViewIds.row;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout != null) {
                                            // The view found under ViewIds.label is stored as
                                            // rowTitle.
                                            i = ViewIds.label;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView != null) {
                                                i = ViewIds.rowIcon;
                                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                if (appCompatImageView3 != null) {
                                                    i = ViewIds.spacer;
                                                    Space space = (Space) ViewBindings.findChildViewById(view, i);
                                                    if (space != null) {
                                                        i = ViewIds.hint;
                                                        // The view found under ViewIds.hint is stored as
                                                        // rowSubtitle.
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView2 != null) {
                                                            i = ViewIds.checkbox;
                                                            CheckboxView checkboxView = (CheckboxView) ViewBindings.findChildViewById(view, i);
                                                            if (checkboxView != null) {
                                                                i = ViewIds.checkboxContainer;
                                                                FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                if (frameLayout4 != null) {
                                                                    i = ViewIds.layer;
                                                                    LayerView layerView = (LayerView) ViewBindings.findChildViewById(view, i);
                                                                    if (layerView != null) {
                                                                        i = ViewIds.helperText;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView3 != null) {
                                                                            i = ViewIds.summary;
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (constraintLayout != null) {
                                                                                i = ViewIds.summaryTitle;
                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView4 != null) {
                                                                                    i = ViewIds.progress;
                                                                                    // ViewIds.progress identifies the FrameLayout stored
                                                                                    // as summaryContainer, so the view under that id
                                                                                    // must be a FrameLayout.
                                                                                    FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                                    if (frameLayout5 != null) {
                                                                                        i = ViewIds.summaryIcon;
                                                                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                                        if (appCompatImageView4 != null) {
                                                                                            i = ViewIds.shadowLayer;
                                                                                            LayerView layerView2 = (LayerView) ViewBindings.findChildViewById(view, i);
                                                                                            if (layerView2 != null) {
                                                                                                i = ViewIds.input;
                                                                                                BogEditText bogEditText = (BogEditText) ViewBindings.findChildViewById(view, i);
                                                                                                if (bogEditText != null) {
                                                                                                    i = ViewIds.inputContainer;
                                                                                                    FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                                                    if (frameLayout6 != null) {
                                                                                                        i = ViewIds.endIcon;
                                                                                                        // endIcon is the last lookup, so its absence is
                                                                                                        // reported only when all 24 earlier views were
                                                                                                        // found.
                                                                                                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (appCompatImageView5 != null) {
                                                                                                            // The root is passed on as the plain view with no
                                                                                                            // cast, so no root-type check can fail here.
                                                                                                            return new CurrencySelectBinding(view, button, frameLayout, frameLayout2, currencySelectItem, view2, frameLayout3, appCompatImageView, appCompatImageView2, linearLayout, textView, appCompatImageView3, space, textView2, checkboxView, frameLayout4, layerView, textView3, constraintLayout, textView4, frameLayout5, appCompatImageView4, layerView2, bogEditText, frameLayout6, appCompatImageView5);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message, and it runs
        // only on this failure path. If the id has no resource name, getResourceName throws
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * This inflate has no attach flag. The parent is required and always receives the layout's
     * views.
     */
    public static CurrencySelectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate adds the inflated content to viewGroup, so the views become
            // part of the parent and are found by binding the parent itself.
            layoutInflater.inflate(LayoutIds.currencySelect, viewGroup);
            return bind(viewGroup);
        }
        // Nothing is inflated when the parent is null.
        throw new NullPointerException("parent");
    }

    @Override // ViewBinding
    public View getRoot() {
        // Returns the parent that inflate used, or whatever view bind was called with.
        return this.root;
    }
}
