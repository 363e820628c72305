/*
 * Open base exception for template errors, exposing an optional message.
 */
package ge.bog.templates.domain.model

open class TemplatesException(override val message: String? = null) : Exception()
