/*
 * Holds four optional strings as Apollo Inputs and marshals them into a nested GraphQL input
 * object, which SaveScaConfigResultInput writes under its scaConfirmation key. Each field is
 * written with writeString only when its Input is defined, so absent ones are omitted from the
 * nested object.
 */
package app.banking.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class ScaConfirmationModel(

    val operationReference: Input<String> = Input.absent(),

    val operationId: Input<String> = Input.absent(),

    val authReference: Input<String> = Input.absent(),

    val tmxSessionId: Input<String> = Input.absent()
) : InputType {
    /**
     * Fields written here land inside the parent's scaConfirmation object, since the parent passes
     * this marshaller to writeObject.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if(operationReference.defined){
            writer.writeString("operationReference", operationReference.value)
        }
        if(operationId.defined){
            writer.writeString("operationId", operationId.value)
        }
        if(authReference.defined){
            writer.writeString("authReference", authReference.value)
        }
        if(tmxSessionId.defined){
            writer.writeString("tmxSessionId", tmxSessionId.value)
        }
    }

    /**
     * Equality holds only when all four Input wrappers are equal in turn.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScaConfirmationModel) return false

        if (operationReference != other.operationReference) return false
        if (operationId != other.operationId) return false
        if (authReference != other.authReference) return false
        if (tmxSessionId != other.tmxSessionId) return false

        return true
    }

    /**
     * With hashes 1, 2, 3 and 4 the fold gives 1 * 31 + 2 = 33, then 33 * 31 + 3 = 1026, then 1026
     * * 31 + 4 = 31810.
     */
    override fun hashCode(): Int {
        var result = operationReference.hashCode()
        result = 31 * result + operationId.hashCode()
        result = 31 * result + authReference.hashCode()
        result = 31 * result + tmxSessionId.hashCode()
        return result
    }

    /**
     * The printed label is SCAConfirmationModel, which differs in case from the class name, so
     * searches over this output should use that form.
     */
    override fun toString(): String {
        return "SCAConfirmationModel(operationReference=$operationReference, operationId=$operationId, authReference=$authReference, tmxSessionId=$tmxSessionId)"
    }
}
