/*
 * Shows a sheet listing the accounts for one card type and returns the picked account through the
 * Fragment Result API. newInstance stores the card type and the current selection key in the
 * arguments. The view model is built from the card type, and its LiveData switches the view
 * between skeleton, list and an error page with retry. A tap stores the account under REQUEST_KEY
 * and closes the sheet. Callers get it by calling registerListener on the FragmentManager that
 * hosts this fragment.
 */
package accountselect

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.common.viewModelFactory
import app.order.CardTemplate
import ge.bog.shared.ViewResult
import javax.inject.Inject
import kf.StringResources
import app.ui.ext.dpToPx
import ui.binding4.SkeletonRecyclerBinding

@Suppress("unused")
class AccountSelectFragment : AccountSelectBaseFragment() {

    /**
     * Throws if the fragment was not created with newInstance, because the card type is required.
     */
    private val cardType: String by lazy {
        requireNotNull(arguments?.getString(ARGUMENT_CARD_TYPE))
    }
    private var binding: SkeletonRecyclerBinding? = null
    /**
     * Only valid between inflateContent and onDestroyView; access outside that range throws.
     */
    private val viewBinding: SkeletonRecyclerBinding get() = binding!!
    private val adapter: AccountSelectAdapter by lazy {
        AccountSelectAdapter().apply {
            listener = object : AccountSelectListener {
                override fun onAccountSelected(account: CardTemplate) {
                    // The fragment's result goes to its parent FragmentManager, so only a listener
                    // registered there under REQUEST_KEY receives it.
                    setFragmentResult(
                        REQUEST_KEY,
                        bundleOf(RESULT_SELECTED_ACCOUNT_KEY to account)
                    )
                    dismiss()
                }
            }
            // Read back as a boxed Long; a null key means no row is highlighted unless its
            // accountKey is also null.
            selectedAccountKey = arguments?.getSerializable(
                ARG_SELECTED_ACCOUNT_KEY
            ) as Long?
        }
    }
    @Inject
    lateinit var factory: AccountSelectViewModel.Factory
    /**
     * The factory must be injected before this first access, which happens in observeAccounts.
     */
    private val viewModel: AccountSelectViewModel by viewModels(
        factoryProducer = viewModelFactory { factory.create(cardType) }
    )

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // Passes true so the binding's root is attached directly to the container the base class
        // supplies.
        binding = SkeletonRecyclerBinding.inflate(inflater, container, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler()
        observeAccounts()
    }

    private fun setupRecycler() = viewBinding.recyclerView.run {
        title = getString(StringResources.select_account_title)
        // The explicit qualifier is needed because inside run a plain adapter would resolve to the
        // recycler view's own property.
        adapter = this@AccountSelectFragment.adapter
    }

    /**
     * The observer uses viewLifecycleOwner, so updates stop with the view, in step with binding
     * being cleared.
     */
    private fun observeAccounts() = viewModel.getAccountsLiveData().observe(viewLifecycleOwner) {
        when (it) {
            is ViewResult.Loading -> viewBinding.skeleton.showSkeleton()
            is ViewResult.Success -> {
                viewBinding.skeleton.showContent()
                adapter.submitList(it.data)
            }
            is ViewResult.Error -> showError()

        }
    }

    private fun showError() = viewBinding.let {
        it.includedLayout.description.setTitle(getString(StringResources.general_error))
        it.includedLayout.actionButton.visibility = View.VISIBLE
        // Retry calls refresh on the view model, whose loading chain listens to onRefresh.
        it.includedLayout.actionButton.setOnClickListener { viewModel.refresh() }
        it.skeleton.showEmptyPage()
    }

    companion object {

        private const val ARGUMENT_CARD_TYPE = "cardType"
        private const val ARG_SELECTED_ACCOUNT_KEY = "selected_account_key"

        private const val REQUEST_KEY = "select_account"

        private const val RESULT_SELECTED_ACCOUNT_KEY = "selected_account_result"

        @JvmStatic
        fun newInstance(cardType: String, selectedAccountKey: Long?): AccountSelectFragment {
            return AccountSelectFragment().apply {
                // Gives the sheet a fixed 400dp content height.
                setContentHeight(400f.dpToPx())
                arguments = bundleOf(
                    ARGUMENT_CARD_TYPE to cardType,
                    ARG_SELECTED_ACCOUNT_KEY to selectedAccountKey
                )
            }
        }

        @JvmStatic
        fun registerListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: AccountSelectListener,
        ) {
            // The FragmentManager keeps one listener per request key, so registering again
            // replaces the earlier one.
            fragmentManager.setFragmentResultListener(
                REQUEST_KEY,
                lifecycleOwner
            ) { requestKey, bundle ->
                when (requestKey) {
                    REQUEST_KEY -> listener.onAccountSelected(
                        requireNotNull(bundle.getParcelable<Parcelable>(RESULT_SELECTED_ACCOUNT_KEY)) as CardTemplate
                    )
                }
            }
        }

    }

}
