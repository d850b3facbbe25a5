/*
 * Gives a native realm_query_arg_t its own type through an inline value class.
 */
package io.realm.kotlin.internal.interop

@JvmInline
value class RealmQueryArgsTransport(val value: realm_query_arg_t)
