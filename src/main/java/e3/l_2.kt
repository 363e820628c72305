package e3

import app.headers.a_2
import d3.i_2

interface l_2: e_2 {

    /**
     * Returns a set, so duplicate keys come back only once.
     */
    fun d(recordCollection: Collection<i_2>, cacheHeaders: a_2): Set<String>

}
