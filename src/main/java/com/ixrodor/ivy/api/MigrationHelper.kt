/*
 * Builds a Realm automatic schema migration that enumerates every stored Item and then every
 * stored Option object. It does this only when the old schema version is below 3, the supplied
 * model class is IVYEventPojo, and the model set contains both Item and Option. The enumerate
 * callbacks only read each new object's type and assign nothing.
 */
package com.ixrodor.ivy.api

import com.ixrodor.ivy.helper.IVYEventPojo
import com.ixrodor.ivy.helper.Item
import com.ixrodor.ivy.helper.Option
import io.realm.kotlin.migration.AutomaticSchemaMigration
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass

class MigrationHelper {
    companion object {
        /**
         * modelClass defaults to null, which never equals IVYEventPojo::class, so omitting it
         * makes the migration do nothing.
         */
        fun migrateSchemaFrom1To3(
            modelClass: KClass<out RealmObject>? = null, modelClasses: Set<KClass<out RealmObject>>
        ): AutomaticSchemaMigration = object : AutomaticSchemaMigration {

            override fun migrate(migrationContext: AutomaticSchemaMigration.MigrationContext) {
                val oldVersion = migrationContext.oldRealm.schemaVersion()
                // Realms already at schema version 3 or above skip every step.
                if (oldVersion < 3) {
                    if (modelClass == IVYEventPojo::class) {
                        if (modelClasses.contains(Item::class)
                            && modelClasses.contains(
                                Option::class
                            )
                        ) {
                            try {
                                migrationContext.enumerate(
                                    "Item"
                                ) { _, newItem ->
                                    newItem?.type
                                }
                                migrationContext.enumerate(
                                    "Option"
                                ) { _, newItem ->
                                    newItem?.type
                                }
                            } catch (e: Exception) {
                                // Exceptions are caught so the migration does not fail, but if the
                                // Item pass throws, the Option pass never runs.
                                println(e.stackTrace)
                            }
                        }

                    }
                }
            }

        }
    }
}
