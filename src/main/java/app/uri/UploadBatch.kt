/*
 * Holds a list of documents to upload together with the errors collected while the list was built.
 */
package app.uri

import ge.bog.shared.upload.CompositeException

class UploadBatch : ArrayList<UploadDocument> {

    val errors: CompositeException = CompositeException()

    constructor() : super()

    constructor(d: UploadDocument) : super(listOf(d))

    /**
     * Ignores null and returns the same batch so calls can be chained.
     */
    fun addError(error: Throwable?): UploadBatch {
        if (error != null) {
            errors.addException(error)
        }
        return this
    }
}
