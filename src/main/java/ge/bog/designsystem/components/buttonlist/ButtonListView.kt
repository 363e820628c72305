package ge.bog.designsystem.components.buttonlist

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView

/**
 * A list row with an image, a top and a bottom text, a count badge and, for the text-button
 * type, a button at the end whose clicks go to the button listener.
 */
class ButtonListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class ButtonType { NO_BUTTON, TEXT_BUTTON }

    private val density = resources.displayMetrics.density

    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        visibility = View.GONE
    }
    private val topTextView = TextView(context).apply { visibility = View.GONE }
    private val bottomTextView = TextView(context).apply {
        alpha = 0.7f
        visibility = View.GONE
    }
    private val badgeView = NotificationBadgeView(context).apply { visibility = View.GONE }
    private val button = Button(context).apply { visibility = View.GONE }

    private var buttonListener: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = dp(16)
        setPadding(padding, dp(8), padding, dp(8))
        addView(imageView, LayoutParams(dp(40), dp(40)).apply { marginEnd = padding })
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(topTextView)
        texts.addView(bottomTextView)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(badgeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = dp(8) })
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = dp(8) })
        button.setOnClickListener { buttonListener?.invoke() }
    }

    fun setTopText(text: CharSequence?) = show(topTextView, text)

    fun setBottomText(text: CharSequence?) = show(bottomTextView, text)

    fun setButtonText(text: CharSequence?) {
        button.setButtonText(text)
    }

    fun setType(type: ButtonType) {
        button.visibility = if (type == ButtonType.TEXT_BUTTON) View.VISIBLE else View.GONE
    }

    fun setOnButtonClicked(listener: (() -> Unit)?) {
        buttonListener = listener
    }

    fun setImage(image: Drawable?) {
        imageView.setImageDrawable(image)
        imageView.visibility = if (image == null) View.GONE else View.VISIBLE
    }

    /**
     * Loads the image from the address; an empty address hides the image.
     */
    fun setIcon(imageUrl: String) {
        if (imageUrl.isEmpty()) {
            setImage(null)
            return
        }
        imageView.visibility = View.VISIBLE
        Glide.with(imageView).load(imageUrl).into(imageView)
    }

    /**
     * Configures the image slot, e.g. `setThumbnail { setIconUrls(urls) }`.
     */
    fun setThumbnail(configure: ButtonListView.() -> Unit) {
        configure()
    }

    /**
     * The image slot holds one image: it shows the first non-empty address of [iconUrls], and
     * hides when there is none.
     */
    fun setIconUrls(iconUrls: List<String>) {
        setIcon(iconUrls.firstOrNull { it.isNotEmpty() }.orEmpty())
    }

    /**
     * Shows the count in the badge; a count of 0 hides it.
     */
    fun setBadgeCount(count: Int) {
        badgeView.setBadge(NotificationBadgeView.BadgeState.CountBadge(count))
        badgeView.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun show(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun dp(value: Int): Int = (value * density + 0.5f).toInt()
}
