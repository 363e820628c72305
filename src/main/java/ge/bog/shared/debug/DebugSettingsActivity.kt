/*
 * Hosts the debug settings screen by inflating a fragment-host layout and swapping a
 * DebugSettingsFragment into its container. The toolbar up arrow is routed to back handling, which
 * the fragment can intercept.
 */
package ge.bog.shared.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.ui.shimmer.FragmentHostBinding

public class DebugSettingsActivity : DebugSettingsHiltActivity() {

    /**
     * Set in onCreate and cleared in onDestroy; reading binding outside that window throws.
     */
    private var _binding: FragmentHostBinding? = null

    private val binding: FragmentHostBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = FragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportFragmentManager
            .beginTransaction()
            .replace(binding.fragmentContainer.id, DebugSettingsFragment())
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    public companion object {
        public fun start(context: Context) {
            context.startActivity(Intent(context, DebugSettingsActivity::class.java))
        }
    }

    /**
     * The up arrow is treated as back so the fragment's back callback decides whether to restart;
     * the result still comes from the superclass.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
