/*
 * Shows a bottom-sheet dialog with a checkable list of filter options for one chart kind, and
 * returns the chosen ones through the fragment result API. newInstance puts the kind and any
 * earlier selections into the arguments. The view model loads the options, and each success state
 * fills the adapter. Apply writes the selections and the kind under "selectOption", then
 * dismisses. The companion's show does not display the sheet; it registers the fragment-manager
 * listener that unpacks that result for a SelectionListener.
 */
package filter.options

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.viewModelFactory
import app.ecommerce.model.ECommerceChartKind
import app.ecommerce.model.FilterOptionsItem
import app.resources.ChartColorResources
import app.ui.ext.getParcelableList
import app.ui.ext.putParcelableList
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.shared.ViewResult
import javax.inject.Inject
import viewbinding2.ButtonListBinding

internal class FilterOptionsSheet : FilterOptionsSheetBase() {

  /**
   * Set in inflateContent and cleared in onDestroyView, so it is non-null only while the view
   * exists.
   */
  private var binding: ButtonListBinding? = null

  /**
   * A missing or wrongly typed argument throws, so the sheet must be built through newInstance;
   * the view model factory also reads this value.
   */
  private val optionsType: ECommerceChartKind by lazy {
    arguments
      ?.getSerializable("optionsType") as? ECommerceChartKind
      ?: throw IllegalArgumentException("invalid type")
  }

  /**
   * Null when no earlier selection was passed; setupViews treats that as an empty selection.
   */
  private val selectedOptions: List<FilterOptionsItem>? by lazy {
    arguments?.getParcelableList("selectedItems")
  }

  private val adapter: OptionsAdapter by lazy { OptionsAdapter() }

  @Inject
  lateinit var factory: FilterOptionsViewModel.Factory

  /**
   * The factory lambda runs on first access, in observeViewModel, so factory must be injected
   * before onViewCreated.
   */
  private val viewModel: FilterOptionsViewModel by viewModels(
    factoryProducer = viewModelFactory { factory.create(optionsType) },
  )

  private val requireBinding: ButtonListBinding
    get() = binding!!

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
    // Passing true attaches the layout directly to the container supplied by the base class.
    binding = ButtonListBinding.inflate(inflater, container, true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
    observeViewModel()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The cast requires the base dialog to be a BottomSheetDialog; the sheet is expanded each time
    // it is shown.
    return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
      setOnShowListener { dismissInterface ->
        expandSheet(dismissInterface)
      }
    }
  }

  private fun observeViewModel() {
    viewModel.options.observe(viewLifecycleOwner, ::handleState)
  }

  private fun handleState(state: ViewResult<List<FilterOptionsItem>>) {
    // Only a successful result updates the list
    if (state is ViewResult.Success) {
      adapter.submitOptions(state.data)
    }
  }

  private fun setupViews() {
    setTitle(getString(optionsType.title))
    with(requireBinding) {
      // The selection is set before any options arrive, so earlier choices show as checked once
      // the list is submitted.
      this@FilterOptionsSheet.adapter.setSelection(selectedOptions ?: emptyList())
      recyclerView.apply {
        adapter = this@FilterOptionsSheet.adapter
        layoutManager = LinearLayoutManager(context)
        val divider = requireNotNull(ContextCompat.getDrawable(requireContext(), ChartColorResources.listDivider))
        addItemDecoration(LinearDividerItemDecoration(divider, true, false))
      }

      button.setOnClickListener {
        onApplyClicked(it)
      }
    }
  }

  private fun onApplyClicked(view: View) {
    val selections = this@FilterOptionsSheet.adapter.getSelectedOptions()
    val bundle = Bundle().apply {
      // toList copies the tracker's selection into a List for the bundle.
      putParcelableList("selectedItems", selections.toList())
      // The kind is sent back so one listener can tell which sheet answered.
      putSerializable("optionsType", optionsType)
    }
    // The key is fixed, so only a listener registered with show's default requestKey receives it.
    setFragmentResult("selectOption", bundle)
    dismiss()
  }

  private fun expandSheet(di: DialogInterface?) {
    val behavior = (di as BottomSheetDialog).behavior
    // With collapsing skipped, dragging down hides the sheet rather than stopping at the peek
    // height.
    behavior.setSkipCollapsed(true)
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
    behavior.isHideable = true
  }

  internal companion object {
    @JvmStatic
    fun newInstance(
      filterItemActionSheetType: ECommerceChartKind,
      selectedOptions: List<FilterOptionsItem>?,
    ) = FilterOptionsSheet().apply {
      arguments = Bundle().apply {
        putSerializable("optionsType", filterItemActionSheetType)
        putParcelableList("selectedItems", selectedOptions)
      }
    }

    @JvmStatic
    fun show(
      fragmentManager: FragmentManager,
      lifecycleOwner: LifecycleOwner,
      listener: SelectionListener,
      requestKey: String = "selectOption",
    ) = fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner) { pRequestKey, result ->
      when (pRequestKey) {
        // Results under any other key are ignored.
        requestKey -> {
          val selections = result.getParcelableList<FilterOptionsItem>("selectedItems")
          // as? yields null when the value is missing or of another type, which is why
          // SelectionListener takes nullable parameters.
          val optionsType = result.getSerializable("optionsType") as? ECommerceChartKind
          listener.onOptionsSelected(optionsType, selections)
        }
      }
    }
  }
}
