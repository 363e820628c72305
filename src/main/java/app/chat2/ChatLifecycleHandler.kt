package app.chat2

import chatapi.ChatLifecycle
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import observer.Observer

/**
 * Pushes app foreground and background changes to chat observers through the registry.
 */
class ChatLifecycleHandler(
        private val lifecycleRegistry: LifecycleRegistry
) : ChatLifecycle {

        /**
         * The no-argument constructor creates a private registry, so only observers subscribed
         * through this instance receive events.
         */
        constructor() : this(LifecycleRegistry())

        /**
         * Each foreground entry sends a new event instance.
         */
        fun onForeground() = lifecycleRegistry.dispatch(ChatLifecycle.Event.Foreground.Entered())

        fun onBackground() = lifecycleRegistry.dispatch(ChatLifecycle.Event.Background)

        override fun subscribe(observer: Observer<in ChatLifecycle.Event>) {
            lifecycleRegistry.subscribe(observer)
        }
    }
