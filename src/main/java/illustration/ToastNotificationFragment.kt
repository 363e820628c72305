/*
 * A dialog fragment that shows a small toast built from ToastNotificationArguments read from its
 * bundle. onCreateDialog inflates and binds the view in createContentView, then wraps it in an
 * AlertDialog with a transparent window. onCreateView then positions the window and sets flags so
 * touches outside the toast reach the screen behind. An optional timed dismiss runs on a
 * main-looper handler and is cancelled in onDestroyView. Apply and close both dismiss the toast
 * first and then notify their listener.
 */
package illustration

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import databinding.StatusBadgeBinding
import graphics.ForegroundFactory
import app.tint.rawColor
import app.tint.setImage
import io.ToastIconStyle
import ge.bog.designsystem.components.buttons.Button
import app.ui.ext.dpToPx
import tint.loadAnimation
import app.ui.ext.setVisible

class ToastNotificationFragment : DialogFragment() {

    /**
     * Read on first use. It throws IllegalArgumentException if the fragment was not built through
     * create, because then the bundle or the key is missing.
     */
    private val arguments by lazy {
        getArguments()?.getParcelable<ToastNotificationArguments>(TOAST_NOTIFICATION_ARGUMENTS_KEY)
            ?: throw IllegalArgumentException("ToastNotificationArguments == null")
    }

    /**
     * Uses the main looper so the timed dismiss runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private lateinit var binding: StatusBadgeBinding

    /**
     * Held in one field so onDestroyView can remove the same instance that postDelayed queued.
     */
    private val dismissRunnable = Runnable {
        onDismissTimeout()
    }

    private var createListener: CreateListener? = null
    private var applyListener: ApplyListener? = null
    private var closeListener: CloseListener? = null

    private fun onDismissTimeout() {
        // The state-loss variant lets the timeout fire after the activity has saved its state
        // without throwing, which plain dismiss would do.
        this.dismissAllowingStateLoss()
    }

    /**
     * A null text hides the view instead of showing it empty.
     */
    private fun bindText(view: AppCompatTextView, text: String?) {
        view.text = text
        view.setVisible(text != null)
    }

    private fun bindButton(button: Button, text: String?) {
        if (text != null) {
            button.setButtonText(text)
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }
    }

    /**
     * Gravity and offsets are applied only when given. For example, xPosition 8 is passed through
     * dpToPx and the result is stored in params.x.
     */
    private fun applyWindowParams(window: Window) {
        val params: WindowManager.LayoutParams? = window.attributes

        arguments.gravity?.let {
            window.setGravity(it)
        }

        arguments.yPosition?.let {
            params?.y = it.toFloat().dpToPx()
        }

        arguments.xPosition?.let {
            params?.x = it.toFloat().dpToPx()
        }

        // Writing the attributes back is what makes the offsets take effect.
        window.attributes = params
        // No dim is drawn behind the toast. NOT_TOUCH_MODAL passes touches outside the window on
        // to the windows behind, and WATCH_OUTSIDE_TOUCH still reports those touches to this
        // window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        )
    }

    private fun createContentView(): View {

        // Assigns the lateinit binding, which bindAppearance and createDialog both read, so this
        // must run before either.
        binding = StatusBadgeBinding.inflate(getLayoutInflater())
        binding.apply {
                toastIllustration.setFailureListener {
                    onIllustrationFailure(it)
                }

                closeButton.setVisible(arguments.closeButtonVisibility)

                bindText(ibanNumber, arguments.text)

                bindText(description, arguments.descriptionText)

                bindButton(applyButton, arguments.applyButtonText)

                applyButton.setOnClickListener {
                    this@ToastNotificationFragment.onApplyClicked(it)
                }

                closeButton.setOnClickListener {
                    this@ToastNotificationFragment.onCloseClicked(it)
                }

                this@ToastNotificationFragment.bindAppearance(arguments.appearance)

                // The delay is in milliseconds. If it is null, the toast stays until it is closed
                // or cancelled.
                arguments.delayToDismiss?.let { delayToDismiss ->
                    handler.postDelayed(dismissRunnable, delayToDismiss)
                }

                this@ToastNotificationFragment.createListener?.onCreate()
            }

        return binding.root
    }

    private fun onApplyClicked(view: View) {
        // Dismisses before calling the listener, so the listener runs after the dismissal has been
        // requested.
        this.dismiss()
        applyListener?.onApply()
    }

