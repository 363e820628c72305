package ge.bog.sharedui.presentation.evvavia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

import app.common.ToolbarScrollBinder
import app.ui.binding7.SkeletonScreenBinding
import app.evvavia.CheckboxFactory
import app.evvavia.InsetHandler
import app.ui.shimmer.PageDescriptionViewBinding
import app.ui.ScrollListenerRegistry

import ge.bog.designsystem.components.fixedbutton.FixedButtonView
import ge.bog.designsystem.components.toolbar.ToolbarView
import ge.bog.shared.pdfviewer.PdfDocumentView
import ge.bog.shared.ui.widget.SkeletonLoaderView

import pdf.PdfAnimationTarget

/**
 * A composite view that hosts pre-contract details, an optional fixed button and a skeleton loader.
 *
 * When the details content view is a [NestedScrollView] or a [PdfDocumentView], the fixed button's
 * animation helper and the toolbar (if provided) are bound to the scrolling of that content.
 * The fixed button is shown only when the view is set up with one.
 */
class EvvaViaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent = true, so the skeleton layout becomes this FrameLayout's child
     * once the view is built, before setup runs.
     */
    private val binding = SkeletonScreenBinding.inflate(LayoutInflater.from(context), this, true)

    private var fixedButtonVisible: Boolean = false
    /**
     * Assigned only in setup; applyLayout and updateDetailsPadding read it, so calling either
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var detailsBinder: InsetHandler
    private var toolbar: ToolbarView? = null

    /** Container for page details content */
    val detailsContainer: ViewGroup get() = binding.container

    /** Component for displaying empty page states */
    val emptyPageErrorBinding: PageDescriptionViewBinding get() = binding.includedBar

    /** Fixed buttons component */
    val fixedButton: FixedButtonView get() = binding.scrollButton.fixedButton

    /** Container for fixed button inner-content */
    val fixedButtonInnerContainer: ViewGroup get() = binding.scrollButton.fixedButtonInnerContainer

    /** Skeleton loader component */
    val skeletonLoader: SkeletonLoaderView get() = binding.skeletonView

    /**
     * Initializes the toolbar and connects it to the appropriate scroll view (if applicable)
     * for header scroll animation logic.
     */
    private fun applyLayout() {
        val contentView = detailsBinder.view
        // Any other content view type gets no scroll binding: the fixed button animation and
        // toolbar stay unbound, while the visibility and spacing steps below still run.
        when (contentView) {
            is NestedScrollView -> {
                // One registry serves both the button animation and the toolbar, so both react to
                // the same scroll events.
                val scrollRaw = ScrollListenerRegistry(contentView)
                binding.scrollButton.animationHelper.bindScroll(scrollRaw)
                // With a null toolbar, only the fixed button follows the scroll.
                toolbar?.let { ToolbarScrollBinder(toolbarView = it, target = scrollRaw).attach() }
            }

            is PdfDocumentView -> {
                val scrollRaw = PdfAnimationTarget(contentView)
                binding.scrollButton.animationHelper.bind(scrollRaw)
                toolbar?.let { ToolbarScrollBinder(toolbarView = it, target = scrollRaw).attach() }
            }
        }
        // Without a fixed button, the bottom space is cleared to zero so content reaches the
        // bottom edge; with one, spacing is left for updateDetailsPadding.
        if (!fixedButtonVisible) detailsBinder.setBottomSpace(0, 0, 0, 0)
        binding.scrollButton.visibility = if (!fixedButtonVisible) GONE else VISIBLE
        // The inner container always starts hidden, and only showFixedButton reveals it, so a
        // setup call hides checkboxes that were shown earlier.
        fixedButtonInnerContainer.visibility = GONE
    }

    /**
     * Main setup method that must be called before the view can function properly.
     */
    fun setup(
        toolbarView: ToolbarView?,
        hasFixedButton: Boolean,
        detailsBinder: InsetHandler,
    ) {
        this.fixedButtonVisible = hasFixedButton
        this.detailsBinder = detailsBinder
        this.toolbar = toolbarView
        // Fields are assigned before applyLayout because it reads all three.
        applyLayout()
    }

    /**
     * Displays the fixed button component with configurable content.
     *
     * Sets the button container to be visible and processes checkbox configurations
     * through the provided scope.
     *
     * @param block DSL-style lambda for configuring checkbox elements within the fixed button container
     *
     * Example usage:
     * ```kotlin
     * showFixedButton {
     *     addCheckbox(
     *         leadingText = "Terms and Conditions",
     *         clickableText = "(details)",
     *         onTextClick = { showTermsDialog() },
     *         onCheckedStateChange = { isChecked -> /* Update UI */ }
     *     )
     * }
     * ```
     */
    fun showFixedButton(block: CheckboxScope.() -> Unit) {
        // The container is made visible before the block runs, so checkboxes are added to a
        // container that is already showing.
        fixedButtonInnerContainer.visibility = VISIBLE
        CheckboxScope().block()
    }

    /**
     * Scope for configuring checkbox elements within the fixed button container.
     *
     * Provides a DSL for adding checkbox components with optional clickable links.
     * Each checkbox can display descriptive text and respond to user interactions.
     */
    inner class CheckboxScope {
        /**
         * Adds a checkbox component to the fixed button container.
         *
         * @param leadingText The descriptive text displayed alongside the checkbox
         * @param clickableText The text displayed as a clickable link (optional)
         * @param onTextClick Callback invoked when clickable text is tapped (optional)
         * @param onCheckedStateChange Callback invoked when checkbox state changes (required)
         */
        fun addCheckbox(
            leadingText: String,
            clickableText: String? = null,
            onTextClick: (() -> Unit)? = null,
            onCheckedStateChange: (Boolean) -> Unit,
        ) {
            // Each call appends another checkbox to the same container; repeated showFixedButton
            // calls add to earlier ones rather than replacing them.
            CheckboxFactory.addCheckbox(
                parent = fixedButtonInnerContainer,
                leadingText = leadingText,
                clickableText = clickableText,
                onTextClick = onTextClick,
                onCheckedStateChange = onCheckedStateChange,
            )
        }
    }

    /**
     * Adds bottom padding to the details content container based on the fixed button's measured height.
     *
     * This ensures that scrollable content (e.g., lists, containers) is not obscured by the
     * [FixedButtonView] at the bottom of the layout.
     *
     * If the fixed button has already been laid out, the padding is applied immediately.
     * Otherwise, a layout change listener is registered to update the padding once the button's
     * height becomes available.
     */
    fun updateDetailsPadding() {
        val view = binding.scrollButton
        fun add(height: Int) {
            detailsBinder.setBottomSpace(
                left = 0,
                top = 0,
                right = 0,
                bottom = height,
            )
        }
        // A height is trusted only after one layout pass with no pending relayout; otherwise
        // view.height may be 0 or stale, and the padding would be wrong.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) add(view.height) else {
            // The listener waits for the next layout pass, when the measured height is final.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removed before applying the padding, so the listener fires only once, and
                    // later layout changes do not reapply padding.
                    view.removeOnLayoutChangeListener(this)
                    add(view.height)
                }
            })
        }
    }
}
