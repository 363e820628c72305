/*
 * Shows the documents awaiting signature as one tab per document type, built from the signing
 * permissions that SigningViewModel publishes. onCreate inflates the layout and starts
 * observeResult, which routes each RequestResult. A loading state shows a skeleton. A success
 * either builds the tabs through showTabs or shows a no-permission page. An error shows a retry
 * page whose button calls viewModel.retry, and results tagged with request code 100 only rewrite
 * the existing tab titles with new counts.
 */
package ge.bog.signing.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import ez.StringIds
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.shared.RequestResult
import ge.bog.signing.presentation.base.BaseSigningActivity
import app.ui.binding.TabsPagerBinding
import app.signing.SigningPermissionObject
import app.signing.SigningPermissions
import app.signing.hasPermission
import documents.sign.DocumentsTab

class SigningActivity : BaseSigningActivity() {
    override val viewModel by viewModels<SigningViewModel>()

    /**
     * Null when start() got no tab or the extra is absent; the as? cast also turns a value of any
     * other type into null.
     */
    private val selectedTab by lazy { intent.getSerializableExtra(SELECTED_TAB_KEY) as? DocumentsTab }

    private var _binding: TabsPagerBinding? = null
    /**
     * Valid only between onCreate and onDestroy; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Three states: null means no selection has been queued, a selecting lambda means one is
     * queued, and NO_OP_ACTION means the intent's tab was already applied.
     */
    private var pendingTabAction: (() -> Unit)? = null

    private fun setPendingTabSelection(tabIndex: Int) {
        // Once the one-shot selection has run, this guard stops later showTabs calls from queuing
        // it again. Example: the intent asks for PAYMENT at position 1, so the first build selects
        // 1 and a rebuild after a refresh keeps the user's current tab.
        if (pendingTabAction != NO_OP_ACTION) {
            pendingTabAction = {
                binding.viewPager.setCurrentItem(tabIndex, false)
                pendingTabAction = NO_OP_ACTION
            }
        }
    }

    private fun observeResult() {
        viewModel.resultLiveData.observe(this) { result ->
            // Request code 100 marks a refresh after the signing documents count changed
            if (result.requestCode == 100) {
                if (result is RequestResult.Success) {
                    // Only success matters for a count refresh; its loading and error states leave
                    // the current page as it is.
                    updateTabTitles(result.data)
                }
            } else {
                when (result) {
                    is RequestResult.Loading -> binding.skeletonLoaderView.showSkeleton()
                    is RequestResult.Success -> {
                        if (result.data.hasPermission()) {
                            binding.skeletonLoaderView.showContent()
                            showTabs(result.data)
                        } else {
                            showMessage()
                        }
                    }
                    is RequestResult.Error -> showRetryMessage()
                }
            }

        }
    }

    /**
     * Adds one tab per permitted document type, in the fixed order TRANSFER, PAYMENT,
     * BULK_TRANSFERS, APPLICATION, and the list position serves as both page and tab index.
     * Example: with only payment and application allowed, PAYMENT is position 0 and APPLICATION is
     * position 1.
     */
    private fun showTabs(permissions: SigningPermissions) {
        val signingTabs: MutableList<Pair<DocumentsTab, SigningPermissionObject>> = mutableListOf()

        if (permissions.transfer.hasPermission()) {
            signingTabs.add(DocumentsTab.TRANSFER to permissions.transfer)
        }
        if (permissions.payment.hasPermission()) {
            signingTabs.add(DocumentsTab.PAYMENT to permissions.payment)
        }
        if (permissions.bulkFile.hasPermission()) {
            signingTabs.add(DocumentsTab.BULK_TRANSFERS to permissions.bulkFile)
        }
        if (permissions.application.hasPermission()) {
            signingTabs.add(DocumentsTab.APPLICATION to permissions.application)
        }

        binding.apply {
            viewPager.isUserInputEnabled = false // Prevent swipe

            viewPager.adapter = TabsAdapter(this@SigningActivity, signingTabs)
            TabLayoutMediator(tabsView, viewPager) { tab, position ->
                val (documentsTab, permission) = signingTabs[position]
                // The title resource takes the object count as a format argument, and the tag lets
                // updateTabTitles tell which type each tab shows.
                tab.text = getString(documentsTab.titleResId, permission.objectsCount)
                tab.tag = documentsTab

                // After tabs are created, set the selected tab from intent
                if (documentsTab == selectedTab) {
                    setPendingTabSelection(position)
                }
            }.attach()

            // Apply the tab selection requested through the intent, if any
            pendingTabAction?.invoke()
        }
    }

    private fun showMessage() {
        binding.apply {
            pageDescriptionView.text = getString(StringIds.noPermissionsDescription)
            button.visibility = View.GONE
            skeletonLoaderView.showEmptyPage()
        }
    }

    private fun showRetryMessage() {
        binding.apply {
            pageDescriptionView.text = getString(StringIds.loadErrorDescription)
            button.visibility = View.VISIBLE
            skeletonLoaderView.showEmptyPage()
        }
    }

    private fun updateTabTitles(permissions: SigningPermissions) {
        binding.apply {
            for (i in 0 until tabsView.tabCount) {
                // Every tab got a DocumentsTab tag in showTabs; before any tabs exist tabCount is
                // 0 and the loop does nothing.
                val tab = tabsView.getTabAt(i)!!
                val tabType = tab.tag as DocumentsTab

                val count = when (tabType) {
                    DocumentsTab.TRANSFER -> permissions.transfer.objectsCount
                    DocumentsTab.PAYMENT -> permissions.payment.objectsCount
                    DocumentsTab.BULK_TRANSFERS -> permissions.bulkFile.objectsCount
                    DocumentsTab.APPLICATION -> permissions.application.objectsCount
                }

                tab.text = getString(tabType.titleResId, count)

                // Forces a new measure so a title whose length changed with the count is laid out
                // again.
                tab.view.requestLayout()
                tab.customView?.requestLayout()
            }
        }
    }

    private class TabsAdapter(
        fragmentActivity: FragmentActivity,
        private val signingTabs: List<Pair<DocumentsTab, SigningPermissionObject>>
    ) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount() = signingTabs.size

        override fun createFragment(position: Int): Fragment {
            val (tab, permission) = signingTabs[position]
            // Each page's fragment comes from its tab type's factory, given whether the user can
            // sign those documents.
            return tab.fragmentFactory.createFragment(permission.canSign)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = TabsPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarView.setNavigationOnClickListener { onBackPressed() }
        binding.toolbarView.setupContactMenu()

        observeResult()

        // The button is visible only on the retry page set by showRetryMessage.
        binding.button.setOnClickListener { viewModel.retry() }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        private const val SELECTED_TAB_KEY = "selected_tab"

        /**
         * Compared by identity in setPendingTabSelection, so only this exact instance marks the
         * selection as done.
         */
        private val NO_OP_ACTION = { }

        fun start(context: Context, selectedTab: DocumentsTab? = null) {
            val intent = Intent(context, SigningActivity::class.java)
            // A null tab is stored as a null extra, which selectedTab reads back as no selection.
            intent.putExtra(SELECTED_TAB_KEY, selectedTab)
            context.startActivity(intent)
        }
    }
}
