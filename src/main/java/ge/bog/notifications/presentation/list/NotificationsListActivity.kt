package ge.bog.notifications.presentation.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.deeplink.R
import app.notifications.list.Actions
import app.notifications.list.NotificationsListFragment
import bindings.FragmentToolbarBinding

/**
 * Hosts the notifications inbox. While the list is in edit mode the toolbar shows the edit title
 * and its back button (or the system back) ends edit mode instead of closing the screen.
 */
internal class NotificationsListActivity : NotificationsListActivityBase(), Actions {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NotificationsListActivity::class.java))
        }
    }

    private var binding: FragmentToolbarBinding? = null
    private val requireBinding get() = binding!!

    private var editMode = false

    /**
     * Set by the list; called when edit mode is closed from here.
     */
    private var onEditModeEnd: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentToolbarBinding.inflate(layoutInflater)
        setContentView(requireBinding.root)
        requireBinding.toolbar.setTitle(R.string.notifications)
        requireBinding.toolbar.setNavigationOnClickListener(::onNavigationClicked)
        // On recreation the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(requireBinding.fragmentContainer.id, NotificationsListFragment.newInstance())
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onBackPressed() {
        if (editMode) {
            onEditModeEnd?.invoke()
        } else {
            super.onBackPressed()
        }
    }

    private fun onNavigationClicked(view: View) {
        onBackPressed()
    }

    override fun show() {
        editMode = true
        requireBinding.toolbar.setTitle(R.string.notifications_edit)
    }

    override fun hide() {
        editMode = false
        binding?.toolbar?.setTitle(R.string.notifications)
    }

    override fun animate(onEnd: (() -> Unit)?) {
        onEditModeEnd = onEnd
    }
}
