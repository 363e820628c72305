package ge.bog.designsystem.components.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import ge.bog.businessbank.R
import ge.bog.designsystem.components.input.Input
import ge.bog.designsystem.components.layersandshadows.LayerView

/**
 * The design-system button: an optional icon (on its own layer), a text and a count badge in a
 * row, with a loader that replaces the content while loading. A loading button ignores clicks.
 * A checkable button flips its checked state on each click and reports it to its check listener.
 */
open class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LayerView(context, attrs, defStyleAttr) {

    /**
     * Called after a checkable button's checked state changed.
     */
    fun interface ButtonCheckListener {
        fun onCheckedChanged(button: Button, isChecked: Boolean)
    }

    private val density = resources.displayMetrics.density

    private val content = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }

    private val iconLayer = LayerView(context)

    private val iconView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 2
    }

    private val badgeView = TextView(context).apply {
        gravity = Gravity.CENTER
        visibility = View.GONE
        minWidth = dp(18)
        setPadding(dp(4), 0, dp(4), 0)
        setBackgroundResource(R.drawable.ds_badge_background)
        setTextColor(ContextCompat.getColor(context, android.R.color.white))
    }

    private val loader = ProgressBar(context).apply {
        isIndeterminate = true
        visibility = View.GONE
    }

    private var checkListener: ButtonCheckListener? = null

    /**
     * Set from the layout where one layout serves screens that each use one of its buttons: the
     * button stays hidden until its screen sets a click listener on it.
     */
    private var shownWithClickListener = false

    private var fieldLabel: CharSequence? = null
    private var fieldId = View.NO_ID

    /**
     * When true, every click flips isChecked.
     */
    var isCheckable: Boolean = false

    var isChecked: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
                checkListener?.onCheckedChanged(this, value)
            }
        }

    @get:JvmName("getButtonTextValue")
    @set:JvmName("setButtonTextValue")
    var buttonText: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
            textView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    /** The view that shows the button's icon. */
    val buttonIconImageView: ImageView?
        get() = iconView

    @get:JvmName("getButtonIconValue")
    @set:JvmName("setButtonIconValue")
    var buttonIcon: Drawable?
        get() = iconView.drawable
        set(value) {
            iconView.setImageDrawable(value)
            iconLayer.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    /**
     * While loading, the content is hidden behind the loader and clicks are ignored.
     */
    @get:JvmName("isLoadingValue")
    @set:JvmName("setLoadingValue")
    var isLoading: Boolean = false
        set(value) {
            field = value
            loader.visibility = if (value) View.VISIBLE else View.GONE
            content.visibility = if (value) View.INVISIBLE else View.VISIBLE
        }

    @get:JvmName("getLoadingFlag")
    @set:JvmName("setLoadingFlag")
    var loading: Boolean
        get() = isLoading
        set(value) {
            isLoading = value
        }

    init {
        // A button that the layout marks not clickable lets its taps through to the view under it.
        isClickable = attrs?.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "clickable", true) ?: true
        isFocusable = true
        minimumHeight = dp(48)
        setPadding(dp(16), dp(8), dp(16), dp(8))
        setBackgroundResource(R.drawable.ds_button_background)

        iconLayer.addView(iconView, FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER))
        iconLayer.visibility = View.GONE
        content.addView(iconLayer, LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply { marginEnd = dp(8) })
        content.addView(textView, LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ))
        content.addView(badgeView, LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, dp(18)
        ).apply { marginStart = dp(8) })
        textView.visibility = View.GONE
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(loader, LayoutParams(dp(24), dp(24), Gravity.CENTER))

        val array = context.obtainStyledAttributes(attrs, R.styleable.Button, defStyleAttr, 0)
        try {
            array.getText(R.styleable.Button_buttonText)?.let { buttonText = it }
            array.getDrawable(R.styleable.Button_buttonIcon)?.let { buttonIcon = it }
            isCheckable = array.getBoolean(R.styleable.Button_checkable, false)
            shownWithClickListener = array.getBoolean(R.styleable.Button_shownWithClickListener, false)
            if (shownWithClickListener) visibility = View.GONE
        } finally {
            array.recycle()
        }
        // A vertical button (android:orientation, as a quick link tile) shows its icon above a small text.
        val orientation = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.orientation))
        if (orientation.getInt(0, LinearLayout.HORIZONTAL) == LinearLayout.VERTICAL) {
            content.orientation = LinearLayout.VERTICAL
            (iconLayer.layoutParams as LinearLayout.LayoutParams).apply { marginEnd = 0; bottomMargin = dp(4) }
            setPadding(0, dp(8), 0, dp(8))
            textView.textSize = 11f
        }
        orientation.recycle()
        // Such a button may name the field it submits (android:labelFor, android:hint): the field
        // takes that label when its screen shows the button.
        val label = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint, android.R.attr.labelFor))
        fieldLabel = label.getText(0)
        fieldId = label.getResourceId(1, View.NO_ID)
        label.recycle()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        if (shownWithClickListener && listener != null) {
            visibility = View.VISIBLE
            fieldLabel?.let { (parent as? View)?.findViewById<Input>(fieldId)?.setHint(it) }
        }
    }

    fun setButtonText(text: CharSequence?) {
        buttonText = text
    }

    fun setButtonIcon(icon: Drawable?) {
        buttonIcon = icon
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun setButtonEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun setButtonIconBackgroundTint(tint: ColorStateList?) {
        iconLayer.backgroundTintList = tint
    }

    /** Tints the icon itself; null shows it in its own colours. */
    fun setButtonIconTint(tint: ColorStateList?) {
        iconView.imageTintList = tint
    }

    /**
     * Styles the layer behind the icon (its shape and shadow).
     */
    fun setIconLayerStyle(@StyleRes styleRes: Int) {
        iconLayer.setLayerStyle(styleRes)
    }

    /**
     * Shows the count in the badge; null or a count of 0 hides the badge.
     */
    fun setButtonBadgeCount(count: Int?) {
        if (count == null || count <= 0) {
            badgeView.visibility = View.GONE
            badgeView.text = null
        } else {
            badgeView.text = count.toString()
            badgeView.visibility = View.VISIBLE
        }
    }

    fun setOnCheckedChangeListener(listener: ButtonCheckListener?) {
        checkListener = listener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        content.isEnabled = enabled
        textView.isEnabled = enabled
        iconView.isEnabled = enabled
        content.alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    override fun performClick(): Boolean {
        if (isLoading) return false
        if (isCheckable) {
            isChecked = !isChecked
        }
        return super.performClick()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) mergeDrawableStates(state, CHECKED_STATE)
        return state
    }

    private fun dp(value: Int): Int = (value * density + 0.5f).toInt()

    companion object {
        private const val DISABLED_ALPHA = 0.4f
        private val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }
}
