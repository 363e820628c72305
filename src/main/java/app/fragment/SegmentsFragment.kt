/*
 * Shows a searchable list of segments from SegmentsViewModel and reports the tapped one to a
 * SegmentSelectedListener, then calls dismiss(). onViewCreated sends the search text to
 * viewModel.filterSegments and observes the view model's LiveData. onViewModelState routes each
 * RequestResult to one of three displays: a loading skeleton, the list, or an empty page with an
 * error or empty message. The listener can only be set through create(), and the view binding
 * exists from inflateContent until onDestroyView.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import ge.bog.applications.presentation.newapplication.mpos.segments.SegmentsViewModel
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.shared.RequestResult
import resources.Dimens
import resources.StringResources
import list.item.ListItemAdapter
import list.item.ListItemType
import segment.Segment
import ui.binding4.SearchListBinding

class SegmentsFragment : Hilt_SegmentsFragment() {

    private var _binding: SearchListBinding? = null
    /**
     * Throws if read before inflateContent or after onDestroyView; the LiveData is observed with
     * viewLifecycleOwner, so state callbacks do not reach it outside that window.
     */
    private val binding get() = _binding!!

    private val viewModel: SegmentsViewModel by viewModels()

    /**
     * Held only in memory and set only by create(); when it is null, a click just dismisses.
     */
    private var listener: SegmentSelectedListener? = null

    /**
     * Built lazily on first use in onViewCreated and kept by the fragment, so the same adapter is
     * attached again if the view is recreated.
     */
    private val adapter: ListItemAdapter<Segment> by lazy {
        ListItemAdapter<Segment>(ListItemType.SINGLE_LINE_TEXT_ONLY).apply {
            setClickListener { segment ->
                listener?.onSegmentSelected(segment)
                dismiss()
            }
        }
    }

    companion object {

        fun create(segmentSelectedListener: SegmentSelectedListener): SegmentsFragment {
            return SegmentsFragment().apply {
                listener = segmentSelectedListener
            }
        }
    }

    private fun onViewModelState(state: RequestResult<List<Segment>>) {
        when (state) {
            is RequestResult.Success -> {
                // Only a success with request code 1 is written back through setSegments; other
                // successes are shown without being stored.
                if(state.requestCode == 1) {
                    viewModel.setSegments(state.data)
                }
                if(state.data.isEmpty()) {
                    showEmpty()
                } else {
                    showSegments(state.data)
                }
            }
            is RequestResult.Error -> showError()
            is RequestResult.Loading -> {
                binding.skeleton.showSkeleton()
            }
            else -> Unit
        }
    }

    private fun showSegments(items: List<Segment>) {
        adapter.setItems(items)
        binding.skeleton.showContent()
    }

    private fun showError() {
        binding.description.text = getString(StringResources.segmentsError)
        binding.skeleton.showEmptyPage()
    }

    private fun showEmpty() {
        binding.description.text = getString(StringResources.segmentsEmpty)
        binding.skeleton.showEmptyPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = SearchListBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setTitle(getString(StringResources.segmentsTitle))
            searchView.setOnTextChangeListener { query -> viewModel.filterSegments(query) }
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                LinearDividerItemDecoration(
                    requireNotNull(ContextCompat.getDrawable(requireContext(), Dimens.listDivider)),
                    true,
                    false
                )
            )
        }
        viewModel.getSegmentsLiveData().observe(viewLifecycleOwner, ::onViewModelState)
    }
}
