package chat.usecases

import r40.b_2

/**
 * Supplies a b_2 instance; what it holds is set by implementations.
 */
interface DisposableProvider {
    fun getDisposable(): b_2
}
