package app.templates.delete

import app.payment.TemplateDebtResult
import r40.Observable
import r40.ObservableTransformer
import r50.a_2
import r50.b_2

class TemplateDebtsStore {

    private val requestTemplatesWithDebtsSubject = b_2.create<Unit>()

    /**
     * Starts with an empty list so subscribers receive a value immediately.
     */
    private val templatesWithDebtsSubject: a_2<List<TemplateDebtResult>> =
        a_2.createDefault(emptyList<TemplateDebtResult>())

    /**
     * runCatching keeps an emission failure from breaking the stream the transformer is applied
     * to.
     */
    private fun publishDebts(result: List<TemplateDebtResult>) = runCatching {
        templatesWithDebtsSubject.f(result)
    }

    fun clearDebts() {
        templatesWithDebtsSubject.f(emptyList())
    }

    fun getDebts(): Observable<List<TemplateDebtResult>> = templatesWithDebtsSubject.hide()

    fun getDebtRequests(): Observable<Unit> = requestTemplatesWithDebtsSubject.hide()

    /**
     * Passes the upstream list through unchanged while copying each one into the store.
     */
    fun getDebtsTransformer(): ObservableTransformer<List<TemplateDebtResult>, List<TemplateDebtResult>> =
        ObservableTransformer { source -> source.w { list -> publishDebts(list) } }

    /**
     * Only signals a request; whoever observes getDebtRequests must load and publish the data.
     */
    fun requestDebts() = requestTemplatesWithDebtsSubject.f(Unit)
}
