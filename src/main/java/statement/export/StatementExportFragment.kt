package statement.export

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.export.ExportParams
import app.navigation.BottomSheetFragment

class StatementExportFragment : BottomSheetFragment(), NavigationHost {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the first page of the export flow as soon as the view exists.
        navigateHome()
    }

    override fun navigateHome() {
        showContent {
            addFragment(ExportOptionsFragment()).expand()
        }
    }

    /**
     * The export options are the flow's only page, so leaving it closes the sheet.
     */
    override fun navigateBack() {
        close()
    }

    fun interface ExportResultListener {

        fun onExportResult(result: StatementExportResult)
    }

    companion object {

        fun newInstance(params: ExportParams): StatementExportFragment = StatementExportFragment().apply {
            // ExportOptionsFragment reads this key from its parent, so the two names must match.
            arguments = bundleOf("export_params" to params)
        }

        @JvmStatic
        fun setExportResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: ExportResultListener
        ) {
            // The key must match the one ExportOptionsFragment sets on its parent fragment
            // manager.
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
