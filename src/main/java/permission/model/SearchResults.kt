/*
 * Groups search results for providers, templates and statements, each paired with a flag that says
 * whether more results exist.
 */
package permission.model

import app.operations.Transaction2
import app.payment.Template
import payment.catalog.Category

data class SearchResults(
    val providers: ResultList<Category>,
    val templates: ResultList<Template>,
    val statements: ResultList<Transaction2>
) {

    companion object {
        /**
         * A single shared instance with no items and no more pages, so every call to getEmpty
         * returns this same object.
         */
        private val EMPTY = SearchResults(
            ResultList(false, emptyList()),
            ResultList(false, emptyList()),
            ResultList(false, emptyList())
        )

        fun getEmpty(): SearchResults = EMPTY
    }

    data class ResultList<T>(
        val hasMore: Boolean,
        val list: List<T>
    )
}
