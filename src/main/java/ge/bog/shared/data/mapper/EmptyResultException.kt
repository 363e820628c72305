/*
 * A mapper failure carrying the default message and no cause.
 */
package ge.bog.shared.data.mapper

open class EmptyResultException(
) : MapperException()
