/*
 * Lays out, top to bottom, an image held in a LayerView, a 20 sp title and a body text, all
 * centred horizontally. Title and text go through show, which hides a view whose value is null or
 * empty, and the image layer stays hidden until an image is set from code or from the layout's
 * image attribute. setDrawableType sizes the layer to a square and chooses between a circular clip
 * and the background's own outline. The init block applies ICON first and only then reads the XML
 * attributes, so a title, text or image given in the layout is set on top of that size.
 */
package ge.bog.designsystem.components.pagedescription

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.tint.ImageSource
import app.tint.setImage
import ge.bog.businessbank.R
import ge.bog.designsystem.components.layersandshadows.LayerView

/**
 * The centred description of a page state (empty, error, info): an image on a layer, a title
 * and a text, each hidden while empty. The drawable type sets the size and shape of the image.
 */
class PageDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Size (dp) of the image and whether it is cut to a circle.
     */
    enum class DrawableType(
        val sizeDp: Int,
        val circle: Boolean,
        /** Margins of the image above and below it, as dimension resources. */
        @DimenRes val topMarginRes: Int = R.dimen.page_description_image_margin_top,
        @DimenRes val bottomMarginRes: Int = R.dimen.page_description_image_margin_bottom
    ) {
        /**
         * Each size becomes a square layer of that many dp; OVAL_ICON, CIRCLE_IMAGE and
         * CIRCLE_IMAGE_BIG are the ones clipped to a circle.
         */
        ICON(48, false),
        SMALL_ICON(32, false),
        OVAL_ICON(56, true),
        IMAGE(160, false),
        SMALL_IMAGE(96, false),
        CIRCLE_IMAGE(96, true),
        CIRCLE_IMAGE_BIG(140, true)
    }

    /**
     * Whether the picture is an icon or an illustration.
     */
    enum class ImageType { ICON, IMAGE }

    private val density = resources.displayMetrics.density

    private val imageLayer = LayerView(context).apply { visibility = View.GONE }

    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        visibility = View.GONE
    }

    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    /**
     * The setter's JVM name keeps it apart from the setTitle(CharSequence?) method below, whose
     * signature would otherwise be the same.
     */
    @get:JvmName("getTitleText")
    @set:JvmName("setTitleText")
    var title: CharSequence?
        get() = titleView.text
        set(value) = show(titleView, value)

    /**
     * Renamed for the same reason as title: a default setText accessor would clash with
     * setText(CharSequence?) below.
     */
    @get:JvmName("getTextValue")
    @set:JvmName("setTextValue")
    var text: CharSequence?
        get() = textView.text
        set(value) = show(textView, value)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        imageLayer.addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(imageLayer)
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(16) })
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(8) })
        setDrawableType(DrawableType.ICON)

        // Attributes missing from the layout leave the title, text and image as they were, hidden;
        // recycle runs in finally even when reading throws.
        val array = context.obtainStyledAttributes(attrs, R.styleable.PageDescriptionView, defStyleAttr, 0)
        try {
            array.getText(R.styleable.PageDescriptionView_title)?.let { title = it }
            array.getText(R.styleable.PageDescriptionView_text)?.let { text = it }
            array.getDrawable(R.styleable.PageDescriptionView_image)?.let {
                imageView.setImageDrawable(it)
                imageLayer.visibility = View.VISIBLE
            }
        } finally {
            array.recycle()
        }
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
    }

    fun setTitle(@StringRes titleRes: Int) {
        title = context.getString(titleRes)
    }

    fun setText(text: CharSequence?) {
        this.text = text
    }

    fun setText(@StringRes textRes: Int) {
        text = context.getString(textRes)
    }

    /**
     * Shows the image on the image layer; null hides the layer.
     */
    fun setImage(image: ImageSource?) {
        imageView.setImage(image)
        // Visibility follows the argument alone, not whether setImage managed to load anything.
        imageLayer.visibility = if (image == null) View.GONE else View.VISIBLE
    }

    fun setDrawableTint(@ColorRes colorRes: Int) {
        imageView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Colours the layer behind the image.
     */
    fun setDrawableBackgroundColor(@ColorRes colorRes: Int) {
        imageLayer.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }

    fun setDrawableType(type: DrawableType) {
        val size = dp(type.sizeDp)
        // Replaces the layout params wholesale, so any margins set on the layer before this call
        // are dropped.
        imageLayer.layoutParams = LayoutParams(size, size)
        imageLayer.clipToOutline = type.circle
        // Clipping is on only for the circle types; the others keep the background's outline and
        // are not clipped to it.
        imageLayer.outlineProvider = if (type.circle) CircleOutline else android.view.ViewOutlineProvider.BACKGROUND
    }

    private fun show(view: TextView, value: CharSequence?) {
        view.text = value
        view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Rounds to the nearest pixel: 48 dp at density 1.33 is 63.84 + 0.5, so 64 px, where plain
     * truncation would give 63.
     */
    private fun dp(value: Int): Int = (value * density + 0.5f).toInt()

    /**
     * Reads the view's size each time the outline is asked for, so the oval follows the square set
     * by setDrawableType; a 96 dp CIRCLE_IMAGE at density 2 becomes a 192 px circle.
     */
    private object CircleOutline : android.view.ViewOutlineProvider() {
        override fun getOutline(view: View, outline: android.graphics.Outline) {
            outline.setOval(0, 0, view.width, view.height)
        }
    }
}
