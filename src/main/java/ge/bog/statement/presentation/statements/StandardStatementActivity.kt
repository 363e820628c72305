/*
 * Hosts the operations list fragment on its statements tab in a single-container screen and hands
 * it the launching intent's extras unchanged. Callers launch it through start, which can put
 * filter parameters into those extras.
 */
package ge.bog.statement.presentation.statements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ge.bog.shared.base.BaseActivity
import app.binding3.FragmentContainerBinding
import app.filter.ui.FilterParams
import app.filter.ui.toFilter
import app.statement.list.OperationsFragment
import app.statement.list.StatementTab

internal class StandardStatementActivity : BaseActivity() {

    private var _binding: FragmentContainerBinding? = null
    private val binding: FragmentContainerBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The replace runs on every creation, so after recreation the fragment the system restored
        // is swapped for a new one built from the same extras.
        supportFragmentManager.beginTransaction()
            .replace(
                binding.container.id,
                OperationsFragment.newInstance(intent.extras, StatementTab.STATEMENTS)
            )
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once this is null, any read through binding throws from the non-null assertion.
        _binding = null
    }

    companion object {
        fun start(context: Context, filter: FilterParams?) {
            Intent(context, StandardStatementActivity::class.java).apply {
                // When filter is null, toFilter is skipped and null is stored under the
                // filter_data key.
                putExtra("filter_data", filter?.toFilter())
            }.run { context.startActivity(this) }
        }
    }
}
