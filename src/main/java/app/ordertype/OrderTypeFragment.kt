/*
 * Shows the order types for one card type as a list and hands the tapped one back through the
 * Fragment Result API. A caller creates it with newInstance, registers an OrderTypeListener with
 * registerListener, and must assign factory before the view is created. The view model's state
 * then switches the page between a skeleton, the filled list and an error page with a retry
 * button.
 */
package app.ordertype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.common.DividerItemDecoration
import app.common.viewModelFactory
import app.filter.binding.SkeletonListBinding
import ge.bog.shared.RequestResult
import list.item.ListItemAdapter
import list.item.ListItemType
import app.order.OrderType
import resources.Dimens
import resources.StringResources
import kotlin.jvm.JvmStatic

class OrderTypeFragment : OrderTypeFragmentBase() {

  companion object FragmentFactory {

    /**
     * Results under other keys are ignored. A bundle without an order type throws here instead of
     * passing null to the listener.
     */
    private fun handleResult(orderTypeDelegate: OrderTypeListener, requestKey: String, result: Bundle) {
      if (requestKey != KEY) {
        return
      }

      val orderType = result.getParcelable<OrderType>(RESULT_KEY)
        ?: throw IllegalArgumentException("Required value was null.")

      orderTypeDelegate.onOrderTypeSelected(orderType)
    }

    @JvmStatic
    fun newInstance(cardType: String): OrderTypeFragment = OrderTypeFragment().apply {
      setArguments(
        bundleOf(
          "cardType" to cardType,
        ),
      )
    }

    @JvmStatic
    fun registerListener(
      fragmentManager: FragmentManager,
      lifecycleOwner: LifecycleOwner,
      listener: OrderTypeListener,
    ) {
      fragmentManager.setFragmentResultListener(KEY, lifecycleOwner) { key, result -> handleResult(listener, key, result) }
    }

    private const val KEY = "select_order_type"
    private const val RESULT_KEY = "order_type_result"
  }

  private var binding: SkeletonListBinding? = null

  /**
   * Throws if the fragment was created without a cardType argument, for example by bypassing
   * newInstance.
   */
  private val cardType: String by lazy {
    requireNotNull(arguments?.getString("cardType"))
  }

  /**
   * Built once per fragment instance and attached to each new RecyclerView in setupRecycler.
   */
  private val resultAdapter by lazy {
    ListItemAdapter<OrderType>(ListItemType.SINGLE_LINE_TEXT_ONLY).apply {
      // Hands the chosen order type back to the caller and closes the sheet.
      setClickListener { orderType ->
        this@OrderTypeFragment.setFragmentResult(KEY, bundleOf(RESULT_KEY to orderType))
        dismiss()
      }
    }
  }

  private val viewModel: OrderTypeViewModel by viewModels(
    factoryProducer = viewModelFactory {
      factory.create(cardType)
    },
  )

  /**
   * Must be assigned before observeState first reads viewModel; otherwise the lateinit access
   * throws.
   */
  lateinit var factory: OrderTypeViewModel.ViewModelFactory

  /**
   * Only valid between inflateContent and onDestroyView; at any other time the !! throws.
   */
  private fun getBinding() = binding!!

  override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
    binding = SkeletonListBinding.inflate(inflater, container, true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The adapter is attached first, so a state delivered as soon as the observer subscribes
    // already has a list to fill.
    setupRecycler()
    observeState()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clears the binding so the fragment does not keep the destroyed view hierarchy.
    binding = null
  }

  private fun observeState() {
    viewModel.getState().observe(viewLifecycleOwner) { state ->
      handleState(state)
    }
  }

  private fun handleState(state: RequestResult<List<OrderType>>) {
    when (state) {
      is RequestResult.Success -> {
        getBinding().skeletonLoader.showContent()
        resultAdapter.submitList(state.data)
      }

      is RequestResult.Error -> {
        showErrorState()
      }

      is RequestResult.Loading -> {
        getBinding().skeletonLoader.showSkeleton()
      }
    }
  }

  private fun setupRecycler() {
    setTitle(getString(StringResources.orderTypeTitle))
    getBinding().recyclerView.apply {
      adapter = resultAdapter
      addItemDecoration(
        DividerItemDecoration(
          context,
          Dimens.dividerThickness,
          true,
          false,
        ),
      )
    }
  }

  private fun showErrorState() {
    getBinding().apply {
      pageDescription.description.setTitle(getString(StringResources.errorTitle))
      pageDescription.actionButton.visibility = View.VISIBLE
      pageDescription.actionButton.setOnClickListener(::onRetryClicked)
      skeletonLoader.showEmptyPage()
    }
  }

  /**
   * New states from load reach the existing observer, which replaces the error page with the
   * skeleton or the list.
   */
  private fun onRetryClicked(view: View) {
    viewModel.load()
  }
}
