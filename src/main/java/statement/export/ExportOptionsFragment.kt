/*
 * Shows the export options page inside the export bottom sheet: the chosen file type, one chip per
 * file language, and a download button. It shares StatementExportViewModel with its parent
 * fragment. State arrives through observers registered in onViewCreated, and the user's choices go
 * back through selectFileLanguage and exportFile. Tapping the type field asks the parent
 * NavigationHost to pick a type. A successful or timed-out export is returned as a fragment result
 * and the sheet closes; any other error leaves it open behind an error dialog.
 */
package statement.export

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.common.viewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import app.filter.binding.ChipFormBinding
import errors.ErrorMessages
import app.export.ExportOptions
import app.export.ExportParams
import app.export.StatementExportViewModel
import app.ui.ext.setButtonEnabled
import app.ui.ext.showFragmentErrorDialog
import app.operations.FileLanguage
import app.operations.FileOption
import ge.bog.designsystem.components.chips.Chip
import ge.bog.shared.ErrorCarrier
import ge.bog.shared.ViewResult
import ge.bog.statement.presentation.statements.export.FileExportFailedException
import ge.bog.statement.presentation.statements.export.FileExportWaitingTimeoutException
import javax.inject.Inject

@AndroidEntryPoint
class ExportOptionsFragment : BaseExportOptionsFragment() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    /**
     * The view model is scoped to the parent fragment, so the host and this page use one instance.
     * The factory lambda runs on first access, after injection. It needs ExportParams under
     * "export_params" in the parent's arguments, otherwise requireNotNull throws.
     */
    private val viewModelLazy: Lazy<StatementExportViewModel> = viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = viewModelFactory {
            val params = requireNotNull(
                requireParentFragment().requireArguments().getParcelable<ExportParams>("export_params")
            )
            factory.create(params)
        }
    )
    @Inject
    lateinit var factory: StatementExportViewModel.ExportViewModelFactory
    private val viewModel: StatementExportViewModel
        get() = viewModelLazy.value
    /**
     * Set only between onCreateView and onDestroyView, and _binding throws outside that window.
     * Clearing it in onDestroyView stops the fragment from holding views that are gone.
     */
    private var binding: ChipFormBinding? = null
    private val _binding: ChipFormBinding
        get() = binding!!
    /**
     * Maps each chip's generated view id to its language option, in display order. It is rebuilt
     * on every showFileLanguages call and read by onChipSelected and setLoadingState.
     */
    private val chipLanguages = LinkedHashMap<Int, FileOption.FileLanguageOption>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChipFormBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.downloadFixedButton.getButton().setOnClickListener(::onDownloadClicked)
        _binding.fileTypeInput.setOnClickListener(::onBackClicked)
        _binding.languageChipGroup.setOnChipActivatedChangedListener(::onChipSelected)
        // Every observer uses viewLifecycleOwner, so observers stop with the view and are
        // registered again when the view is recreated.
        observeViewModel()
    }

    /**
     * While an export runs, the button shows progress and the type field and every language chip
     * are disabled, so the selection cannot change mid-export.
     */
    private fun setLoadingState(loading: Boolean) {
        _binding.downloadFixedButton.getButton().setLoading(loading)
        _binding.fileTypeInput.setEnabled(!loading)
        _binding.languageChipGroup.let { chips ->
            chipLanguages.entries.forEach {
                // A null result from findViewById, meaning the id is no longer in the group, is
                // skipped.
                chips.findViewById<Chip>(it.key)?.apply {
                    isEnabled = !loading
                }
            }
        }
    }

    /**
     * Replaces all chips with one chip per option. A chip starts activated when its value equals
     * select, so a null select leaves every chip unactivated.
     */
    private fun showFileLanguages(fileLanguage: List<FileOption.FileLanguageOption>, select: FileLanguage?) {
        chipLanguages.clear()
        _binding.languageChipGroup.apply {
            removeAllChips()

            fileLanguage.forEach {
                // Ids are generated at runtime, so chipLanguages is the only link from a chip back
                // to its option.
                val id = View.generateViewId()
                addChip(
                    Chip(requireContext()).apply {
                        setId(id)
                        setChipTitle(it.title.resolve(requireContext()))
                        isEnabled = true
                        isActivated = select == it.value
                    }
                )
                chipLanguages.put(id, it)
            }
        }
    }

    /**
     * Logs the selected type, then the selected language, under the same event and action. It then
     * starts the export, whose progress returns through exportState.
     */
    private fun onDownloadClicked(v: View) {
        analyticsHelper.logUiEvent(
            event = "statement_export",
            action = "choose_type",
            actionValue = viewModel.selectedFileType().value.toString()
        )

        analyticsHelper.logUiEvent(
            event = "statement_export",
            action = "choose_type",
            actionValue = viewModel.selectedFileLanguage().value.toString()
        )

        viewModel.exportFile()
    }

    /**
     * The type field serves as the way back to the host's file type picker.
     */
    private fun onBackClicked(v: View) {
        navigationHost.navigateBack()
    }

    /**
     * position is not used, and a chip whose id is not in chipLanguages is ignored.
     */
    private fun onChipSelected(chip: Chip, position: Int) {
        chipLanguages[chip.id]?.let {
            viewModel.selectFileLanguage(it)
        }
    }


    /**
     * Requires the parent fragment to implement NavigationHost; otherwise any navigation call
     * throws.
     */
    private val navigationHost: NavigationHost
        get() = (parentFragment as? NavigationHost)
            ?: throw IllegalStateException("navigationHost == null")

    /**
     * The result is set through the parent's fragment manager under "on_export", which is the key
     * setExportResultListener listens on. The host is closed only after the result is set.
     */
    private fun returnExportResult(statementExportResult: StatementExportResult) {
        requireParentFragment().setFragmentResult(
            "on_export", bundleOf(
                "export_result" to statementExportResult
            )
        )
        navigationHost.close()
    }

    private fun observeViewModel() {
        viewModel.selectedFileType().observe(viewLifecycleOwner, ::showSelectedType)
        viewModel.showDownloadButton().observe(viewLifecycleOwner, ::setDownloadButtonVisibility)
        viewModel.fileOptionsState().observe(viewLifecycleOwner, ::handleLanguagesState)
        // Loading disables input. Success returns the file id. A waiting timeout returns TIMEOUT
        // with no file id. Any other error shows the export error dialog over the parent while the
        // sheet stays open.
        viewModel.exportState().observe(viewLifecycleOwner) {
            when (it) {
                ViewResult.Loading -> {
                    setLoadingState(true)
                }
                is ViewResult.Success -> {
                    setLoadingState(false)
                    // Success data is cast to String and used as the file id.
                    returnExportResult(
                        StatementExportResult(
                            status = ExportResultStatus.SUCCESS,
                            fileId = it.data as String,
                            isTimedOut = false
                        )
                    )
                }
                is ViewResult.Error -> {
                    setLoadingState(false)
                    when (it.error) {
                        is FileExportWaitingTimeoutException ->
                            returnExportResult(
                                StatementExportResult(
                                    status = ExportResultStatus.TIMEOUT,
                                    fileId = null,
                                    isTimedOut = true
                                )
                            )
                        is FileExportFailedException ->
                            requireParentFragment().showFragmentErrorDialog(null, ErrorMessages.exportError)
                        else ->
                            requireParentFragment().showFragmentErrorDialog(null, ErrorMessages.exportError)
                    }
                }
            }

        }
    }

    private fun showSelectedType(it: FileOption.FileFormatOption) {
        _binding.fileTypeInput.setInputText(it.value.name)
    }

    private fun setDownloadButtonVisibility(showButton: Boolean) {
        _binding.downloadFixedButton.setButtonEnabled(showButton)
    }

    /**
     * Success builds the chips from the loaded options and preselects the language the view model
     * currently holds. Error shows the carried error over the parent. Loading and any other state
     * change nothing.
     */
    private fun handleLanguagesState(state: ViewResult<*>) {
        when (state) {
            is ViewResult.Success -> {
                val fileLanguage = (state.data as ExportOptions).fileLanguage
                // The value is null when no language has been selected yet, which leaves every
                // chip unactivated.
                val valueLang = viewModel.selectedFileLanguage().value as FileOption.FileLanguageOption?
                showFileLanguages(fileLanguage = fileLanguage, select = valueLang?.value)
            }
            is ViewResult.Error -> {
                // The cast requires the Error result to implement ErrorCarrier.
                requireParentFragment().showFragmentErrorDialog(state as ErrorCarrier)
            }
            else -> Unit
        }
    }

    companion object {
        fun newInstance(): ExportOptionsFragment {
            return ExportOptionsFragment()
        }
    }
}
