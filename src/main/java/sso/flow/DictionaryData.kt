/*
 * Gson model of per-locale translation maps under the KA and EN keys.
 */
package sso.flow

import com.google.gson.annotations.SerializedName

class DictionaryData() {
    @SerializedName("KA")
    val kaDictionary: Map<String, String>? = null

    @SerializedName("EN")
    val enDictionary: Map<String, String>? = null
}
