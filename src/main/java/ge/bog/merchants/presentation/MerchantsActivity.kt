/*
 * Shows the user's merchant sections (e-commerce and POS terminal) in a tab pager, driven by
 * MerchantsViewModel.merchantInfo. A loading result for request code 1 or 6 shows the skeleton. An
 * error shows an empty page whose retry button reloads with code 6. Success builds one tab per
 * section present, or an info page when there are none. The binding sits in a nullable field that
 * is cleared in onDestroy.
 */
package ge.bog.merchants.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.shared.RequestResult
import viewbinding2.TabsPagerBinding
import app.ecommerce.model.MerchantInfo
import merchantsres.R
import navigation.events.NavigationRouter

class MerchantsActivity : MerchantsActivityBase() {
    private var _binding: TabsPagerBinding? = null

    /**
     * Non-null asserted, so it is only valid between onCreate and onDestroy; a LiveData callback
     * is tied to this lifecycle, so it does not arrive after that.
     */
    private val binding
        get() = _binding!!

    private val viewModel by viewModels<MerchantsViewModel>()

    lateinit var navigator: NavigationRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = TabsPagerBinding.inflate(layoutInflater)
        this._binding = binding
        setContentView(binding.root)

        with(binding.toolbar) {
            setupContactMenu()
            setNavigationEnabled(true)
            setNavigationOnClickListener(::onBackClick)
        }

        viewModel.merchantInfo.observe(this, ::onStateChanged)
    }

    private fun onStateChanged(result: RequestResult<MerchantInfo>) {
        when (result) {
            is RequestResult.Loading -> {
                // Loading results with any other request code leave the current screen unchanged.
                when (result.requestCode) {
                    1, 6 ->
                        binding.skeletonLoader.showSkeleton()

                    else -> {}
                }
            }

            is RequestResult.Error -> showEmptyState()

            is RequestResult.Success -> showMerchantInfo(result.data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun showMerchantInfo(merchantInfo: MerchantInfo) {
        binding.skeletonLoader.showContent()
        // A flag that is null counts as false; with neither section present the info state is shown.
        if (merchantInfo.hasECommerce != true && merchantInfo.hasPos != true) {
            showInfoState()
            return
        }
        // Each pair is a section plus whether the transactions permission is true; null
        // permissions count as false.
        val merchantTabs = mutableListOf<Pair<MerchantSection, Boolean>>()
        if (merchantInfo.hasECommerce == true) {
            merchantTabs.add(
                Pair(
                    MerchantSection.ECOMMERCE,
                    merchantInfo.permissions?.merchantTransactions == true
                )
            )
        }
        if (merchantInfo.hasPos == true) {
            merchantTabs.add(
                Pair(
                    MerchantSection.POS_TERMINAL,
                    merchantInfo.permissions?.merchantTransactions == true
                )
            )
        }
        // The tab strip shows only when both sections exist. For example, hasECommerce true and
        // hasPos null give one ECOMMERCE tab and a hidden strip.
        if (merchantInfo.hasECommerce != true || merchantInfo.hasPos != true) {
            binding.tabs.visibility = View.GONE
        }
        with(binding.pager) {
            // Swiping is disabled, so sections change only by tapping tabs.
            isUserInputEnabled = false
            adapter = MerchantTabsAdapter(this@MerchantsActivity, merchantTabs)
            // Each tab's label comes from the titleResId of the section at the same position in
            // merchantTabs.
            TabLayoutMediator(binding.tabs, this) { tab, position ->
                tab.text = getString(merchantTabs[position].first.titleResId)
            }.attach()
        }
    }

    private fun showEmptyState() {
        binding.filterBinding.apply {
            description.setTitle(null)
            description.setText(getString(R.string.general_error_description))
            actionButton.isVisible = true
            actionButton.setOnClickListener(::onRetryClick)
        }
        binding.skeletonLoader.showEmptyPage()
    }

    private fun onRetryClick(view: View) {
        // Code 6 is one of the two codes onStateChanged answers with the skeleton, so a retry
        // shows loading again.
        viewModel.reload(6)
    }

    private fun showInfoState() {
        binding.filterBinding.apply {
            description.setTitle(getString(R.string.merchants_info_title))
            description.setText(getString(R.string.merchants_info_description))
            // Unlike the error state, the info state offers no retry.
            actionButton.isVisible = false
        }
        binding.skeletonLoader.showEmptyPage()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private class MerchantTabsAdapter(
        activity: FragmentActivity,
        private val vendorsTabs: List<Pair<MerchantSection, Boolean>>
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return vendorsTabs.size
        }

        override fun createFragment(position: Int): Fragment {
            // hasTitle is true only for a single tab, which is exactly when the tab strip is
            // hidden, so the fragment then shows its own title.
            val (section, hasTransactionsPermission) = vendorsTabs[position]
            return section.fragmentFactory.createFragment(
                hasTransactionsPermission,
                hasTitle = vendorsTabs.size == 1
            )
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MerchantsActivity::class.java))
        }
    }
}
