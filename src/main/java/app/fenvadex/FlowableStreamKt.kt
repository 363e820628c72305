/*
 * Extension that wraps a Flowable in a FlowableStreamAdapter.
 */
package app.fenvadex

import io.reactivex.Flowable

fun <T> Flowable<T>.toStream(): FlowableStreamAdapter<T> = FlowableStreamAdapter(this)
