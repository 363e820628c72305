/*
 * Unchecked exception whose message comes from its own overriding property.
 */
package ge.bog.shared.domain.model

class EvvaViaFileGenerationException(
    override val message: String?
) : RuntimeException()
