/*
 * Callback through which a selected ChatParam is delivered.
 */
package chat.param

interface ParamListener {

    fun onParamSelected(param: ChatParam)
}
