package app.fenvadex

import r40.h_2

/**
 * Wraps the receiver without subscribing, so upstream work starts only when the adapter is
 * subscribed.
 */
fun <T> h_2<T>.toStream(): FlowableStreamAdapter<T> = FlowableStreamAdapter(this)
