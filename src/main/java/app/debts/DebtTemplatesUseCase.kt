/*
 * Requests a debt check under a fresh UUID, then polls the result for the returned request id
 * until it reports completed. Each incomplete poll sends its partial templates through a
 * PublishSubject and fails with RetryableException, which retryWhen turns into a backoff timer
 * before polling again. The completed poll completes the subject and emits the final list, so
 * subscribers get interim and final lists in one merged stream.
 */
package app.debts

import app.payment.TemplateDebtCheckResult
import app.payment.TemplateDebtResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import util.UuidGenerator
import jy.BackoffStrategy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Gets the debt request and waits until it gets completed.
 *
 * Request is retried with a linear backoff until it is completed or the check times out.
 */
internal class DebtTemplatesUseCase(
    private val getDebtsUseCase: GetDebtRequestUseCase,
    private val getTemplatesWithDebtsUseCase: GetRequestResultUseCase
) {

    fun execute(): Observable<List<TemplateDebtResult>> {
        return getDebtsUseCase.getDebtRequest(UuidGenerator.generate())
            .toObservable()
            .compose(::switchToTemplateDebts)
    }

    private fun switchToTemplateDebts(upstream: Observable<String>) = upstream.publish(::fetchTemplateDebts)
    private fun fetchTemplateDebts(source: Observable<String>): Observable<List<TemplateDebtResult>> {
        val publisher = PublishSubject.create<List<TemplateDebtResult>>()
        val checks = source.flatMap { fetchDebtsForRequest(publisher, it) }
        // The merged stream ends only after the subject completes on the completed poll and the
        // polling stream also finishes.
        return Observable.merge(publisher, checks)
    }

    private fun fetchDebtsForRequest(
        publisher: PublishSubject<List<TemplateDebtResult>>,
        requestId: String
    ): Observable<List<TemplateDebtResult>> {
        return getTemplatesWithDebtsUseCase.getRequestResult(requestId)
            .toObservable()
            .flatMap { mapTemplateResult(publisher, it) }
            .retryWhen(::retryOnRetryable)
            .timeout(DEBT_CHECK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
    }

    private fun mapTemplateResult(
        publisher: PublishSubject<List<TemplateDebtResult>>,
        result: TemplateDebtCheckResult
    ) =
        if (result.completed) {
            publisher.onComplete()
            Observable.just(result.debtTemplates)
        } else {
            publisher.onNext(result.debtTemplates)
            Observable.error(RetryableException())
        }

    private fun retryOnRetryable(errors: Observable<Throwable>): Observable<Long> {
        // Created once per retryWhen subscription, so the count grows across retries and each
        // delay is longer than the last.
        val retryCount = AtomicInteger(0L.toInt())
        return errors.flatMap { retryDelay(retryCount, it) }
    }

    private fun retryDelay(retryCount: AtomicInteger, error: Throwable): Observable<Long> {
        return if (error is RetryableException) {
            val numRetries = retryCount.incrementAndGet()
            val seconds = BackoffStrategy.LINEAR.computeDelay(DEBT_RETRY_DELAY_SECONDS, numRetries)
            Observable.timer(seconds, TimeUnit.SECONDS)
        } else {
            // Any other error stops retrying and propagates downstream.
            Observable.error(error)
        }
    }

    private class RetryableException : RuntimeException()

    companion object {
        private const val DEBT_CHECK_TIMEOUT_SECONDS = 180L
        private const val DEBT_RETRY_DELAY_SECONDS = 2L
    }
}
