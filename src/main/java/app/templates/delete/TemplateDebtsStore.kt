/*
 * Holds the latest list of template debts and a separate stream of requests to load them. Lists
 * come in through the transformer and go out through getDebts, and clearDebts resets the list to
 * empty.
 */
package app.templates.delete

import app.payment.TemplateDebtResult
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class TemplateDebtsStore {

    private val requestTemplatesWithDebtsSubject = PublishSubject.create<Unit>()

    /**
     * A behavior subject seeded with an empty list, so every new subscriber gets the latest list
     * at once.
     */
    private val templatesWithDebtsSubject: BehaviorSubject<List<TemplateDebtResult>> =
        BehaviorSubject.createDefault(emptyList<TemplateDebtResult>())

    /**
     * runCatching keeps an exception raised while emitting out of the source stream.
     */
    private fun publishDebts(result: List<TemplateDebtResult>) = runCatching {
        templatesWithDebtsSubject.onNext(result)
    }

    fun clearDebts() {
        templatesWithDebtsSubject.onNext(emptyList())
    }

    fun getDebts(): Observable<List<TemplateDebtResult>> = templatesWithDebtsSubject.hide()

    fun getDebtRequests(): Observable<Unit> = requestTemplatesWithDebtsSubject.hide()

    fun getDebtsTransformer(): ObservableTransformer<List<TemplateDebtResult>, List<TemplateDebtResult>> =
        ObservableTransformer { source -> source.doOnNext { list -> publishDebts(list) } }

    fun requestDebts() = requestTemplatesWithDebtsSubject.onNext(Unit)
}
