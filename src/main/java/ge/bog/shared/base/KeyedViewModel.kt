package ge.bog.shared.base

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The state a screen's view model shares with the view models of its tabs: the key of the item
 * the screen shows (e.g. the selected loan). The tabs take the host's state with
 * [KeyedViewModel.setSharedState] and follow its key.
 */
class SharedState {
    internal val keys: BehaviorSubject<Any> = BehaviorSubject.create()
}

/**
 * A [BaseViewModel] bound to a key of type [K] held in a [SharedState]: the host view model sets
 * the key with [setKey]; the tab view models, given the host's state, reload on each new key
 * from [observeKey] and read the current one with [getKey].
 */
abstract class KeyedViewModel<K : Any> : BaseViewModel() {

    private val sharedStates = BehaviorSubject.createDefault(SharedState())

    fun getSharedState(): SharedState = requireNotNull(sharedStates.value)

    /**
     * Follows [state] from now on; streams built on [observeKey] switch to its key.
     */
    fun setSharedState(state: SharedState) {
        if (state !== sharedStates.value) sharedStates.onNext(state)
    }

    protected fun setKey(key: K) {
        getSharedState().keys.onNext(key)
    }

    /**
     * Emits the current key and every later one (not the same key twice in a row).
     */
    @Suppress("UNCHECKED_CAST")
    fun observeKey(): Observable<K> =
        sharedStates.switchMap { it.keys }.map { it as K }.distinctUntilChanged()

    /**
     * The current key, null until one is set.
     */
    @Suppress("UNCHECKED_CAST")
    fun getKey(): K? = getSharedState().keys.value as K?
}
