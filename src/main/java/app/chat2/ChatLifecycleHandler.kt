/*
 * Turns foreground and background signals into the chat socket's lifecycle. The two methods push
 * Started or Stopped states into one LifecycleRegistry, and subscribe and combineWith pass that
 * registry's stream on to the socket library.
 */
package app.chat2

import com.tinder.scarlet.Lifecycle as ChatLifecycle
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import org.reactivestreams.Subscriber as Observer

class ChatLifecycleHandler(
        private val lifecycleRegistry: LifecycleRegistry
) : ChatLifecycle {

        /**
         * With no argument, the handler creates and owns a fresh registry.
         */
        constructor() : this(LifecycleRegistry())

        fun onForeground() = lifecycleRegistry.onNext(ChatLifecycle.State.Started)

        fun onBackground() = lifecycleRegistry.onNext(ChatLifecycle.State.Stopped.WithReason())

        override fun subscribe(observer: Observer<in ChatLifecycle.State>) {
            lifecycleRegistry.subscribe(observer)
        }

        override fun combineWith(vararg others: ChatLifecycle): ChatLifecycle =
            lifecycleRegistry.combineWith(*others)
    }
