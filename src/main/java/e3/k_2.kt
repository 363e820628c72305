/*
 * Declares a functional interface whose a maps a T value to a nullable R.
 */
package e3

fun interface k_2<T,R> {
    fun a(cache:T):R?
}
