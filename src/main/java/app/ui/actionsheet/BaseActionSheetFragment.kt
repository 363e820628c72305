package app.ui.actionsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ge.bog.businessbank.R
import ge.bog.designsystem.components.actionsheet.ActionSheetTitle

/**
 * Material bottom sheet with a header (back button, title, close button) above a content area
 * that subclasses fill in inflateContent.
 */
abstract class BaseActionSheetFragment : BottomSheetDialogFragment() {

    private var sheetView: View? = null

    private val requireSheetView: View
        get() = sheetView ?: throw IllegalStateException("Action sheet view is not created")

    /**
     * The close button of the header; by default it calls onClosePressed.
     */
    val closeButton: ImageButton
        get() = ViewCompat.requireViewById(requireSheetView, R.id.sheetCloseButton)

    /**
     * Title shown in the header; hidden while empty.
     */
    var title: CharSequence?
        get() = sheetView?.findViewById<ActionSheetTitle>(R.id.sheetTitle)?.text
        @JvmName("updateTitle") set(value) = setTitle(value)

    /**
     * Inflates the sheet's own content into container (attaching it).
     */
    abstract fun inflateContent(inflater: LayoutInflater, container: ViewGroup)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.base_action_sheet, container, false)
        sheetView = view
        ViewCompat.requireViewById<ImageButton>(view, R.id.sheetCloseButton).setOnClickListener { onClosePressed() }
        ViewCompat.requireViewById<ImageButton>(view, R.id.sheetBackButton).setOnClickListener { onBackPressed() }
        val content = ViewCompat.requireViewById<FrameLayout>(view, R.id.sheetContent)
        contentHeight?.let { content.layoutParams.height = it }
        inflateContent(inflater, content)
        return view
    }

    private var contentHeight: Int? = null

    /**
     * Fixes the height of the content area, in pixels; it applies from the next onCreateView, so
     * it is usually set before the sheet is shown.
     */
    fun setContentHeight(height: Int) {
        contentHeight = height
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sheetView = null
    }

    fun setTitle(title: CharSequence?) {
        ViewCompat.requireViewById<ActionSheetTitle>(requireSheetView, R.id.sheetTitle).setTitle(title)
    }

    /**
     * EMPTY hides the whole header (title, back and close buttons), for sheets whose content
     * closes them itself; DEFAULT shows it again.
     */
    fun setTitleType(type: ActionSheetTitle.Type) {
        ViewCompat.requireViewById<View>(requireSheetView, R.id.sheetHeader).visibility =
            if (type == ActionSheetTitle.Type.EMPTY) View.GONE else View.VISIBLE
    }

    /**
     * The back button of the header; hidden unless a subclass shows it.
     */
    fun getBackButton(): ImageButton = ViewCompat.requireViewById(requireSheetView, R.id.sheetBackButton)

    /**
     * The behavior of the sheet, or null while the dialog is not a bottom sheet dialog yet.
     */
    fun getBehavior(): BottomSheetBehavior<*>? = (dialog as? BottomSheetDialog)?.behavior

    /**
     * Peek height of the sheet's behavior; 0 opens the sheet at its full content height, with no
     * half-collapsed step.
     */
    var sheetPeekHeight: Int
        get() = getBehavior()?.peekHeight ?: 0
        set(value) {
            val behavior = getBehavior() ?: return
            behavior.peekHeight = value
            if (value == 0) {
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    /**
     * Keeps the expanded sheet offset pixels below the top of the screen and opens it expanded.
     */
    fun setTopOffset(offset: Int) {
        val behavior = getBehavior() ?: return
        behavior.isFitToContents = false
        behavior.expandedOffset = offset
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Called by the close button; closes the sheet.
     */
    open fun onClosePressed() {
        dismiss()
    }

    /**
     * Called by the back button; returns to the previous content shown in this sheet, if any.
     */
    open fun onBackPressed() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        }
    }
}
