package bottomsheet

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.model.operation.OperationInfo
import app.shared.filter.ListOptionsFilter
import app.shared.filter.ResultListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import list.item.ListItemAdapter
import list.item.ListItemType

/**
 * Bottom sheet with a title and a list of options. The options come from the arguments (see
 * [createArguments]) or from a subclass through [setItems]/[showItems]. A picked option is sent
 * as a fragment result under the request key of the arguments, unless a subclass handles clicks
 * itself through [setOnItemClickListener].
 */
open class BaseBottomSheetFragment<T> : BottomSheetDialogFragment() where T : Parcelable, T : OperationInfo {

    private var _binding: BottomSheetOptionsListBinding? = null

    /**
     * Valid between onCreateView and onDestroyView.
     */
    protected val binding: BottomSheetOptionsListBinding
        get() = requireNotNull(_binding) { "binding is only valid while the view exists" }

    /**
     * Row layout of every option.
     */
    open val listItemType: ListItemType
        get() = ListItemType.SINGLE_LINE_TEXT_ONLY

    /**
     * Above this many options the search field is shown.
     */
    open fun itemCountThreshold(): Int = SEARCH_ITEM_COUNT_THRESHOLD

    /**
     * The sheet opens at most this share of the screen tall; the list scrolls inside it.
     */
    protected val maxHeight: Int
        get() = (resources.displayMetrics.heightPixels * MAX_HEIGHT_RATIO).toInt()

    private val adapter by lazy { ListItemAdapter<T>(listItemType) }

    private var items: List<T> = emptyList()

    private var itemClickListener: ((T) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetOptionsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setClickListener { onItemClicked(it) }
        binding.recyclerView.adapter = adapter
        binding.retryButton.setOnClickListener { onRetry() }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                filterItems(newText)
                return true
            }
        })
        setTitle(arguments?.getString(KEY_TITLE))
        showItems(argumentItems())
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.peekHeight = maxHeight
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Shows the error's retry button action: the options of the arguments are shown again.
     * Subclasses that load their options reload them here.
     */
    open fun onRetry() {
        showItems(argumentItems())
    }

    fun setTitle(title: CharSequence?) {
        binding.sheetTitle.text = title
        binding.sheetTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Replaces the options; the search field shows only when there are more than
     * [itemCountThreshold] of them.
     */
    fun setItems(items: List<T>) {
        this.items = items
        binding.searchView.setQuery("", false)
        binding.searchView.visibility = if (items.size > itemCountThreshold()) View.VISIBLE else View.GONE
        adapter.submitList(items)
    }

    fun showItems(items: List<T>) {
        setItems(items)
        showContent()
    }

    fun showContent() {
        binding.progressBar.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    fun showLoading() {
        binding.errorLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    fun showError() {
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.errorLayout.visibility = View.VISIBLE
    }

    /**
     * A listener set here replaces the default of sending the option as the fragment result.
     */
    fun setOnItemClickListener(listener: (T) -> Unit) {
        itemClickListener = listener
    }

    private fun onItemClicked(item: T) {
        val listener = itemClickListener
        if (listener != null) {
            listener(item)
            return
        }
        arguments?.getString(KEY_REQUEST_KEY)?.let { requestKey ->
            parentFragmentManager.setFragmentResult(requestKey, bundleOf(KEY_RESULT to item))
        }
        dismiss()
    }

    private fun filterItems(query: String?) {
        object : ListOptionsFilter<T>(requireContext(), items) {
            override fun onFilteredList(filteredList: List<T>) {
                adapter.submitList(filteredList)
            }
        }.filter(query)
    }

    @Suppress("DEPRECATION")
    private fun argumentItems(): List<T> =
        arguments?.getParcelableArrayList<T>(KEY_ITEMS).orEmpty()

    companion object {
        private const val KEY_TITLE = "options_title"
        private const val KEY_ITEMS = "options_items"
        private const val KEY_REQUEST_KEY = "options_request_key"
        private const val KEY_RESULT = "selected_option"
        private const val SEARCH_ITEM_COUNT_THRESHOLD = 10
        private const val MAX_HEIGHT_RATIO = 0.9

        /**
         * Arguments of a sheet: its title, its options, the key its pick is sent under, and any
         * extra values a subclass reads back.
         */
        @JvmStatic
        fun createArguments(
            toolbarTitle: String?,
            items: List<Parcelable>?,
            requestKey: String? = null,
            vararg extras: Pair<String, Any?>,
        ): Bundle = Bundle().apply {
            putString(KEY_TITLE, toolbarTitle)
            putParcelableArrayList(KEY_ITEMS, items?.let { ArrayList(it) })
            putString(KEY_REQUEST_KEY, requestKey)
            putAll(bundleOf(*extras))
        }

        @JvmStatic
        fun <T> newInstance(
            title: String?,
            items: List<T>?,
            requestKey: String,
        ): BaseBottomSheetFragment<T> where T : Parcelable, T : OperationInfo =
            BaseBottomSheetFragment<T>().apply {
                arguments = createArguments(title, items, requestKey)
            }

        /**
         * Delivers the option picked in a sheet opened with the same [key] on [fragmentManager].
         */
        @JvmStatic
        fun <T> setResultListener(
            fragmentManager: FragmentManager,
            owner: LifecycleOwner,
            key: String,
            action: ResultListener<T>,
        ) {
            fragmentManager.setFragmentResultListener(key, owner) { _, result ->
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                (result.getParcelable<Parcelable>(KEY_RESULT) as T?)?.let { action.onOptionSelected(it) }
            }
        }
    }
}
