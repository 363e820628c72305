package loan.repository

import java.lang.reflect.Proxy

/**
 * Test double of the loan data source: answers only the calls a test names (method name -> answer
 * taking the call's arguments) and fails loudly on any other call.
 */
object FakeLoanRepository {

    fun <T> of(type: Class<T>, answers: Map<String, (Array<out Any?>) -> Any?>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "toString" -> "Fake(${type.simpleName})"
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> answers[method.name]?.invoke(args ?: emptyArray())
                    ?: throw UnsupportedOperationException("unexpected call ${method.name}")
            }
        })

    fun loans(answers: Map<String, (Array<out Any?>) -> Any?>): LoanRepository =
        of(LoanRepository::class.java, answers)
}
