/*
 * Shows a full-screen notice whose title and text come from a parcelable message passed in by
 * start, falling back to the string resources named in PreferenceKeys when either field is null.
 * start launches the screen with the flags added by addNewTaskClearTopFlags and then finishes the
 * caller, while back press simply finishes this screen. A tap pattern listener on the root view
 * receives the codeToLevel map.
 */
package ge.bog.shared.ui.underconstruction

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.shimmer.PageDescriptionIconBinding
import app.di4.ComponentLocator
import app.ui.ext.addNewTaskClearTopFlags
import ge.bog.shared.PreferenceKeys
import ge.bog.shared.SharedIds
import ge.bog.shared.data.model.UnderConstructionMessage
import ge.bog.shared.debug.TapPatternListener

class UnderConstructionActivity : AppCompatActivity() {

    private var binding: PageDescriptionIconBinding? = null

    /**
     * Throws once onDestroy clears binding, so it is only usable between onCreate and onDestroy.
     */
    private fun getBinding() = binding!!

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ComponentLocator.resolve(newBase).dependencies.wrapContext(newBase))
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PageDescriptionIconBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        // A missing extra fails with IllegalArgumentException, so the activity must be opened
        // through start or with the same key.
        val message = requireNotNull(
            intent.getParcelableExtra<UnderConstructionMessage>(
                KEY_UNDER_CONSTRUCTION_MESSAGE
            )
        ) { "Can't get message" }
        bindMessage(message)

        // Debug helper attached to the root view
        TapPatternListener.attachListener(getBinding().root, codeToLevel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view hierarchy reference so it is not kept after destruction.
        binding = null
    }

    private fun bindMessage(message: UnderConstructionMessage) {
        getBinding().description.apply {
            title = message.title ?: getString(PreferenceKeys.underConstructionTitle)
            text = message.message ?: getString(PreferenceKeys.underConstructionText)
        }
    }

    companion object {
        /**
         * linkedMapOf keeps the pairs in the order written here.
         */
        private val codeToLevel = linkedMapOf(
            SharedIds.debugTriggerFirst to 5,
            SharedIds.debugTriggerSecond to 3
        )
        private const val KEY_UNDER_CONSTRUCTION_MESSAGE = "under_construction_message"

        fun start(caller: Activity, message: UnderConstructionMessage) {
            caller.startActivity(
                Intent(caller, UnderConstructionActivity::class.java)
                    .putExtra(KEY_UNDER_CONSTRUCTION_MESSAGE, message)
                    .addNewTaskClearTopFlags()
            )
            // The caller is finished right after the launch, so start should only receive an
            // activity that may close.
            caller.finish()
        }
    }
}
