package deposit4

import io.reactivex.Single

interface FlagSource {
    /**
     * Invoked as a function; each call yields a fresh Boolean wrapped in Single.
     */
    operator fun invoke(): Single<Boolean>
}
