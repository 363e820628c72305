/*
 * An action sheet where the user picks a nomination from loaded templates, filters them by search
 * text, or submits the typed text as a custom nomination. newInstance stores the arguments in a
 * bundle, and they are read when the view model is first created. onViewCreated attaches the
 * recycler, wires the listeners and observes template state, which switches the sheet between
 * skeleton, empty page and content. A choice is sent back as a fragment result and the sheet
 * dismisses itself. Callers receive that result through observeResult.
 */
package app.nomination

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.binding2.ActionSheetBinding
import app.common.viewModelFactory
import app.tint.ImageLoader
import app.shared.filter.ResultListener
import app.resources.DrawableRes
import app.resources.StringRes
import app.transfer3.NominationTemplate
import app.transfer3.TransferCategory
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.shared.RequestResult
import ge.bog.shared.ui.widget.SkeletonLoaderView
import kotlinx.parcelize.Parcelize

class NominationSelectionFragment : NominationSelectionFragmentBase() {

    /**
     * Must be assigned before nominationViewModel is first read; reading an unassigned lateinit
     * throws.
     */
    internal lateinit var factory: NominationTemplatesViewModel.Factory

    private var _binding: ActionSheetBinding? = null
    /**
     * Non-null only between inflateContent and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private val nominationViewModel: NominationTemplatesViewModel by viewModels(
        factoryProducer = viewModelFactory {
            // Runs on first access; without arguments it throws IllegalArgumentException, so
            // instances must come from newInstance.
            factory.create(
                arguments?.getParcelable<Arguments>(ARGUMENTS_KEY)
                    ?: throw IllegalArgumentException("Action sheet data is null")
            )
        }
    )

    /**
     * Held by the fragment rather than the view, so a recreated view reuses the same adapter. A
     * null nomination is sent as an empty string.
     */
    private val adapter: NominationAdapter by lazy {
        NominationAdapter { template ->
            sendResult(template.nomination.orEmpty())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // attachToRoot is true, so the sheet's layout is added straight into container.
        _binding = ActionSheetBinding.inflate(inflater, container, true)

        setTitle(context?.getString(StringRes.nominationsTitle))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler()
        bindListeners()
        observeState()
    }

    private fun bindListeners() {
        binding.emptyPage.actionButton.setOnClickListener {
            // Reloads with code 6, which handleState treats like code 1 by showing the skeleton.
            nominationViewModel.reload(6)
        }
        binding.searchInput.setOnTextChangeListener {
            nominationViewModel.search(it)
        }
        binding.useCustomNominationButton.setOnClickListener {
            // Sends the current search text itself as the result, whether or not any template
            // matches it.
            sendResult(nominationViewModel.getSearchText())
        }
    }

    private fun observeState() {
        nominationViewModel.getTemplates().observe(viewLifecycleOwner, ::handleState)
    }

    private fun handleState(state: RequestResult<List<NominationTemplate>>) {
        when (state) {
            is RequestResult.Loading -> if (state.requestCode == 1 || state.requestCode == 6) {
                binding.root.showSkeleton()
            }

            is RequestResult.Error -> binding.root.showEmptyPage()
            is RequestResult.Success -> {
                binding.root.showContent()

                // For example, a Success with code 1 while the title is non-empty leaves the list
                // untouched and takes the else branch; with code 5, or with an empty title, the
                // list is replaced.
                if (state.requestCode == 5 || nominationViewModel.getTitle().isEmpty()) {
                    adapter.setItems(state.data)

                    // An empty result hides both the subtitle and the recycler.
                    binding.nominationsSubTitle.isVisible = state.data.isNotEmpty()
                    binding.nominationsRecyclerView.isVisible = state.data.isNotEmpty()
                    // the custom nomination button is hidden only while templates exist and the search text is short
                    binding.useCustomNominationButton.isVisible =
                        state.data.isEmpty() || nominationViewModel.getSearchText().trim().length >= 3
                } else {
                    // a stored title is put into the search field, which triggers a new search
                    binding.searchInput.setInputText(nominationViewModel.getTitle())
                }
            }
        }
    }

    private fun setupRecycler() {
        binding.nominationsRecyclerView.run {
            adapter = this@NominationSelectionFragment.adapter

            addItemDecoration(
                LinearDividerItemDecoration(
                    ContextCompat.getDrawable(requireContext(), DrawableRes.listDivider),
                    false,
                    false
                )
            )
        }
    }

    private fun sendResult(nomination: String) {
        // The result goes through the parent fragment manager, where observeResult registers its
        // listener under the same key.
        setFragmentResult(
            ACTION_KEY,
            bundleOf(NOMINATION_RESULT_KEY to nomination)
        )

        dismiss()
    }

    /**
     * Parcelable so it can travel in the arguments bundle and be restored with the fragment;
     * countryCode may be left out.
     */
    @Parcelize
    data class Arguments(
        val operationType: TransferCategory,
        val destinationAccountNumber: String,
        val ccy: String,
        val currentNomination: String,
        val countryCode: String? = null
    ) : Parcelable

    companion object {

        private const val ACTION_KEY = "action_nomination_template_selected"
        private const val NOMINATION_RESULT_KEY = "selected_nomination_template_key"
        private const val ARGUMENTS_KEY = "nominations_data"

        @JvmStatic
        fun newInstance(args: Arguments): NominationSelectionFragment =
            NominationSelectionFragment().apply {
                // Fixes the sheet's content height at 400 dp, converted to pixels by
                // ImageLoader.dp.
                setContentHeight(ImageLoader.dp(400))
                this.arguments = bundleOf(ARGUMENTS_KEY to args)
            }

        @JvmStatic
        fun observeResult(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: ResultListener<String>
        ) {
            // Tied to lifecycleOwner, so results are delivered only while it is at least started,
            // and the listener is removed when it is destroyed.
            fragmentManager.setFragmentResultListener(
                ACTION_KEY,
                lifecycleOwner
            ) { actionKey, bundle ->
                if (actionKey == ACTION_KEY) {
                    // sendResult always stores a non-null string, so this throws only if some
                    // other sender uses the same key without that value.
                    val result = requireNotNull(bundle.getString(NOMINATION_RESULT_KEY))
                    listener.onOptionSelected(result)
                }
            }
        }
    }
}
