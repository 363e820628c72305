/*
 * Pairs a nullable property key with its nullable property value.
 */
package ge.bog.sso_client.models

data class AppSettings(val propertyKey: String?, val propertyValue: String?)
