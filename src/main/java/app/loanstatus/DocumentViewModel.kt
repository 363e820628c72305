/*
 * Loads application details for one document key through the injected SigningDetailsContract, once
 * at construction and again on each loadDetails call.
 */
package app.loanstatus

import app.signing3.SigningDetailsContract
import ge.bog.shared.base.BaseViewModel

class DocumentViewModel(
    private val docKey: Long,
    getApplicationDetailsDelegate: SigningDetailsContract
) : BaseViewModel(), SigningDetailsContract by getApplicationDetailsDelegate {

    interface Factory {
        fun create(docKey: Long): DocumentViewModel
    }

    init {
        loadDetails()
    }

    fun loadDetails() {
        loadDetails(docKey)
    }
}
