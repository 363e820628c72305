/*
 * Shows an IntroFragment for a chosen intro type through the host activity's fragment manager. It
 * forwards the fragment's "intro_displayed" and "intro_exit" results to an optional listener.
 * Configure it with the Builder first, then call show.
 */
package app.resources2

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.common.IntroHost
import app.dordetro.IntroFragment

class IntroLauncher private constructor(
    private val target: IntroHost,
    private val introType: IntroType,
    private val resultListener: IntroListener?,
) {
    interface IntroListener {
        fun onDisplayed()
        fun onExit()
    }

    class Builder(
        activity: FragmentActivity,
    ) {
        /**
         * The host always wraps the constructor's activity, because the Builder has no setter for
         * it.
         */
        private var target: IntroHost = IntroHost.ActivityIntroHost(activity)
        private var introType: IntroType = IntroType.APP_FEATURES
        private var resultListener: IntroListener? = null

        fun build(): IntroLauncher = IntroLauncher(
            target,
            introType,
            resultListener,
        )

        fun setIntroType(introType: IntroType) = apply { this.introType = introType }

        fun setResultListener(resultListener: IntroListener) =
            apply { this.resultListener = resultListener }
    }

    /**
     * Both result listeners are registered before the fragment is shown, so neither result is
     * missed. They are bound to lifecycleOwner, and a second call replaces the earlier listener
     * for each key.
     */
    fun show() {
        val fragmentManager = target.fragmentManager
        val lifecycleOwner = target.lifecycleOwner

        // The intro fragment reports its state back through fragment results.
        fragmentManager.setFragmentResultListener("intro_displayed", lifecycleOwner) { key, result ->
            notifyDisplayed(this, key, result)
        }

        fragmentManager.setFragmentResultListener("intro_exit", lifecycleOwner) { key, result ->
            notifyExit(this, key, result)
        }

        IntroFragment.newInstance(introType).show(fragmentManager, null)
    }

    /**
     * The request key and the bundle are ignored, and nothing happens when no listener was set.
     */
    private fun notifyDisplayed(launcher: IntroLauncher, requestKey: String, result: Bundle) {
        launcher.resultListener?.onDisplayed()
    }

    private fun notifyExit(launcher: IntroLauncher, requestKey: String, result: Bundle) {
        launcher.resultListener?.onExit()
    }
}
