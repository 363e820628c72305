package ge.bog.shared.navigation

import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ge.bog.shared.domain.model.LauncherType
import app.common.IntroHost
import navigation.events.NavigationLauncherProvider
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.atomic.AtomicReference

/**
 * Each member has a no-op or null default, so an implementation overrides only the ways it can be
 * started; registerForFragment needs a non-null contract.
 */
interface NavigationLauncher {
    val contract: ActivityResultContract<Bundle, *>? get() = null
    fun launchFromContext(context: Context, extra: Bundle?) {}
    fun launch(fragmentManager: FragmentManager, extra: Bundle?) {}

    companion object {
        fun forType(context: Context, launcherType: LauncherType): NavigationLauncher {
            // The map holds providers, so get() runs on each lookup; an unknown type throws
            // instead of returning null.
            return EntryPointAccessors.fromApplication(context, NavigationLauncherProvider::class.java)
                .navigationLaunchers[launcherType]?.get()
                ?: throw IllegalArgumentException("Couldn't find NavigationLauncher for type $launcherType")
        }

        fun <O> registerForFragment(
            fragment: Fragment,
            launcherType: LauncherType,
            callback: ActivityResultCallback<O>,
        ): ActivityResultLauncher<Bundle> {
            return registerForTarget(
                IntroHost.FragmentTarget(fragment),
                launcherType,
                callback
            )
        }

        // The contract is resolved on the first lifecycle event; the observer then removes itself
        private fun <O> registerForTarget(
            componentTarget: IntroHost,
            launcherType: LauncherType,
            callback: ActivityResultCallback<O>,
        ): ActivityResultLauncher<Bundle> {
            // The lifecycle observer writes these and the returned launcher reads them, possibly
            // long after registration.
            val contractRef = AtomicReference<ActivityResultContract<Bundle, *>>()
            val launcherRef = AtomicReference<ActivityResultLauncher<Bundle>>()
            val errorRef = AtomicReference<Exception>()
            componentTarget.lifecycleOwner
                .lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        // A failed lookup is kept as the cause and the observer stays attached, so later
                        // lifecycle events try again.
                        try {
                            val contract = forType(
                                componentTarget.context,
                                launcherType
                            ).contract
                                ?: throw IllegalArgumentException("activityResultContract == null")
                            contractRef.set(contract)
                            launcherRef.set(
                                @Suppress("UNCHECKED_CAST")
                                componentTarget.registerResultLauncher(contract as ActivityResultContract<Bundle, O>, callback)
                            )
                            // Removing the observer only after success keeps later events from
                            // registering a second result launcher.
                            source.lifecycle.removeObserver(this)
                        } catch (e: Exception) {
                            errorRef.set(e)
                        }
                    }
                })

            // This launcher is handed out before any contract exists; getContract and launch throw
            // IllegalStateException until the observer has succeeded.
            return object : ActivityResultLauncher<Bundle>() {
                override fun getContract(): ActivityResultContract<Bundle, *> =
                    contractRef.get() ?: throw IllegalStateException("Operation cannot be started before fragment is in created state", errorRef.get())

                override fun unregister() {
                    // getAndSet(null) means a second unregister, or one before registration, finds
                    // nothing and does nothing.
                    val launcher = launcherRef.getAndSet(null)
                    launcher?.unregister()
                }

                override fun launch(input: Bundle, options: ActivityOptionsCompat?) {
                    // A stored launcher's launch returns Unit, not null, so the elvis throw
                    // happens only when no launcher has been stored yet.
                    launcherRef.get()?.launch(input, options)
                        ?: throw IllegalStateException("Operation cannot be started before fragment is in created state", errorRef.get())
                }
            }
        }
    }
}
