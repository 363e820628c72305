package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.common.SingleLiveEvent
import auth.flow.getAuthMode
import jy.bindToLifecycleOwner
import jy.observeOnMain
import jy.subscribeOnIo
import io.reactivex.rxjava3.kotlin.subscribeBy
import ui.navigation.ActivityHost
import usecases.ParseDynamicLinkUseCase
import util.LinkOpener

/**
 * Class responsible for routing incoming notifications and deep links to correct activity.
 *
 * 1. Bind to activity via [bindActivity] method.
 *
 * 2. Call [handleIntent] to create notification [NotificationEvent] and post it to the router.
 *
 * 3. Call [postEvent] directly to send [NotificationEvent].
 *
 * 4. Call [observeEvents] passing the activity, the categories to handle and an optional observer of dispatched events.
 *
 *
 * */
class ExternalEventRouter(
    private val context: Context,
    private val notificationConsumers: Map<PushCategory, javax.inject.Provider<ExternalEventHandler>>,
    private val getDynamicLinkUseCase: ParseDynamicLinkUseCase,
) : ActivityHost {

    /**
     * SingleLiveEvent, so each event reaches an observer once; reset() drops an event nobody
     * handled.
     */
    private val eventLiveData = SingleLiveEvent<NotificationEvent>()

    /**
     * An empty filter accepts events of every category.
     */
    override fun bindActivity(activity: FragmentActivity) = observeEvents(activity, emptySet(), null)

    fun postEvent(event: NotificationEvent) = eventLiveData.postValue(event)

    fun handleIntent(caller: Activity, intent: Intent): Boolean {
        // Auth-mode intents are left to other code, so no event is posted for them.
        if (intent.getAuthMode() != null) {
            return false
        }
        // A bank URI becomes a deep link; any other intent is read as a push notification.
        intent.data
            ?.takeIf(LinkOpener::isBankUri)
            ?.let { postEvent(NotificationEvent.DeepLink(it)) }
            ?: postEvent(intent.readPushNotification())

        // True when this activity is not the task root, meaning another activity sits below it.
        return !caller.isTaskRoot
    }

    fun dispatchEvent(caller: FragmentActivity, filterBy: Set<PushCategory>, event: NotificationEvent): Boolean {
        // Events without a category are routed under UNKNOWN.
        val category = event.category ?: PushCategory.UNKNOWN
        if (filterBy.isNotEmpty() && category !in filterBy) return false

        // A category with no registered consumer counts as unhandled.
        val listener = notificationConsumers[category]?.get() ?: return false

        when (event) {
            is NotificationEvent.PushNotification -> listener.onNotification(caller, event)
            is NotificationEvent.DeepLink -> listener.onDeepLink(caller, event)
        }

        return true
    }

    /**
     * Starts the app's launcher activity with the event attached. Failures are passed to timber.log.Timber.e
     * and not rethrown.
     */
    fun relaunchWithEvent(event: NotificationEvent.PushNotification) {
        runCatching {
            val intent = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.applicationInfo.packageName)) {
                "Can't find launcher intent"
            }
            intent.writePushNotification(event)
            context.startActivity(intent)
        }.onFailure { timber.log.Timber.e(it) }
    }

    fun observeEvents(
        activity: FragmentActivity,
        filterByType: Set<PushCategory>,
        onResult: Observer<NotificationEvent>?,
    ) = eventLiveData.observe(activity) { event ->
        if (event is NotificationEvent.DeepLink) {
            // A link this screen's filter leaves out stays pending at once, before it is resolved, so
            // a screen already observing (Home) gets it too.
            if (leftOut(filterByType, event)) {
                eventLiveData.setPending()
                return@observe
            }
            // A deep link is resolved through the dynamic-link parser before it is dispatched.
            resolveDynamicLink(activity, event) { deepLink ->
                if (dispatchEvent(activity, filterByType, deepLink)) {
                    onResult?.onChanged(deepLink)
                } else keepOrDrop(activity, filterByType, deepLink)
            }
            return@observe
        }

        if (dispatchEvent(activity, filterByType, event)) {
            onResult?.onChanged(event)
        } else keepOrDrop(activity, filterByType, event)
    }

    private fun leftOut(filterBy: Set<PushCategory>, event: NotificationEvent) =
        filterBy.isNotEmpty() && (event.category ?: PushCategory.UNKNOWN) !in filterBy

    /**
     * An event that this screen's filter leaves out stays pending for the next screen that observes
     * (a link on the sign-in screen opens on Home after sign-in); one that no handler takes is
     * dropped, and a link no handler takes opens outside the app, as the app's other links do.
     */
    private fun keepOrDrop(caller: Activity, filterBy: Set<PushCategory>, event: NotificationEvent) {
        if (leftOut(filterBy, event)) return eventLiveData.setPending()
        eventLiveData.reset()
        if (event is NotificationEvent.DeepLink) runCatching { LinkOpener.openUri(caller, event.uri) }.onFailure { timber.log.Timber.e(it) }
    }

    private fun resolveDynamicLink(
        owner: LifecycleOwner,
        event: NotificationEvent.DeepLink,
        onResult: (NotificationEvent.DeepLink) -> Unit,
    ) {
        // If parsing fails, the original URI is dispatched, so a deep link is never dropped. The
        // subscription is tied to the owner's lifecycle.
        getDynamicLinkUseCase.parse(event.uri)
            .subscribeOnIo()
            .observeOnMain()
            .subscribeBy(
                { onResult(event) },
                { onResult(event.withUri(it)) },
            )
            .bindToLifecycleOwner(owner)
    }
}
