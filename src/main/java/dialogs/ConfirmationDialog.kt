package dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.tint.ColorSource
import app.tint.ImageSource
import app.tint.setImage
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.pagedescription.PageDescriptionView

/**
 * The shared confirmation dialog: an optional title, a message and one or two buttons, laid out by
 * [DialogType]. A button with no click callback closes the dialog; a button with a callback leaves
 * closing to the callback (which may first show the button's loader).
 */
open class ConfirmationDialog : DialogFragment() {

    /**
     * Which parts are shown: the title, a close icon in the top corner, and one or two buttons.
     */
    enum class DialogType(
        val hasTitle: Boolean,
        val hasCloseIcon: Boolean,
        val hasTwoButtons: Boolean,
    ) {
        TITLE_SINGLE_BUTTON(true, false, false),
        TITLE_TWO_BUTTON(true, false, true),
        TITLE_CLOSE_SINGLE_BUTTON(true, true, false),
        TITLE_CLOSE_TWO_BUTTON(true, true, true),
        TITLE_CLOSE_ICON_SINGLE_BUTTON(true, true, false),
        TITLE_CLOSE_ICON_TWO_BUTTON(true, true, true),
        ONLY_ICON_SINGLE_BUTTON(false, false, false),
    }

    private var titleText: CharSequence? = null
    private var messageText: CharSequence? = null
    private var dialogType: DialogType = DialogType.TITLE_TWO_BUTTON
    private var positiveButtonText: CharSequence? = null
    private var negativeButtonText: CharSequence? = null
    private var neutralButtonText: CharSequence? = null
    private var onPositiveButtonClick: ((Button) -> Unit)? = null
    private var onNegativeButtonClick: ((Button) -> Unit)? = null
    private var icon: ImageSource? = null
    private var iconTint: ColorSource? = null
    private var topRightIconDescription: CharSequence? = null
    private var imageType: PageDescriptionView.ImageType = PageDescriptionView.ImageType.ICON
    private var onCloseClick: ((Button) -> Unit)? = null
    private var onAcceptClick: ((Button) -> Unit)? = null

    fun setTitle(title: CharSequence?) {
        titleText = title
    }

    /**
     * An image shown centred above the title and message.
     */
    fun setIcon(icon: ImageSource?) {
        this.icon = icon
    }

    /**
     * Shows the close icon in the top corner whatever the [DialogType], read out as [description].
     */
    /**
     * ICON keeps the image at its own size; IMAGE stretches it across the dialog's width.
     */
    fun setImageType(type: PageDescriptionView.ImageType) {
        imageType = type
    }

    fun setTopRightIcon(description: CharSequence?) {
        topRightIconDescription = description
    }

    fun setIconTint(tint: ColorSource?) {
        iconTint = tint
    }

    fun setMessage(message: CharSequence?) {
        messageText = message
    }

    fun setDialogType(type: DialogType) {
        dialogType = type
    }

    fun setPositiveButtonText(text: CharSequence?) {
        positiveButtonText = text
    }

    fun setNegativeButtonText(text: CharSequence?) {
        negativeButtonText = text
    }

    /**
     * A third button under the others, shown only when its text is set; it closes the dialog
     * unless an accept callback is set (see [setOnAcceptClick]).
     */
    fun setNeutralButtonText(text: CharSequence?) {
        neutralButtonText = text
    }

    fun setOnPositiveButtonClick(listener: (Button) -> Unit) {
        onPositiveButtonClick = listener
    }

    fun setOnNegativeButtonClick(listener: (Button) -> Unit) {
        onNegativeButtonClick = listener
    }

    /**
     * Runs on a click of the close control in the top corner instead of just closing the dialog;
     * the control is then a button showing the close icon.
     */
    fun setOnCloseClick(listener: (Button) -> Unit) {
        onCloseClick = listener
    }

    /**
     * Runs on a click of the third (neutral) button instead of just closing the dialog.
     */
    fun setOnAcceptClick(listener: (Button) -> Unit) {
        onAcceptClick = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * The dialog takes the screen's width, so its texts are not cut to its widest control's.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The parts are added here, so a subclass that sets the texts and callbacks in its own
     * onViewCreated before calling super (as TemplateDeleteFragment does) has them shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val root = view as LinearLayout
        val padding = root.paddingTop
        if (dialogType.hasCloseIcon || topRightIconDescription != null) {
            val closeListener = onCloseClick
            root.addView(
                if (closeListener != null) {
                    Button(context).apply {
                        setButtonIcon(ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel))
                        contentDescription = topRightIconDescription
                        setOnClickListener { closeListener(this) }
                    }
                } else ImageView(context).apply {
                    setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                    contentDescription = topRightIconDescription
                    setOnClickListener { dismiss() }
                },
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply { gravity = Gravity.END },
            )
        }
        icon?.let { source ->
            root.addView(
                ImageView(context).apply {
                    setImage(source)
                    iconTint?.let { imageTintList = it.getColorStateList(context) }
                    adjustViewBounds = imageType == PageDescriptionView.ImageType.IMAGE
                },
                LinearLayout.LayoutParams(
                    if (imageType == PageDescriptionView.ImageType.IMAGE) ViewGroup.LayoutParams.MATCH_PARENT
                    else ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply { gravity = Gravity.CENTER_HORIZONTAL },
            )
        }
        if (dialogType.hasTitle && !titleText.isNullOrEmpty()) {
            root.addView(
                TextView(context).apply {
                    text = titleText
                    textSize = 18f
                    gravity = Gravity.CENTER
                },
            )
        }
        if (!messageText.isNullOrEmpty()) {
            root.addView(
                TextView(context).apply {
                    text = messageText
                    gravity = Gravity.CENTER
                    setPadding(0, padding / 2, 0, padding / 2)
                },
            )
        }
        root.addView(createButton(positiveButtonText) { onPositiveButtonClick })
        if (dialogType.hasTwoButtons) {
            root.addView(createButton(negativeButtonText) { onNegativeButtonClick })
        }
        if (!neutralButtonText.isNullOrEmpty()) {
            root.addView(createButton(neutralButtonText) { onAcceptClick })
        }
    }

    /**
     * The callback is read at click time, so one set after the dialog is shown still applies.
     */
    private fun createButton(text: CharSequence?, callback: () -> ((Button) -> Unit)?): Button =
        Button(requireContext()).apply {
            setButtonText(text)
            setOnClickListener {
                val listener = callback()
                if (listener == null) {
                    dismiss()
                } else {
                    listener(this)
                }
            }
        }
}
