package app.ui

abstract class ListenerRegistry<T> {
    private val listeners = ArrayList<T>()

    fun addListener(listener: T) {
        // Duplicate adds are ignored, so each listener is stored once and called once per event.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    protected fun getListeners() = listeners

    fun removeListener(listener: T) {
        listeners.remove(listener)
    }
}
