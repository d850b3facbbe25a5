package com.ixrodor.ivy.api

import com.ixrodor.ivy.helper.Action
import com.ixrodor.ivy.helper.Annotation
import com.ixrodor.ivy.helper.ControlBars
import com.ixrodor.ivy.helper.CreatedAnnotations
import com.ixrodor.ivy.helper.Dimension
import com.ixrodor.ivy.helper.IVYEventPojo
import com.ixrodor.ivy.helper.Item
import com.ixrodor.ivy.helper.Option
import com.ixrodor.ivy.helper.Position
import com.ixrodor.ivy.helper.TimeLine
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

class DatabaseHelper {

    companion object {
        private var realm: Realm? = null
        private val realms = mutableMapOf<Set<*>, Realm>()

        fun init() {
            val config = RealmConfiguration.Builder(setOf()).build()
            Realm.open(config).close()
        }

        /**
         * kClass plus otherClasses form the whole schema. The realm opened for that schema is kept and
         * reused by later calls (never closed: callers keep its objects, as IvyPlayer.currentEvent),
         * and becomes realm.
         */
        @Synchronized
        fun <T : RealmObject> openRealm(kClass: KClass<T>, otherClasses: Set<KClass<out RealmObject>>): Query<T> {
            val config = RealmConfiguration.Builder(setOf(kClass) + otherClasses).apply {
                // Schema version 3; older files are migrated by MigrationHelper
                name("mst.ivy.realm")
                // The migration gets the same classes as the schema. Files at a lower schema
                // version go through it on open.
                migration(MigrationHelper.migrateSchemaFrom1To3(kClass, otherClasses))
                schemaVersion(3)
            }.build()
            val openedRealm = realms.getOrPut(config.schema) { Realm.open(config) }
            realm = openedRealm
            return Query(openedRealm, kClass)
        }

        /**
         * Every model class reachable from IVYEventPojo must be listed in otherClasses for the open to
         * succeed. The returned Query is dropped.
         */
        fun openDefaultRealm() {
            openRealm(
                kClass = IVYEventPojo::class,
                otherClasses = setOf(
                    Annotation::class,
                    ControlBars::class,
                    TimeLine::class,
                    Dimension::class,
                    Item::class,
                    Position::class,
                    Option::class,
                    Action::class,
                    CreatedAnnotations::class,
                    RealmStringArray::class
                )
            )
        }

        /**
         * Opens the realm with the default schema (as [openDefaultRealm]) when the dashboard starts;
         * where it can't be opened (Realm has no native library for Linux on Arm) the error is
         * logged and the realm stays closed.
         */
        fun initialize() = try {
            openDefaultRealm()
        } catch (e: Throwable) {
            com.ixrodor.utils.logError(e.message, "DatabaseHelper")
        }

        /** Opens the default realm (as [initialize], which logs a failed open) and deletes every object stored in it. */
        fun deleteAll() {
            initialize()
            realm?.writeBlocking { deleteAll() }
        }
    }
}
