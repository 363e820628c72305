/*
 * Hosts the statement export flow in a bottom sheet and acts as its NavigationHost. The sheet
 * opens on the options page and shows the file type picker when that page navigates back.
 * Companion helpers create the sheet with its export parameters and register a listener for the
 * result it sends back under "on_export".
 */
package statement.export

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.export.ExportParams
import app.export.StatementExportViewModel
import app.navigation.BottomSheetFragment
import ge.bog.shared.ViewResult

class StatementExportFragment : BottomSheetFragment(), NavigationHost {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The options page is shown as soon as the sheet's view exists.
        navigateHome()
    }

    override fun navigateHome() {
        showContent {
            addFragment(ExportOptionsFragment()).expand()
        }
    }

    /**
     * Back from the options page is the choice of file type (PDF, XLS, CSV): the type picked is
     * selected in the flow's view model, which the options page shares.
     */
    override fun navigateBack() {
        // Reads from this fragment's own view model store, where ExportOptionsFragment keeps the
        // instance it scopes to its parent.
        val viewModel = ViewModelProvider(this)[StatementExportViewModel::class.java]
        // The picker is not shown until the options have loaded successfully.
        val formats = (viewModel.fileOptionsState().value as? ViewResult.Success)?.data?.fileFormat ?: return
        AlertDialog.Builder(requireContext())
            .setItems(formats.map { it.title.resolve(requireContext()) }.toTypedArray()) { _, which -> viewModel.selectFileType(formats[which]) }
            .show()
    }

    fun interface ExportResultListener {

        fun onExportResult(result: StatementExportResult)
    }

    companion object {

        /**
         * ExportOptionsFragment reads these params from this fragment's arguments to build the
         * view model, so the sheet has to be created here.
         */
        fun newInstance(params: ExportParams): StatementExportFragment = StatementExportFragment().apply {
            arguments = bundleOf("export_params" to params)
        }

        @JvmStatic
        fun setExportResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: ExportResultListener
        ) {
            // The listener runs once lifecycleOwner is at least started. Only "on_export" is
            // registered, so the when has a single branch. A result bundle without "export_result"
            // makes requireNotNull throw.
            fragmentManager.setFragmentResultListener("on_export", lifecycleOwner) { requestKey, result ->
                when (requestKey) {
                    "on_export" -> {
                        val statementExportResult: StatementExportResult =
                            requireNotNull(result.getParcelable<StatementExportResult>("export_result"))
                        listener.onExportResult(statementExportResult)
                    }
                }
            }
        }
    }
}
