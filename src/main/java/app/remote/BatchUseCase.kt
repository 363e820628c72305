package app.remote

import io.reactivex.Single

abstract class BatchUseCase<T, R> {
    abstract fun execute(t: T): Single<R>

    // Runs every item and collects a per-item result; a failing item does not fail the whole batch
    fun runAll(l: List<T>): Single<List<BatchItemResult<T, R>>> {
        // Errors thrown synchronously while building the per-item singles fail the whole batch,
        // unlike errors emitted by a single.
        val singles = try {
            l.map { item ->
                execute(item).map { result -> toSuccess(item, result) }
                    .onErrorReturn { error -> toFailure(item, error) }
            }
        } catch (e: Throwable) {
            return Single.error(e)
        }
        // Each error is already mapped to a failure result, so zip only fails on an error thrown
        // outside those mappings. An empty list gives an empty result at once, as zip of no
        // sources fails.
        if (singles.isEmpty()) return Single.just(emptyList())
        return Single.zip(singles) { values -> requireAllResults(values) }
    }

    private fun requireAllResults(t: Array<out Any>): List<BatchItemResult<T, R>> {
        // zip hands back untyped values, so each one is checked before the unchecked cast below.
        require(t.all { it is BatchItemResult<*, *> }) { "Failed requirement." }
        return t.toList() as List<BatchItemResult<T, R>>
    }

    private fun toSuccess(o: T, o2: R): BatchItemResult<T, R> = BatchItemResult.success(o, o2)

    private fun toFailure(o: T, e: Throwable): BatchItemResult<T, R> = BatchItemResult.failure(o, e)

    class BatchItemResult<T, R> private constructor(val item: T, val value: R?, private val error: Throwable?) {
        val hasError: Boolean get() = error != null
        // A success carrying a null value reports neither isSuccess nor hasError.
        val isSuccess: Boolean get() = value != null && error == null

        companion object {
            fun <T, R> success(t: T, value: R) = BatchItemResult(t, value, null)
            fun <T, R> failure(t: T, error: Throwable) = BatchItemResult<T, R>(t, null, error)
        }
    }
}
