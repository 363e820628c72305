package app.fenvadex

import md.j_2
import r40.h_2
import x80.a_2
import x80.b_2

class FlowableStreamAdapter<T>(private val flowable: h_2<T>) : j_2<T>, a_2<T> {
    /**
     * Subscription is passed straight to the wrapped flowable, so nothing is buffered or
     * transformed here.
     */
    override fun b(subscriber: b_2<in T>) {
        flowable.b(subscriber)
    }
}
