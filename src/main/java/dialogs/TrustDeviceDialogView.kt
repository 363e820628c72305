/*
 * Shows a vertical list of tappable action rows under an optional title, all built from the
 * fragment's arguments. newInstance stores the title, the actions and their labels in the bundle
 * as parallel lists. onCreateView reads them back and pairs each action with its label. A tap
 * passes the action to a PositionListener found on the parent fragment or, failing that, on the
 * activity.
 */
package dialogs

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import java.io.Serializable

/**
 * A dialog listing the actions offered for a device (or for the device list), each under its
 * label; a tap tells the host's [PositionListener] which action was picked. The host closes the
 * dialog when it has handled the action.
 */
class TrustDeviceDialogView : DialogFragment() {

    /**
     * Read from the arguments on each access, and entries that are not enum constants are dropped.
     */
    private val actions: List<Enum<*>>
        get() = (requireArguments().getSerializable(ACTIONS) as ArrayList<*>).filterIsInstance<Enum<*>>()

    /**
     * A missing label list reads as empty, which yields no action rows.
     */
    private val labels: List<String>
        get() = requireArguments().getStringArrayList(LABELS).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 16 dp into pixels for this screen's density, and the same padding goes on every
        // side of the title and of each row.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_PADDING_DP, resources.displayMetrics).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            requireArguments().getString(TITLE)?.let { title ->
                addView(
                    TextView(context).apply {
                        text = title
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_TEXT_SP)
                        setPadding(padding, padding, padding, padding)
                    },
                )
            }
            // zip stops at the shorter list, so an action without a label, or a label without an
            // action, gets no row.
            actions.zip(labels).forEach { (action, label) ->
                addView(
                    TextView(context).apply {
                        text = label
                        setPadding(padding, padding, padding, padding)
                        setOnClickListener { listener()?.onActionSelected(action) }
                    },
                )
            }
        }
    }

    /**
     * The parent fragment takes precedence, and if neither it nor the activity implements
     * PositionListener, the tap does nothing.
     */
    private fun listener(): PositionListener? =
        parentFragment as? PositionListener ?: activity as? PositionListener

    companion object {
        private const val TITLE = "TITLE"
        private const val ACTIONS = "ACTIONS"
        private const val LABELS = "LABELS"
        private const val ROW_PADDING_DP = 16f
        private const val TITLE_TEXT_SP = 18f

        /** A dialog titled [title] offering [actions], each shown under its label. */
        fun newInstance(title: String?, actions: List<Pair<Enum<*>, String>>): TrustDeviceDialogView =
            TrustDeviceDialogView().apply {
                arguments = bundleOf(
                    TITLE to title,
                    ACTIONS to ArrayList<Serializable>(actions.map { it.first }),
                    LABELS to ArrayList(actions.map { it.second }),
                )
            }
    }
}
