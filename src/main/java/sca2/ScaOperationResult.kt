/*
 * Holds the state of an SCA operation as a parcelable sealed result: loading, success with data,
 * or error with a Throwable, each tied to its operation. Data and operation are written through
 * ParcelValueHelper, so they need not be Parcelable themselves.
 */
package sca2

import android.os.Parcelable
import app.common.ParcelValueHelper
import ge.bog.shared.ErrorCarrier
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import signing.ScaOperation

/**
 * Represents a result of SCA operation.
 * @param [operation] the [ScaOperation] the result is related to.
 */
sealed class ScaOperationResult<out R>(
    open val operation: ScaOperation
) : Parcelable {
    /**
     * Returns the tag of the related operation.
     */
    val operationName get() = operation.tag

    /**
     * The when covers all three subclasses, so adding a subclass requires a new branch here.
     */
    override fun toString(): String = when(this) {
        is Success -> "Success[data=${this.data},ScaOperation=$operation]"
        is Error -> "Error[exception=${this.error},ScaOperation=$operation]"
        is Loading -> "Loading[ScaOperation=$operation]"
    }

    @Parcelize
    data class Success<out T>(
        val data: @WriteWith<ParcelValueHelper> T,
        override val operation: @WriteWith<ParcelValueHelper> ScaOperation
    ) : ScaOperationResult<T>(operation)

    /**
     * Error takes its error property from ErrorCarrier. Its result type is Nothing, so it fits any
     * expected ScaOperationResult<R>.
     */
    @Parcelize
    data class Error(
        override val error: Throwable,
        override val operation: @WriteWith<ParcelValueHelper> ScaOperation
    ) : ScaOperationResult<Nothing>(operation), ErrorCarrier

    @Parcelize
    data class Loading(
        override val operation: @WriteWith<ParcelValueHelper> ScaOperation
    ) : ScaOperationResult<Nothing>(operation)
}
