package com.ixrodor.api

import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.logError
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

/**
 * Helper class to connect with the MongoDB Realm database
 * */
class DatabaseHelper {
    companion object {
        /**
         * Holds the last Realm opened by getRealm, and each successful call overwrites it.
         */
        var realm: Realm? = null
        private val realms = mutableMapOf<Set<*>, Realm>()

        /**
         * Opens one RealmImpl per schema and reuses it on later calls. It returns null if the
         * configuration or the open fails (also where Realm has no native library, as on Linux on
         * Arm), and logs the error instead of throwing.
         */
        @Synchronized
        fun getRealm(
            kc: KClass<out TypedRealmObject>,
            set: Set<KClass<out TypedRealmObject>>
        ): Realm? {
            try {
                val config: RealmConfiguration? = getRealmConfiguration(kc, set)
                if (isNotNullOrEmpty(config)) {
                    val realmImpl = realms.getOrPut(config!!.schema) { Realm.open(config) }
                    realm = realmImpl
                    return realmImpl
                }
            } catch (e: Throwable) {
                logError(e.message, "DatabaseHelper")
                print("DATABASEHELPER ::  getRealm ${e.message}")
            }
            return null
        }

        private fun getRealmConfiguration(
            kc: KClass<out TypedRealmObject>,
            set: Set<KClass<out TypedRealmObject>>
        ): RealmConfiguration? {
            try {
                // The schema is kc plus set. A class listed in both appears once.
                val neSet: Set<KClass<out TypedRealmObject>> = setOf(kc) union set
                return RealmConfiguration.Builder(neSet)
                    .name("mst.realm")
                    .schemaVersion(28)
                    .build()
            } catch (e: Exception) {
                print("DATABASEHELPER ::  getRealmConfiguration ${e.message}")
            }
            return null
        }

        /**
         * With an empty extra set, the schema holds only kc.
         */
        fun <T : RealmObject> getQuery(kc: KClass<T>): Query<T>? {
            return getQuery(kc, emptySet())
        }

        fun <T : RealmObject> getQuery(
            kc: KClass<T>,
            set: Set<KClass<out BaseRealmObject>>
        ): Query<T>? {
            var query: Query<T>? = null
            try {
                // A null realm throws here, and the catch turns it into a null query.
                @Suppress("UNCHECKED_CAST")
                val realm = getRealm(kc, set as Set<KClass<out TypedRealmObject>>)!!
                query = Query(realm, kc)
            } catch (e: Exception) {
                logError(e.message, "DatabaseHelper")
                print("DATABASEHELPER ::  getQuery ${e.message}")
            }
            return query
        }

        /**
         * The other names callers take a query by: with the related classes in the schema, and
         * for one class typed by it.
         */
        fun <T : RealmObject> getRelationalQuery(
            kc: KClass<T>,
            set: Set<KClass<out TypedRealmObject>>
        ): Query<T>? = getQuery(kc, set)

        @Suppress("UNCHECKED_CAST")
        fun <T : RealmObject> queryByClass(kc: KClass<T>): Query<T>? = getQuery(kc) as Query<T>?

        /**
         * The rows of kc whose field holds value (empty when the database cannot be opened), and
         * kc's first row (null then).
         */
        fun <T : RealmObject> findWhereBoolean(kc: KClass<T>, field: String, value: Boolean): List<T> =
            queryByClass(kc)?.findWhereBoolean(field, value) ?: emptyList()

        fun <T : RealmObject> findFirst(kc: KClass<T>): T? = queryByClass(kc)?.findFirst()

        fun <T : RealmObject> buildQueryByClass(kc: KClass<T>): Query<T>? = queryByClass(kc)

        /**
         * getQuery for the class named by the type argument.
         */
        @Suppress("UNCHECKED_CAST")
        inline fun <reified T : RealmObject> getQuery(
            set: Set<KClass<out TypedRealmObject>> = emptySet()
        ): Query<T>? = getQuery(T::class, set) as Query<T>?
    }
}
