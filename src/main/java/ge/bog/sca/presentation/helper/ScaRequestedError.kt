/*
 * Wraps a throwable in an unchecked exception that also carries its ScaOperation.
 */
package ge.bog.sca.presentation.helper

import signing.ScaOperation

class ScaRequestedError(throwable: Throwable, val operation: ScaOperation): RuntimeException(throwable)
