/*
 * Template error subclass for a transfer type that is not supported.
 */
package ge.bog.templates.domain.model

class UnsupportedTransferTypeException(override val message: String? = null) :
    TemplatesException(message) {

    private val code = 1
}
