/*
 * Hosts a toolbar and two tabs over a ViewPager2, one page per entry in accountTabs. The pager
 * adapter builds each page from the tab's fragment provider. TabLayoutMediator labels each tab
 * with its title resource. Selecting the other-banks tab logs an analytics UI event. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package accounts.overview

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding2.TabsPagerBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import ge.bog.contact.presentation.setupContactMenu
import javax.inject.Inject

@AndroidEntryPoint
class AccountsOverviewFragment : AccountsOverviewFragmentBase() {

    /**
     * Cleared in onDestroyView so the fragment does not hold the destroyed view tree; the binding
     * getter throws outside that window.
     */
    private var _binding: TabsPagerBinding? = null

    private val binding: TabsPagerBinding get() = _binding!!

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TabsPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.apply {
                setupContactMenu()
                setNavigationOnClickListener(::onNavigationClick)
            }
            pager.apply {
                // Swiping is disabled, so pages change only through the tabs.
                isUserInputEnabled = false
                adapter = TabsPagerAdapter(this@AccountsOverviewFragment)
            }
            // attach must come after the pager adapter is set, because the mediator creates one
            // tab per adapter item and names it through selectTab.
            TabLayoutMediator(tabs, pager, ::selectTab).attach()

            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // Only selecting the OTHER tab logs an event; selecting the BOG tab logs
                        // nothing.
                        if (accountTabs[it.position] == AccountTab.OTHER)
                            analyticsHelper.logUiEvent(
                                event = "open_banking",
                                action = "click_other_banks_tab"
                            )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}

            })
        }
    }

    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun selectTab(tab: TabLayout.Tab, position: Int) {
        tab.text = getString(accountTabs[position].titleResId)
    }

    private class TabsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = accountTabs.size

        override fun createFragment(position: Int): Fragment {
            return accountTabs[position].fragmentFactory.getFragment()
        }

    }

    companion object {

        /**
         * This order fixes each tab's position, which the pager, the tab titles and the analytics
         * check all look up.
         */
        private val accountTabs = listOf(
            AccountTab.BOG,
            AccountTab.OTHER
        )

        fun newInstance(): AccountsOverviewFragment =
            AccountsOverviewFragment()
    }

}
