/*
 * A layered card view shows a title, a description, up to two action buttons and a close control,
 * all coloured by a banner style. Each text property is backed by a delegate whose change callback
 * hides the view when its text is empty. The button callbacks also collapse the button row when
 * neither button is showing. Click listeners live in private fields and are read at click time.
 * The init block sets the default layer and background, wires the clicks, then applies XML
 * attributes, ending with a state that replaces the background.
 */
package ge.bog.designsystem.components.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ui.banner.BannerStyle
import databinding.FeedbackBinding
import ge.bog.designsystem.components.layersandshadows.LayerView
import graphics.ForegroundFactory
import res.R.color
import res.R.dimen
import res.R.drawable
import res.R.style
import res.R.styleable
import app.tint.ButtonTextDelegate
import app.tint.TextContentDelegate
import app.tint.LoaderVisibilityDelegate
import app.tint.resColor

class Feedback @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LayerView(context, attrs, defStyleAttr) {

    private var primaryClickListener: ClickListener? = null
    private var textClickListener: ClickListener? = null
    private var closeClickListener: ClickListener? = null

    /**
     * Although lazy, it is first touched by the delegate fields below during construction, so the
     * layout is inflated into this view before init runs.
     */
    private val binding by lazy {
        FeedbackBinding.inflate(LayoutInflater.from(context), this)
    }

    private val titleTextDelegate = TextContentDelegate(binding.feedbackTitle, onContentChanged = {
        binding.feedbackTitle.apply {
            // A null or empty title is set to GONE, so a view without a title takes no vertical
            // space.
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    })

    private val descriptionTextDelegate = TextContentDelegate(binding.feedbackDescription)

    private val textButtonDelegate = ButtonTextDelegate(binding.feedbackTextButton) { value ->
        binding.feedbackTextButton.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The row must be rechecked after each button change; for example, with the primary button
        // gone, setting this text to "" hides the whole container.
        updateButtonContainerVisibility()
    }

    private val primaryButtonDelegate = ButtonTextDelegate(binding.feedbackPrimaryButton) { value ->
        binding.feedbackPrimaryButton.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        updateButtonContainerVisibility()
    }

    private val closeButtonIconDelegate = LoaderVisibilityDelegate(binding.feedbackClose)

    var feedbackTitle: CharSequence? by titleTextDelegate

    var feedbackDescription: CharSequence? by descriptionTextDelegate

    var textButtonText: CharSequence? by textButtonDelegate

    var primaryButtonText: CharSequence? by primaryButtonDelegate

    var closeButtonVisible: Boolean by closeButtonIconDelegate

    var primaryButtonClickListener: ClickListener?
        get() = primaryClickListener
        set(value) {
            // The value is only stored; the handlers from bindClickListeners read the getter on
            // every click, so swapping listeners later needs no rebinding.
            primaryClickListener = value
        }

    var textButtonClickListener: ClickListener?
        get() = textClickListener
        set(value) {
            textClickListener = value
        }

    var closeButtonClickListener: ClickListener?
        get() = closeClickListener
        set(value) {
            closeClickListener = value
        }

    init {
        setLayerStyle(style.FeedbackLayer)
        // This default background is overwritten by setState whenever the state attribute maps to
        // a style; an absent attribute reads 0, which is Negative.
        binding.root.background = ForegroundFactory.createBackground(
            context,
            resColor(color.feedbackStroke),
            strokeWidth = resources.getDimensionPixelSize(dimen.feedbackStrokeWidth),
            backgroundColor = resColor(color.feedbackBackground)
        )

        bindClickListeners()

        // Each string attribute is applied only when present, so absent ones never trigger the
        // delegates' visibility callbacks.
        val ob = context.obtainStyledAttributes(attrs, styleable.Feedback, 0, 0)

        ob.getString(styleable.Feedback_feedbackTitle)?.let { title ->
            feedbackTitle = title
        }

        ob.getString(styleable.Feedback_feedbackDescription)?.let { desc ->
            feedbackDescription = desc
        }

        ob.getString(styleable.Feedback_primaryButtonText)?.let { button ->
            primaryButtonText = button
        }

        ob.getString(styleable.Feedback_textButtonText)?.let { button ->
            textButtonText = button
        }

        // When the attribute is missing, the value read is false, so the close control starts
        // hidden unless the XML asks for it.
        ob.getBoolean(
            styleable.Feedback_closeButtonVisible,
            false
        ).let { closeButtonVisible = it }

        // The icon attribute falls back to feedbackDefaultIcon and matters only for value 5;
        // values outside 0 to 5 give null and keep the default background from above.
        stateFor(
            ob.getInt(
                styleable.Feedback_feedbackState,
                0
            ),
            ob.getResourceId(
                styleable.Feedback_icon,
                drawable.feedbackDefaultIcon
            )
        )?.let { state ->
            setState(state)
        }

        ob.recycle()
    }

    private fun updateButtonContainerVisibility() {
        val primary = binding.feedbackPrimaryButton
        val secondary = binding.feedbackTextButton
        val container = binding.buttonContainer
        // The row stays visible if either button is VISIBLE; only when both are GONE does the
        // container collapse.
        val isVisible = (primary.visibility == View.VISIBLE || secondary.visibility == View.VISIBLE)
        container.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // Maps the XML state value to a style; the neutral style uses the given icon.
    private fun stateFor(value: Int, icon: Int): BannerStyle? {
        return when (value) {
            0 -> BannerStyle.Negative
            1 -> BannerStyle.Positive
            2 -> BannerStyle.Warning
            3 -> BannerStyle.Info
            4 -> BannerStyle.None
            5 -> BannerStyle.Neutral(icon)
            else -> null
        }
    }

    private fun bindClickListeners() {
        binding.feedbackClose.setOnClickListener {
            closeButtonClickListener?.invoke()
        }

        binding.feedbackPrimaryButton.setOnClickListener {
            primaryButtonClickListener?.invoke()
        }

        binding.feedbackTextButton.setOnClickListener {
            textButtonClickListener?.invoke()
        }
    }

    fun setState(state: BannerStyle) {
        // The background is rebuilt from the style's stroke and background colours, replacing
        // whatever was set before.
        binding.root.background = ForegroundFactory.createBackground(
            context,
            state.strokeColor,
            backgroundColor = state.backgroundColor
        )

        // None shows switcher child 1 and leaves the icon alone; any other style shows child 0 and
        // loads and tints the icon from the style.
        if (state == BannerStyle.None) {
            binding.switcher.setDisplayedChild(1)
        } else {
            binding.switcher.setDisplayedChild(0)
            binding.secondIcon.setImageResource(state.iconRes)
            binding.secondIcon.setColorFilter(state.iconResColor.getRawColor(context))
        }
    }

    /**
     * Because this is a fun interface, callers can assign a plain lambda to the listener
     * properties.
     */
    fun interface ClickListener {
        fun invoke()
    }
}
