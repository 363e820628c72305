/*
 * Screen listing applications in two tabs, active and archived, backed by a pager whose pages come
 * from the companion's tab list. The toolbar gets the contact menu and back navigation. A fixed
 * button opens the application type chooser. The view binding lives from onCreate to onDestroy.
 */
package ge.bog.applications.presentation.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import applications.R
import com.google.android.material.tabs.TabLayoutMediator
import ge.bog.applications.presentation.types.ApplicationTypesActivity
import ge.bog.contact.presentation.ContactMenuSetup
import ui.binding4.TabsScreenBinding

internal class ApplicationListActivity : FeedbackHostFragment() {

    private var binding: TabsScreenBinding? = null
    /**
     * Throws if called before onCreate or after onDestroy, when binding is null.
     */
    private fun getBinding(): TabsScreenBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabsScreenBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        getBinding().run {
            ContactMenuSetup.setupContactMenu(toolbar)
            toolbar.setNavigationOnClickListener { onBackPressed() }
            fixedButton.button.buttonText = getString(R.string.applications_new_application)
            fixedButton.button.setOnClickListener { ApplicationTypesActivity.launch(this@ApplicationListActivity) }
            // Swiping is off, so pages change only by tapping a tab.
            pager.isUserInputEnabled = false
            pager.adapter = TabsAdapter(this@ApplicationListActivity)
            // The tab at each position takes its title from the tabs entry at the same index as
            // the pager page.
            TabLayoutMediator(tabs, pager) { tab, position ->
                tab.text = getString(ApplicationListActivity.tabs[position].titleResId)
            }.attach()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private class TabsAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {

        override fun getItemCount() = tabs.size

        override fun createFragment(position: Int): Fragment {
            // Pages are built through the activity's fragment factory from the class name, so a
            // custom factory can supply them. Position 1, for example, yields
            // ArchivedApplicationsFragment.
            return activity.supportFragmentManager.getFragmentFactory().instantiate(activity.classLoader, tabs[position].fragmentClass.name)
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, ApplicationListActivity::class.java))

        /**
         * If an instance is already in the task, the activities above it are finished and that
         * instance is reused.
         */
        @JvmStatic
        fun startClearTop(context: Context) = context.startActivity(
            Intent(
                context,
                ApplicationListActivity::class.java
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )

        /**
         * List order sets the page order: index 0 is active, index 1 is archived.
         */
        private val tabs = listOf(ApplicationTab.ACTIVE, ApplicationTab.ARCHIVED)
    }
}
