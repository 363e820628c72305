/*
 * Holds a nullable nomination string together with a list of tags.
 */
package app.transfer3

data class NominationTemplate(val nomination: String?, val tags: List<String>)
