package ge.bog.sca.domain.model

import signing.ScaService

/**
 * Raised instead of sending an operation that needs strong customer authentication: it carries
 * the request the app would have sent ([operationJson]) and the service that carries it out, so
 * the SCA flow can confirm it first and send it then.
 */
class RequiresScaOperationException(
    requestBody: String,
    operationService: ScaService,
) : Exception("SCA required for ${operationService.serviceName}") {
    val operationJson: String = requestBody
    val scaService: ScaService = operationService
}
