/*
 * Shows deposit purposes loaded by a view model shared with the activity, and hands the tapped
 * purpose back to the caller through the fragment result API before closing. The view model's
 * LiveData drives three states: a skeleton while loading, the list on non-empty success, and an
 * empty page with a retry button otherwise. Callers register through setPurposeSelectListener,
 * which reads the purpose back from the result bundle under the same keys.
 */
package brilelia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.ui.binding4.SkeletonListBinding
import app.deposit3.DepositPurpose
import ge.bog.deposits.presentation.goal.purposes.BrileLiaViewModel
import ge.bog.shared.ViewResult
import resources.StringRes

class BrileLiaFragment : Hilt_BrileLiaFragment() {

    /**
     * Scoped to the activity, so loaded data survives this fragment's view being recreated.
     */
    private val viewModel by activityViewModels<BrileLiaViewModel>()
    private var _binding: SkeletonListBinding? = null
    /**
     * Valid only between inflateContent and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Built on first use; a click publishes the purpose and closes the screen.
     */
    private val adapter by lazy {
        PurposesAdapter {
            publishPurposeResult(it)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = BrileLiaFragment()

        @JvmStatic
        fun setPurposeSelectListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: PurposeSelectListener
        ) {
            // The listener is bound to lifecycleOwner; a bundle without a DepositPurpose under
            // RESULT_KEY makes requireNotNull throw IllegalArgumentException.
            fragmentManager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { key, bundle ->
                when (key) {
                    REQUEST_KEY -> {
                        val depositPurpose = requireNotNull(bundle.getParcelable<DepositPurpose>(RESULT_KEY)) {
                            "depositPurpose == null"
                        }
                        listener.onPurposeSelected(depositPurpose)
                    }
                }
            }
        }

        private const val REQUEST_KEY = "deposit_purpose_select"
        private const val RESULT_KEY = "deposit_purpose"
    }

    interface PurposeSelectListener {
        fun onPurposeSelected(depositPurpose: DepositPurpose)
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = SkeletonListBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observeState() {
        viewModel.brileLiaLiveData.observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun handleState(state: ViewResult<List<DepositPurpose>>) {
        when (state) {
            is ViewResult.Success -> {
                // An empty list is treated like an error and shows the empty page with retry.
                if (state.data.isNotEmpty()) {
                    adapter.submitList(state.data)
                    binding.loader.showContent()
                } else {
                    showEmptyState()
                }
            }

            is ViewResult.Error -> {
                showEmptyState()
            }

            ViewResult.Loading -> {
                binding.loader.showSkeleton()
            }
        }
    }

    private fun setupRecycler() {
        setTitle(getString(StringRes.deposit_purposes_title))
        binding.recyclerView.adapter = adapter
    }

    private fun publishPurposeResult(depositPurpose: DepositPurpose) {
        // The key must match the one used in setPurposeSelectListener, or no listener receives the
        // result.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to depositPurpose))
        dismiss()
    }

    private fun showEmptyState() {
        binding.loader.showEmptyPage()
        val placeholder = binding.placeholder
        with(placeholder) {
            description.text = getString(StringRes.deposit_purposes_empty)
            actionButton.visibility = View.VISIBLE
            // Calls the view model's retry; the observer handles whatever state comes next.
            actionButton.setOnClickListener {
                onEmptyButtonClick(it)
            }
        }
    }

    private fun onEmptyButtonClick(view: View) {
        viewModel.retry()
    }
}
