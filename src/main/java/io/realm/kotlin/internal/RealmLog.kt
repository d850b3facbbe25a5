/*
 * Reads a tag, the configuration, configuration.a and the logger list configuration.b once at
 * construction. b is the single path to the loggers, and a is a DEBUG shorthand for it. Equality
 * and hashing use the same set of values.
 */
package io.realm.kotlin.internal

import io.realm.kotlin.LogConfiguration
import io.realm.kotlin.log.LogLevel
import io.realm.kotlin.log.RealmLogger

// Forwards log messages to the configured loggers when their level is at or
// above the configured log level.
internal class RealmLog(configuration: LogConfiguration) {

    val a = "REALM"
    val b = configuration
    val c = configuration.a
    val d: List<RealmLogger> = configuration.b

    /**
     * Always logs at DEBUG; whether anything reaches the loggers still depends on the check in b.
     */
    fun a(message: String, vararg args: Any?) {
        b(LogLevel.DEBUG, message, *args)
    }

    fun b(level: LogLevel, message: String, vararg args: Any?) {
        // Equal values pass this check, so a message goes out when level.a is at least c.a.
        if (level.a < c.a) return
        // Each logger in d gets the same level, message and spread args, in list order; an empty
        // list emits nothing.
        d.forEach { it.a(level, message, *args) }
    }

    /**
     * Compares a and configuration.a (held as c and reached as b.a); the logger list d is not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RealmLog

        if (a != other.a) return false
        if (c != other.c) return false
        if (b.a != other.b.a) return false

        return true
    }

    /**
     * Hashes the values that equals compares, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = a.hashCode()
        result = 31 * result + b.a.hashCode()
        result = 31 * result + c.hashCode()
        return result
    }
}