    private fun onCloseClicked(view: View) {
        this.dismiss()
        closeListener?.onClose()
    }

    // Illustration load failures are ignored.
    private fun onIllustrationFailure(error: Throwable) {
    }

    private fun bindAppearance(appearance: ToastAppearance) {
        binding.apply {
            // Only the view that matches the icon type is shown, so switching appearance never
            // leaves a stale icon visible.
            // A badge with the caller's own icon style is drawn in the illustration's image view.
            val iconStyle = (appearance.icon as? VisualContent.Badge)?.style as? ToastIconStyle.Style
            // For example, a Badge without a ToastIconStyle.Style shows statusBadge. A Badge with
            // a Style, or an Illustration, shows toastIllustration.
            statusBadge.setVisible(appearance.icon is VisualContent.Badge && iconStyle == null)
            toastIllustration.setVisible(appearance.icon is VisualContent.Illustration || iconStyle != null)

            when (val icon = appearance.icon) {
                is VisualContent.Badge -> when {
                    iconStyle != null -> bindIconStyle(iconStyle)
                    else -> icon.statusBadgeType?.let { statusBadge.setType(it) }
                }
                is VisualContent.Illustration -> toastIllustration.loadAnimation(icon.image)
            }

            // Only CustomAppearance recolours the description. Every other look keeps the layout's
            // text colour.
            if (appearance is ToastAppearance.CustomAppearance) {
                description.setTextColor(appearance.additionTextColor.getRawColor(requireContext()))
            }

            root.setBackgroundColor(appearance.backgroundColor.getRawColor(requireContext()))
            // The stroke is drawn as a foreground with a transparent fill, so it overlays the
            // content without hiding the background set on the line above.
            root.foreground = ForegroundFactory.createBackground(
                requireContext(),
                strokeColor = appearance.strokeColor,
                backgroundColor = android.graphics.Color.TRANSPARENT.rawColor(),
            )
        }
    }

    /**
     * The icon tinted with the style's tint on a round badge of the style's background colour.
     */
    private fun bindIconStyle(style: ToastIconStyle.Style) {
        binding.toastIllustration.apply {
            setImage(style.icon)
            imageTintList = style.tint.getColorStateList(requireContext())
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(style.backgroundColor.getRawColor(requireContext()))
            }
        }
    }

    /**
     * Needs binding.root, so onCreateDialog calls createContentView first. The transparent window
     * background leaves only the root's own colours and stroke visible.
     */
    private fun createDialog(): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)
        return builder.create().apply {
            this.window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCanceledOnTouchOutside(arguments.canceledOnTouchOutside)
        }
    }

    /**
     * Listeners are plain fields and are not stored in the arguments, so after the fragment is
     * recreated they are null until set again.
     */
    fun setApplyListener(listener: ApplyListener) {
        this.applyListener = listener
    }

    fun setCloseListener(listener: CloseListener) {
        this.closeListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // By this point onCreateDialog has built the dialog, so its window exists. The dialog is
        // null when the fragment is not shown as a dialog, and the window setup is then skipped.
        getDialog()?.window?.also {
            applyWindowParams(it)
        }

        // As a dialog, the content already lives in the dialog. Otherwise the view is built here
        // and returned directly.
        return if (getShowsDialog())
            super.onCreateView(inflater, container, savedInstanceState)
        else
            createContentView()
    }

    override fun onDestroyView() {
        // Stops a pending timed dismiss from running once the view is gone.
        handler.removeCallbacks(dismissRunnable)
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        createContentView()
        return createDialog()
    }

    companion object FACTORY {

        private const val TOAST_NOTIFICATION_ARGUMENTS_KEY = "TOAST_NOTIFICATION_ARGUMENTS_KEY"

        /**
         * The only place that puts the arguments under the private key, which the lazy arguments
         * property needs.
         */
        fun create(arguments: ToastNotificationArguments): ToastNotificationFragment {
            return ToastNotificationFragment().apply {
                setArguments(bundleOf(TOAST_NOTIFICATION_ARGUMENTS_KEY to arguments))
            }
        }

    }

    /**
     * Declared as fun interfaces, so callers can pass a lambda to setCloseListener and
     * setApplyListener.
     */
    fun interface CloseListener {
        fun onClose()
    }

    fun interface ApplyListener {
        fun onApply()
    }

    /**
     * A plain interface with no setter in this class. It is called at the end of createContentView
     * when it is set.
     */
    interface CreateListener {
        fun onCreate()
    }

}
