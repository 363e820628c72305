/*
 * Collects style ids, plus two dimension ids, for the package's code, each set from the app's
 * generated R. Style ids are applied when a view is built or, for text appearances, through
 * TextViewCompat.setTextAppearance. Many entries come in Enabled and Disabled or Active and
 * Inactive variants, each half a separate style, so a change of state means applying the other id.
 */
package app.resources;

/**
 * Resource ids (style) used by the code of this package, as constants of the generated R.
 */
public final class DefaultValues {

    /**
     * Never instantiated; the class only exposes static ids.
     */
    private DefaultValues() {
    }

    /**
     * The uppercase fields are ordinary style ids like the rest; their case comes from the
     * resource names.
     */
    public static final int BOTTOM_SHEET_STYLE = ge.bog.businessbank.R.style.BOTTOM_SHEET_STYLE;
    public static final int ButtonText = ge.bog.businessbank.R.style.ButtonText;
    public static final int DEFAULT = ge.bog.businessbank.R.style.DEFAULT;
    public static final int OVAL_ICON = ge.bog.businessbank.R.style.OVAL_ICON;
    /**
     * Critical and Disabled variants of the primary button text are separate style ids; the
     * secondary button text has Accent and Disabled variants.
     */
    public static final int PrimaryButtonText_Critical = ge.bog.businessbank.R.style.PrimaryButtonText_Critical;
    public static final int PrimaryButtonText_Disabled = ge.bog.businessbank.R.style.PrimaryButtonText_Disabled;
    public static final int SELECTED = ge.bog.businessbank.R.style.SELECTED;
    public static final int SecondaryButtonText_Accent = ge.bog.businessbank.R.style.SecondaryButtonText_Accent;
    public static final int SecondaryButtonText_Disabled = ge.bog.businessbank.R.style.SecondaryButtonText_Disabled;
    public static final int activeTextAppearance = ge.bog.businessbank.R.style.activeTextAppearance;
    /**
     * amountTextActive and amountTextInactive are distinct styles, apart from amountTextAppearance
     * and disabledAmountTextAppearance further down.
     */
    public static final int amountTextActive = ge.bog.businessbank.R.style.amountTextActive;
    public static final int amountTextAppearance = ge.bog.businessbank.R.style.amountTextAppearance;
    public static final int amountTextInactive = ge.bog.businessbank.R.style.amountTextInactive;
    /**
     * barMaxWidth and barMinWidth are dimension ids, not styles; read them with
     * Resources.getDimensionPixelSize or getDimension.
     */
    public static final int barMaxWidth = ge.bog.businessbank.R.dimen.barMaxWidth;
    public static final int barMinWidth = ge.bog.businessbank.R.dimen.barMinWidth;
    /**
     * Enabled and disabled text styles are kept as separate ids for the base, default,
     * icon-button, icon-tint, icon-text, primary-button and text-button texts and for the plain
     * text appearances.
     */
    public static final int baseTextDisabled = ge.bog.businessbank.R.style.baseTextDisabled;
    public static final int baseTextEnabled = ge.bog.businessbank.R.style.baseTextEnabled;
    /**
     * The layer styles (button, default, function-button, pressed, shared, slider, widget and
     * plain layerStyle) are each a distinct style id.
     */
    public static final int buttonLayerStyle = ge.bog.businessbank.R.style.buttonLayerStyle;
    /**
     * cardSliderStyle, defaultSliderStyle and sliderDefault are three separate style ids despite
     * the close names.
     */
    public static final int cardSliderStyle = ge.bog.businessbank.R.style.cardSliderStyle;
    public static final int compactStyle = ge.bog.businessbank.R.style.compactStyle;
    public static final int defaultIndicatorStyle = ge.bog.businessbank.R.style.defaultIndicatorStyle;
    public static final int defaultLayerStyle = ge.bog.businessbank.R.style.defaultLayerStyle;
    public static final int defaultSliderStyle = ge.bog.businessbank.R.style.defaultSliderStyle;
    public static final int defaultTextDisabled = ge.bog.businessbank.R.style.defaultTextDisabled;
    public static final int defaultTextEnabled = ge.bog.businessbank.R.style.defaultTextEnabled;
    public static final int disabledAmountTextAppearance = ge.bog.businessbank.R.style.disabledAmountTextAppearance;
    public static final int disabledTextAppearance = ge.bog.businessbank.R.style.disabledTextAppearance;
    public static final int enabledTextAppearance = ge.bog.businessbank.R.style.enabledTextAppearance;
    public static final int f0 = ge.bog.businessbank.R.style.f0;
    public static final int functionButtonLayerStyle = ge.bog.businessbank.R.style.functionButtonLayerStyle;
    public static final int functionButtonsGroupStyle = ge.bog.businessbank.R.style.functionButtonsGroupStyle;
    public static final int g0 = ge.bog.businessbank.R.style.g0;
    /**
     * iconButtonProgressTrackThickness is a style id like its neighbours, not a dimension id, so
     * it cannot be read with getDimension; the same holds for primaryButtonProgressTrackThickness.
     */
    public static final int iconButtonProgressTrackThickness = ge.bog.businessbank.R.style.iconButtonProgressTrackThickness;
    public static final int iconButtonTextDisabled = ge.bog.businessbank.R.style.iconButtonTextDisabled;
    public static final int iconButtonTextEnabled = ge.bog.businessbank.R.style.iconButtonTextEnabled;
    public static final int iconTextAppearance = ge.bog.businessbank.R.style.iconTextAppearance;
    public static final int iconTextDisabledAppearance = ge.bog.businessbank.R.style.iconTextDisabledAppearance;
    public static final int iconTextEnabledAppearance = ge.bog.businessbank.R.style.iconTextEnabledAppearance;
    public static final int iconTintTextDisabled = ge.bog.businessbank.R.style.iconTintTextDisabled;
    public static final int iconTintTextEnabled = ge.bog.businessbank.R.style.iconTintTextEnabled;
    public static final int inactiveTextAppearance = ge.bog.businessbank.R.style.inactiveTextAppearance;
    /**
     * indicatorStyleResId and defaultIndicatorStyle are separate style ids.
     */
    public static final int indicatorStyleResId = ge.bog.businessbank.R.style.indicatorStyleResId;
    public static final int layerStyle = ge.bog.businessbank.R.style.layerStyle;
    public static final int pressedLayerStyle = ge.bog.businessbank.R.style.pressedLayerStyle;
    public static final int primaryButtonProgressTrackThickness = ge.bog.businessbank.R.style.primaryButtonProgressTrackThickness;
    public static final int primaryButtonTextAppearance = ge.bog.businessbank.R.style.primaryButtonTextAppearance;
    /**
     * primaryButtonTextAppearanceDisabled and primaryButtonTextDisabled are two different style
     * ids, as are primaryButtonTextAppearance and primaryButtonTextEnabled.
     */
    public static final int primaryButtonTextAppearanceDisabled = ge.bog.businessbank.R.style.primaryButtonTextAppearanceDisabled;
    public static final int primaryButtonTextDisabled = ge.bog.businessbank.R.style.primaryButtonTextDisabled;
    public static final int primaryButtonTextEnabled = ge.bog.businessbank.R.style.primaryButtonTextEnabled;
    /**
     * primaryStyle, secondaryStyle and tertiaryStyle are three separate styles.
     */
    public static final int primaryStyle = ge.bog.businessbank.R.style.primaryStyle;
    public static final int r = ge.bog.businessbank.R.style.r;
    public static final int secondaryStyle = ge.bog.businessbank.R.style.secondaryStyle;
    public static final int sharedLayerStyle = ge.bog.businessbank.R.style.sharedLayerStyle;
    public static final int sliderDefault = ge.bog.businessbank.R.style.sliderDefault;
    public static final int sliderLayerStyle = ge.bog.businessbank.R.style.sliderLayerStyle;
    public static final int tertiaryStyle = ge.bog.businessbank.R.style.tertiaryStyle;
    public static final int textAppearanceDisabled = ge.bog.businessbank.R.style.textAppearanceDisabled;
    public static final int textAppearanceEnabled = ge.bog.businessbank.R.style.textAppearanceEnabled;
    public static final int textButtonDisabled = ge.bog.businessbank.R.style.textButtonDisabled;
    public static final int textButtonEnabled = ge.bog.businessbank.R.style.textButtonEnabled;
    /**
     * textButtonStyle is distinct from the textButtonEnabled and textButtonDisabled text styles
     * above.
     */
    public static final int textButtonStyle = ge.bog.businessbank.R.style.textButtonStyle;
    public static final int widgetLayerStyle = ge.bog.businessbank.R.style.widgetLayerStyle;
    public static final int z = ge.bog.businessbank.R.style.z;
}
