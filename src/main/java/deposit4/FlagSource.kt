package deposit4

import r40.w_2

interface FlagSource {
    /**
     * Invoked as a function; each call yields a fresh Boolean wrapped in w_2.
     */
    operator fun invoke(): w_2<Boolean>
}
