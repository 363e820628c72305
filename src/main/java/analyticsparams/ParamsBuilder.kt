package analyticsparams

import android.os.Bundle

/**
 * Collects the parameters of one analytics event into the [Bundle] the analytics SDK logs.
 */
class ParamsBuilder {

    private val bundle = Bundle()

    fun putString(key: String, value: String) = bundle.putString(key, value)

    fun putInt(key: String, value: Int) = bundle.putInt(key, value)

    fun build(): Bundle = bundle
}
