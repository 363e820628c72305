/*
 * Hosts one of several list screens, chosen by a launcher type passed in the starting intent.
 * launch puts that type and any extra bundle into the intent. onCreate then inflates the toolbar
 * layout, and openModule swaps in the matching fragment, forwarding the intent extras to it. Only
 * the templates screen shows and configures the toolbar, titling it with the search query from the
 * extras or with a fallback label.
 */
package ge.bog.search.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.currency.CurrencyListFragment
import app.home.ToolbarScreenBinding
import app.resources.R
import app.statement.list.OperationsFragment
import app.statement.list.StatementTab
import app.templates.delete.TemplatesListFragment
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.shared.data.model.SearchData
import ge.bog.shared.domain.model.LauncherType
import javax.inject.Inject
import navigation.events.NavigationRouter

class SearchNavigationActivity : SearchNavigationBaseActivity() {

    private var binding: ToolbarScreenBinding? = null

    /**
     * Valid only between onCreate and onDestroy; outside that window binding is null and the !!
     * throws.
     */
    private fun getBinding() = binding!!

    @Inject
    lateinit var analytics: NavigationRouter

    /**
     * Read on first use in onCreate; an intent without a LauncherType under module_key makes the
     * activity throw.
     */
    private val moduleType: LauncherType by lazy {
        val launcherType = intent?.getSerializableExtra(STATEMENT_KEY) as? LauncherType
        launcherType ?: throw IllegalArgumentException("Direction Not Found")
    }

    /**
     * Not written by launch itself; it is present only if the caller's data bundle holds it under
     * search_data.
     */
    private val searchData: SearchData? by lazy {
        intent?.getParcelableExtra(SEARCH_DATA)
    }

    companion object {

        @JvmStatic
        fun launch(context: Context, moduleType: LauncherType, data: Bundle? = null) {
            Intent(context, SearchNavigationActivity::class.java).apply {
                putExtra(STATEMENT_KEY, moduleType)
                // The caller's bundle is merged into the same intent, so the fragments that
                // receive intent.extras also see module_key.
                putExtras(data ?: bundleOf())
            }.apply {
                context.startActivity(this)
            }
        }

        private const val STATEMENT_KEY = "module_key"
        private const val SEARCH_DATA = "search_data"
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(getBinding().fragmentContainer.id, fragment).commit()
    }

    private fun openModule(moduleType: LauncherType) {
        when (moduleType) {
            LauncherType.MODULE_CURRENCY -> {
                showFragment(CurrencyListFragment.newInstance())
            }
            LauncherType.MODULE_TEMPLATES -> {
                // Falls back to the templates label when no query was passed.
                setupToolbar(searchData?.searchQuery ?: getString(R.string.templates_label))
                showFragment(TemplatesListFragment.newInstance(intent.extras))
            }
            LauncherType.MODULE_STATEMENTS -> {
                showFragment(
                    OperationsFragment.newInstance(intent.extras, StatementTab.SEARCH)
                )
            }
            else -> {
            }
        }
    }

    private fun setupToolbar(appBarName: String) {
        getBinding().appBarLayout.visibility = View.VISIBLE

        getBinding().toolbar.apply {
            setNavigationEnabled(true)
            ContactMenuSetup.setupContactMenu(this)
            setNavigationOnClickListener {
                onBackPressed()
            }
            setTitle(appBarName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ToolbarScreenBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        super.onCreate(savedInstanceState)

        openModule(moduleType)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
