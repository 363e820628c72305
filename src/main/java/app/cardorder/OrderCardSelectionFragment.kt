/*
 * Hosts a tab pager with one page per OrderCardFlow, starting on the card type passed in the
 * activity's intent. onCreateView inflates the binding, and onViewCreated attaches the toolbar
 * scroll binder and builds the pager. onPageShown re-syncs the toolbar, and onDestroyView releases
 * both, so view state lives only between those two callbacks.
 */
package app.cardorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.FormConfig
import app.common.FormHost
import app.common.ToolbarScrollBinder
import app.order.CardType
import app.res.StringMessages
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.jvm.JvmStatic
import ui.binding4.TabsBinding

class OrderCardSelectionFragment :
    Fragment(),
    FormConfig.FormPageVariant {

    /**
     * Evaluated on first use, and it needs an attached activity. The result is null when the extra
     * is absent or not a CardType.
     */
    private val orderCardType: CardType? by lazy {
        @Suppress("DEPRECATION")
        requireActivity()
            .intent
            .getSerializableExtra("orderCardType") as? CardType
    }

    private var binding: TabsBinding? = null
    private var toolbarPresenter: ToolbarScrollBinder? = null

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val getBinding get() = binding!!
    /**
     * May be null; the toolbar binder is then never created, and the later calls on it do nothing.
     */
    private val orderCardViewModel: FormHost? get() = FormHost[this]

    companion object {
        @JvmStatic
        fun newInstance() = OrderCardSelectionFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabsBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderCardViewModel?.toolbar?.let { toolbar ->
            toolbarPresenter = ToolbarScrollBinder(toolbar, ToolbarScrollBinder.sentinel).also { it.attach() }
        }
        setupPager()
    }

    /**
     * Re-applies the toolbar's initial scroll state each time this page becomes visible.
     */
    override fun onPageShown() {
        toolbarPresenter?.syncInitialState()
    }

    /**
     * Detaches the binder and drops the binding, so nothing keeps the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        toolbarPresenter?.detach()
        toolbarPresenter = null
        binding = null
    }

    override val title: String get() = getString(StringMessages.selectCardPageTitle)

    private fun setupPager() {
        val pager = getBinding.viewPager
        // Swiping is off, so pages change only through tab selection or setCurrentItem.
        pager.isUserInputEnabled = false
        val flows = OrderCardFlow.getFlows()
        // The child fragment manager and view lifecycle tie page fragments to this fragment's
        // view, not to the activity.
        pager.adapter = OrderCardPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, flows)

        // Preselect the page of the card type passed in the launching intent.
        orderCardType?.let { type ->
            val index = flows.indexOfFirst { it.orderCardType == type }
            // indexOfFirst gives -1 when no flow has the requested type.
            pager.setCurrentItem(index)
        }

        // Tab labels read the same flow list the adapter uses, so tab i names page i.
        TabLayoutMediator(getBinding.tabsView, pager) { tab, position ->
            tab.text = getString(OrderCardFlow.getFlows()[position].orderCardType.titleResId)
        }.attach()
    }

    private class OrderCardPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val flows: List<OrderCardFlow>,
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int = flows.size

        /**
         * Delegates to the flow's factory, passing the flow's own card type.
         */
        override fun createFragment(position: Int): Fragment {
            val flow = flows[position]
            return flow.fragmentFactory.createFragment(flow.orderCardType)
        }
    }
}
