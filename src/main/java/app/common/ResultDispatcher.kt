package app.common

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import androidx.lifecycle.LifecycleOwner

/**
 * Block of work run by the dispatcher queue.
 */
private typealias Block = () -> Unit

/**
 * Result dispatcher for dispatching actions with certain characteristics.
 *
 *  - Only one action is dispatched at any given moment
 *  - Actions can be scheduled to be dispatched with delays
 *  - Default delay can be set
 *  - Number of delayed dispatches is limited by the retry count; after it is reached,
 * dispatcher stops sending delayed actions
 *
 *
 */
class ResultDispatcher private constructor(
    private val handler: Handler,
    lifecycleOwner: LifecycleOwner?,
    retryCount: Int,
    private val delayMillis: Long,
    actionEntries: List<ActionEntry>
) : ResultReceiver(handler) {

    /**
     * These static helpers take an instance so the anonymous ActionBuilder can reach private
     * members of its dispatcher.
     */
    companion object {

        /**
         * Runs [block] on appropriate [Lifecycle].
         *
         *
         * @param block [Block] to run.
         */
        private fun runOnLifecycle(block: Block) {
            block()
        }

        /**
         * Runs [block] directly.
         *
         *
         * @param block [Block] to run.
         */
        private fun runDirectly(block: Block) {
            block()
        }

        /**
         * Triggers a send.
         *
         *
         * @param instance Instance on which to trigger a send.
         */
        private fun triggerDispatch(instance: ResultDispatcher) {
            instance.dispatchIfIdle()
        }

        /**
         * Returns pending actions iterator.
         *
         *
         * @param instance Instance to retrieve iterator for.
         */
        private fun getPendingActions(instance: ResultDispatcher): ActionIterator {
            return instance.pendingActions
        }
    }

    /**
     * Parcel that contains [ResultDispatcher] instance as its first member. Once unparcelled, that
     * member is a plain [ResultReceiver] that sends back to the dispatcher.
     *
     *
     * @param dispatcher Dispatcher to serialize.
     * @param resultData User provided data. Optional.
     */
    class DispatchParcel(
        private val dispatcher: ResultReceiver, private val resultData: Bundle?
    ) : Parcelable {

        /**
         * Creator.
         *
         */
        class DispatchParcelCreator : Parcelable.Creator<DispatchParcel> {

            /**
             * @inheritDoc
             */
            override fun createFromParcel(source: Parcel): DispatchParcel {
                // Fields are read in the same order writeToParcel writes them: dispatcher first,
                // then the bundle.
                return DispatchParcel(
                    source.readParcelable(DispatchParcel::class.java.classLoader)!!,
                    source.readBundle()
                )
            }

            /**
             * @inheritDoc
             */
            override fun newArray(size: Int): Array<DispatchParcel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Writes parcelable.
         *
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writing the dispatcher as a ResultReceiver lets the receiving activity send results
            // back to this instance.
            dest.writeParcelable(dispatcher, flags)
            dest.writeBundle(resultData)
        }

        override fun describeContents(): Int = 0


        companion object {

            /**
             * [Parcelable] creator.
             *
             */
            @JvmField
            val CREATOR: Parcelable.Creator<DispatchParcel> =
                DispatchParcelCreator()
        }
    }

    /**
     * Builder for [ResultDispatcher].
     *
     */
    class Builder {

        /**
         * Actions to dispatch.
         *
         */
        private val actions: MutableList<ActionEntry> = mutableListOf()

        /**
         * Max number of retries.
         *
         */
        private var retryCount: Int = Int.MAX_VALUE

        /**
         * Lifecycle owner for this dispatcher.
         *
         */
        private var lifecycleOwner: LifecycleOwner? = null

        /**
         * Delay.
         *
         */
        private var delayMillis: Long = 0

        /**
         * Sets lifecycle owner.
         *
         *
         * @param lifecycleOwner [LifecycleOwner] to set.
         */
        fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) = apply {
            this.lifecycleOwner = lifecycleOwner
        }

        /**
         * Sets delay.
         *
         *
         * @param delayMillis Delay to set.
         */
        fun setDelay(delayMillis: Long) = apply {
            this.delayMillis = delayMillis
        }

        /**
         * Adds action.
         *
         *
         * @param delayMillis Delay for this action. Null if should use default delay.
         * @param action Action to add.
         */
        fun addAction(
            delayMillis: Long? = null, action: Action
        ) = apply {
            actions += ActionEntry(action, delayMillis)
        }

        /**
         * Builds [ResultDispatcher].
         *
         */
        fun build(): ResultDispatcher = ResultDispatcher(
            Handler(Looper.getMainLooper()), lifecycleOwner, retryCount, delayMillis, actions
        )
    }

    /**
     * [Iterator] adapter that can be used concatenate iterables during iteration.
     *
     */
    private class ActionIterator(iterator: Iterator<ActionEntry>) :
        Iterator<ActionEntry> {

        /**
         * Queue of iterators.
         *
         */
        private val iterators = ArrayDeque<Iterator<ActionEntry>>()

        /**
         * Adds new iterator.
         *
         */
        fun addIterator(iterator: Iterator<ActionEntry>) {
            // Empty iterators are never queued, which keeps hasNext able to check only the first
            // iterator.
            if (iterator.hasNext()) {
                iterators += iterator
            }
        }

        /**
         * Only the head is checked; this holds because next drops an iterator as soon as it runs
         * out.
         */
        override fun hasNext() = iterators.isNotEmpty() && iterators.first().hasNext()

        override fun next(): ActionEntry {
            // The exhausted head is removed right after its last element so the next call moves on
            // to the following iterator.
            return iterators.first().next().apply {
                if (!iterators.first().hasNext()) {
                    iterators.removeFirst()
                }
            }
        }

        init {
            if (iterator.hasNext()) {
                iterators += iterator
            }
        }
    }

    /**
     * Action that this dispatcher can dispatch.
     *
     */
    fun interface Action {

        /**
         * Execute this action. [parcel] should be forwarded to activity receiving result in
         * order for incoming result to be recognized in by dispatcher. If this action does not
         * trigger dispatch to activity, this method should return **false**, signaling the
         * dispatcher that it is free to dispatch next action.
         * If this action triggers activity that in turn triggers dispatch of this action,
         * forward [parcel] to activity and return **true**.
         *
         *
         * @param parcel Parcel containing dispatcher instance and user supplied data.
         */
        fun execute(parcel: DispatchParcel): Boolean
    }

    /**
     * Builder facade and payload for user defined actions.
     *
     */
    abstract class ActionBuilder {

        /**
         * Builder actions.
         *
         */
        val actions: MutableList<ActionEntry> = mutableListOf()

        /**
         * Executes builder actions.
         *
         */
        abstract fun execute()

        /**
         * Adds action.
         *
         *
         * @param delayMillis Delay for this action. Null if should use default delay.
         * @param action [Action] to add.
         */
        fun addAction(
            delayMillis: Long? = null, action: Action
        ) = apply {
            actions += ActionEntry(action, delayMillis)
        }
    }

    /**
     * Entries for actions.
     *
     */
    class ActionEntry(
        val action: Action, val delayMillis: Long?
    )

    /**
     * Queue containing actions dispatchers between tries.
     *
     */
    private val queue: FormState<Block>

    /**
     * Actions to try.
     *
     */
    private val pendingActions: ActionIterator

    /**
     * Number of retries remaining.
     *
     */
    private var retryCount: Int = 0

    /**
     * The queue listener is attached before any request, so blocks scheduled by a later dispatch
     * always have a runner.
     */
    init {
        queue = FormState()

        /*
		* Attach listener to enqueue requests.
		 */
        when (lifecycleOwner) {
            // Without an owner blocks run for the whole life of the dispatcher; with one they only
            // run while that owner is active.
            null -> queue.observeForever(::runDirectly)
            else -> queue.observe(lifecycleOwner, ::runOnLifecycle)
        }
        this.retryCount = retryCount
        pendingActions = ActionIterator(actionEntries.iterator())
    }

    /**
     * Sends one action from pending actions.
     *
     *
     * @param resultData Optional user result data.
     * @param approvePending Whether to approve next action should trigger request.
     *
     * @return Returns true if any actions were sent.
     */
    private fun dispatchOne(resultData: Bundle?, approvePending: Boolean): Boolean {
        /*
		* Try to assemble next action.
		 */
        return pendingActions.hasNext().apply {
            if (this) {
                val nextAction = pendingActions.next()
                // Delayed requests use the action's own delay, or the builder default when it is
                // null; immediate requests use 0.
                val nextDelay = when {
                    approvePending -> nextAction.delayMillis ?: delayMillis
                    else -> 0L
                }
                val parcel = DispatchParcel(this@ResultDispatcher, resultData)
                // An action that returns true has finished its own work, so the next one is
                // started at once rather than after a delay.
                val action: Block = {
                    if (nextAction.action.execute(parcel)) {
                        requestImmediate()
                    }
                }
                queue.runDelayed(action, nextDelay)
            }
        }
    }

    /**
     * Dispatches one action from pending actions.
     *
     */
    private fun dispatchIfIdle() {
        /*
         * Check if should dispatch action now.
         */
        if (!isBusy()) {
            // Skipped while a result is awaited or a block is queued, so at most one action is in
            // flight.
            requestNext()
        }
    }

    /**
     * Dispatches next action following delay.
     *
     */
    fun requestNext() {
        this.requestDelayed()
    }

    /**
     * Dispatches next action immediately.
     *
     *
     * @param resultData Optional user supplied result data.
     */
    @JvmOverloads
    fun requestImmediate(resultData: Bundle? = null) {
        send(REQUEST_IMMEDIATE, resultData)
    }

    /**
     * Dispatches next action following the specified delay.
     *
     *
     * @param resultData Optional user supplied result data.
     */
    @JvmOverloads
    fun requestDelayed(resultData: Bundle? = null) {
        send(REQUEST_WITH_DELAY, resultData)
    }

    /**
     * Indicates whether this dispatcher is busy waiting for result to come back or has scheduled
     * a request
     *
     *
     * @return Returns true if dispatcher is waiting for a result or a request is scheduled.
     */
    fun isBusy(): Boolean = hasPending || queue.hasScheduled()

    /**
     * Creates builder that supports custom actions.
     *
     */
    fun createBuilder(): ActionBuilder {
        return object : ActionBuilder() {
            override fun execute() {
                /*
				* Check if there are actions to execute.
				 */
                if (actions.isNotEmpty()) {
                    // New actions go after any still pending, so they run in the order added
                    // across builders.
                    getPendingActions(this@ResultDispatcher).addIterator(actions.iterator())
                    triggerDispatch(this@ResultDispatcher)
                }
            }
        }
    }

    /**
     * Whether the last request dispatched an action.
     *
     */
    var hasPending: Boolean = false

    /**
     * Sends action.
     *
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        hasPending = when (resultCode) {
            REQUEST_WITH_DELAY -> when {
                // Post-decrement: with retryCount 2, two delayed requests dispatch and the third
                // returns false. Immediate requests do not use up retries.
                retryCount-- > 0 -> dispatchOne(resultData, true)
                else -> false
            }

            // An immediate request dispatches even when retries have run out.
            REQUEST_IMMEDIATE -> dispatchOne(resultData, false)

            else -> return
        }
    }
}

/**
 * These codes only tell onReceiveResult which path to take; any other code leaves hasPending
 * unchanged.
 */
private const val REQUEST_IMMEDIATE: Int = 2
private const val REQUEST_WITH_DELAY: Int = 1
