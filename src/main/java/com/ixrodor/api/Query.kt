/*
 * Wraps a Realm instance for a single model class and offers reads, deletes and inserts on it,
 * usually by matching one field against a bound value. Reads come in two styles. Synchronous reads
 * return a list or null and fall back to an empty result on error. Callback reads launch on the
 * main dispatcher and report through DBResult. Writes run in realm.write or writeBlocking
 * transactions and report either 1/0 or onSuccess/onError. Several inserts can first wipe every
 * class in the schema, not only the wrapped class.
 */
package com.ixrodor.api

import android.util.Log
import com.ixrodor.features.userNotification.helper.UserNotificationPojo
import com.ixrodor.utils.isEmptyValue
import com.ixrodor.utils.isNotEmptyValue
import com.ixrodor.utils.logError
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.isManaged
import io.realm.kotlin.query.Sort
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The suppression covers the casts of DBResult<*> to DBResult<Any?>, which a star-projected
 * callback needs before it can accept an argument, and of schema classes to
 * KClass<TypedRealmObject> so they can be queried generically.
 */
@Suppress("UNCHECKED_CAST")
class Query<T: RealmObject>(val realm: Realm, val kClass:KClass<T>) {

    fun findAll(): List<T> {
        // Any exception is logged and turned into an empty list, so callers cannot tell a failure
        // apart from a class with no stored objects.
        return try {
            realm.query(kClass).find()
        }
        catch (e: Exception){
            logError(e.message.toString(),"DatabaseHelper findAll :: Database unknown error occurred")
            emptyList()
        }
    }

    /**
     * Returns at once; the result arrives later on the main thread. A sortOrder of true sorts
     * descending and false sorts ascending, while a null or empty sortField leaves the results
     * unsorted.
     */
    fun findAllSorted(result: DBResult<*>,sortOrder:Boolean,sortField:String?) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val res = when {
                    sortField.isNullOrEmpty() -> realm.query(kClass)
                    else-> realm.query(kClass).sort(sortField, if(sortOrder) Sort.DESCENDING else Sort.ASCENDING)
                }
                (result as DBResult<Any?>).onSuccess(res.find())
            } catch (e: Exception) {
                logError(e.message,"DatabaseHelper :: findAll")
                result.onError(e.message ?: "DatabaseHelper findAll :: Database unknown error occurred")
            }
        }
    }

    /**
     * Returns 1 when the transaction completes, even if nothing matched, and 0 when it throws. The
     * field name is spliced into the query text and the value is bound as $0: field "id" with
     * value "5" becomes "id == $0" with the string "5".
     */
    suspend fun deleteAll(field:String,value:String):Int{
        return try {
            realm.write {
                // Matches are looked up on the outer realm and resolved to live objects via findLatest
                val data = realm.query(kClass, "$field == $0", value).find()
                // An empty match skips the loop, and the transaction still commits with no
                // changes.
                if(data.isNotEmptyValue()){
                    data.forEach{ item ->
                        findLatest(item)?.also { deleteItem->
                            delete(deleteItem)
                        }
                    }
                }
            }
            // The return value only records that the write did not throw; it is not the number of
            // deleted objects.
            1
        } catch (e: Exception) {
            logError(e.message,"DatabaseHelper :: deleteAll")
            0
        }
    }

    fun findFirst(): T? {
        return try {
            // first() limits the query to one object, and find() yields null when the class has no
            // stored objects.
            realm.query(kClass).first().find()
        }
        catch (e: Exception){
            logError(e.message ?:"Database unknown error occurred","DatabaseHelper :: findFirst")
            null
        }
    }


    fun findFirstAsync(result: DBResult<*>) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Every object of the class is fetched and only index 0 is used; an empty result
                // reports onSuccess(null) instead of an error.
                val data = realm.query(kClass).find()
                when {
                    data.size>0 -> (result as DBResult<Any?>).onSuccess(data[0])
                    else -> result.onSuccess(null)
                }
            } catch (e: Exception) {
                logError(e.message,"DatabaseHelper :: findFirst")
                result.onError(e.message ?: "Database unknown error occurred")
            }
        }
    }




    /**
     * Because the value is a bound parameter, a null value builds the query "field == null" and
     * matches objects whose field is null.
     */
    fun findWhereInt(value: Int?, field: String): List<T> {
        return try {
            realm.query(kClass,"$field == $0", value).find()
        }
        catch (e: Exception){
            logError(e.message ?: "Database unknown error occurred","DatabaseHelper :: findWhereInt")
            emptyList()
        }
    }

    fun findWhereBoolean(field: String, value: Boolean): List<T> {
        return try {
            realm.query(kClass,"$field == $0", value).find()
        }
        catch (e: Exception){
            logError(e.message ?: "Database unknown error occurred","DatabaseHelper :: findWhereBoolean")
            emptyList()
        }
    }

    fun findWhereString(field: String,value: String?): List<T> {
        return try {
            realm.query(kClass,"$field == $0", value).find()
        }
        catch (e: Exception){
            logError(e.message ?: "Database unknown error occurred","DatabaseHelper :: findWhereInt")
            emptyList()
        }
    }

    /**
     * sort(sort) uses the library's default order, which is ascending. Any failure is written to
     * the Android log under the tag "Query".
     */
    fun findWhereSorted(field: String, value: String, sort:String): List<T> {
        return try {
            realm.query(kClass,"$field == $0", value).sort(sort).find()
        }
        catch (e: Exception){
            Log.e("Query", e.message ?: "FindWhere :: Database unknown error occurred")
            emptyList()
        }
    }


    suspend fun insert(obj: RealmObject, result: DBResult<*>?=null, deleteAll: Boolean=false, lookupExisting:Boolean=false) {
        try {
            realm.write {
                // With deleteAll, every class in the schema is emptied through the always-true
                // TRUEPREDICATE. This runs in its own transaction, so the wipe is committed before
                // the copy below is attempted.
                if(deleteAll)realm.configuration.schema.forEach {schemaClass->
                    val data = query(schemaClass as KClass<TypedRealmObject>, "TRUEPREDICATE").find()
                    delete(data)
                }
            }
            realm.write {
                // Both branches copy with UpdatePolicy.ERROR. lookupExisting only adds the
                // managed-object check in front of the copy.
                when {
                    lookupExisting -> {
                        // An object that is already stored is reported as a duplicate, and
                        // UpdatePolicy.ERROR throws if an object with the same primary key
                        // already exists; both land in the catch and onError.
                        if (obj.isManaged() && findLatest(obj) != null) throw IllegalStateException("insert :: Object already exists")
                        copyToRealm(obj, UpdatePolicy.ERROR)
                    }
                    else -> copyToRealm(obj, UpdatePolicy.ERROR)
                }
            }
            // onSuccess is called with null; insert returns no stored object to the caller.
            result?.onSuccess(null)
        }
        catch (e: Exception){
            logError(e.message,"DatabaseHelper :: insert")
            result?.onError(e.message ?: "insert :: Database unknown error occurred")
        }
    }


    /**
     * Insert for callers that pass update: with update an object whose primary key is already
     * stored replaces it (UpdatePolicy.ALL); without, a stored key is an error as in insert.
     */
    suspend fun insert(obj: RealmObject, result: DBResult<*>?, update: Boolean) {
        try {
            realm.write {
                copyToRealm(obj, if (update) UpdatePolicy.ALL else UpdatePolicy.ERROR)
            }
            result?.onSuccess(null)
        }
        catch (e: Exception){
            logError(e.message,"DatabaseHelper :: insert")
            result?.onError(e.message ?: "insert :: Database unknown error occurred")
        }
    }


    suspend fun insertForResult(obj: RealmObject,deleteAll: Boolean):Int{
        return  try {
            // Here the wipe and the copy share one transaction, so an exception from copyToRealm
            // leaves the earlier deletions uncommitted as well.
            realm.write {
                if(deleteAll)realm.configuration.schema.forEach {schemaClass->
                    val data = query(schemaClass as KClass<TypedRealmObject>, "TRUEPREDICATE").find()
                    delete(data)
                }
                copyToRealm(obj, UpdatePolicy.ERROR)
            }
            1
        }
        catch (e: Exception){
            logError(e.message,"DatabaseHelper :: insert")
            0
        }
    }

    /**
     * Unlike insert, deleteAll here empties only the wrapped class. A null list inserts nothing
     * and still reports onSuccess.
     */
    suspend fun insertAll(objects: List<RealmObject>?, result: DBResult<*>?, deleteAll: Boolean = false, update: Boolean = false) {
        try {
            if(deleteAll){
                realm.write {
                    delete(kClass)
                }
            }

            // Each object gets its own transaction. If one copy throws, the objects before it stay
            // stored, the rest are skipped, and onError is reported.
            objects?.forEach { obj ->
                realm.write {
                    copyToRealm(obj, if (update) UpdatePolicy.ALL else UpdatePolicy.ERROR)
                }
            }
            result?.onSuccess(null)
        }
        catch (e: Exception){
            logError(e.message,"DatabaseHelper :: insertAll")
            result?.onError(e.message ?: "insertAll :: Database unknown error occurred")
        }
    }

    suspend fun insertOnlyOne(obj: RealmObject,deleteAll: Boolean,field:String,value:Any?):Int{
        return  try {
            realm.write {
                // deleteAll removes only the objects of the wrapped class whose field equals
                // value. The new object is then copied in the same transaction, so a failed copy
                // also undoes that removal.
                if(deleteAll) {
                    val data = realm.query(kClass, "$field == $0", value).find()

                    if(data.isNotEmptyValue()){
                        data.forEach{ item ->
                            findLatest(item)?.also { deleteItem->
                                delete(deleteItem)
                            }
                        }
                    }
                }
                copyToRealm(obj, UpdatePolicy.ERROR)
            }
            1
        }
        catch (e: Exception){
            logError(e.message,"DatabaseHelper :: insert")
            0
        }
    }

    /**
     * Replaces data in one transaction. With deleteAll, every class is emptied before the list is
     * copied. Otherwise only the matching objects of the wrapped class are removed, for example
     * field "userId" and value "7" deletes those rows, and a field with no value clears the whole
     * class.
     */
    suspend fun insertOrUpdate(list: List<RealmObject>, field: String?=null, value: String?=null, result: DBResult<*>?=null, deleteAll: Boolean=false){
        try{
            realm.write {
                if(deleteAll) {
                    realm.configuration.schema.forEach {schemaClass->
                        val data = query(schemaClass as KClass<TypedRealmObject>, "TRUEPREDICATE").find()
                        delete(data)
                    }
                    list.forEach {
                        // The list is copied with UpdatePolicy.ERROR. Two objects in the list that
                        // share a primary key therefore make the transaction throw and roll back
                        // the deletions too.
                        copyToRealm(it,UpdatePolicy.ERROR)
                    }
                }
                else {
                    val data = when {
                        field.isEmptyValue()-> realm.query(kClass)
                        else-> realm.query(kClass,"$field == $0", value)
                    }
                    data.find().forEach { item ->
                        findLatest(item)?.also { deleteItem->
                            delete(deleteItem)
                        }
                    }
                    list.forEach {
                        copyToRealm(it,UpdatePolicy.ERROR)
                    }
                }
            }
            result?.onSuccess(null)
        }
        catch (e: Exception){
            logError(e.message.toString(),"DB_LAT")
            result?.onError(e.message ?: "insertOrUpdate :: Database unknown error occurred")
        }
    }

    /**
     * Works on UserNotificationPojo whatever the wrapped class is. It sets seen on the first
     * notification with this id and changes nothing when none matches. The call returns before the
     * write is done.
     */
    fun updateNotification(id: Int) {
        try{
            CoroutineScope(Dispatchers.Main).launch {
                realm.write {
                    val res = query(
                        UserNotificationPojo::class,
                        "id == $0",
                        id
                    ).first().find()
                    // Changing the object's property inside the write transaction is enough to
                    // persist it; no copy back is needed.
                    res?.apply {
                        seen = true
                    }
                }
            }
        }
        catch (e: Exception){
            logError(e.message ?: "Database unknown error occurred","DatabaseHelper :: UpdateNotification")
        }
    }

    /**
     * Launches on the main dispatcher but uses writeBlocking, so the transaction blocks the main
     * thread until it commits. A null value deletes the objects whose field is null.
     */
    fun remove(field: String, value: String?, result: DBResult<*>? = null) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                realm.writeBlocking {
                    val data = query(kClass, "$field == $0", value).find()
                    data.forEach { item ->
                        findLatest(item)?.also { deleteItem->
                            delete(deleteItem)
                        }
                    }
                }
                result?.onSuccess(null)
            } catch (e: Exception) {
                logError(e.message,"DatabaseHelper :: remove")
                result?.onError(e.message ?: "remove :: Database unknown error occurred")
            }
        }
    }

    fun removeAll(result: DBResult<*>? = null) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                realm.writeBlocking {
                    // TRUEPREDICATE matches every object of the wrapped class only. The other
                    // classes are left untouched, unlike the deleteAll option of insert.
                    delete(query(kClass, "TRUEPREDICATE").find())
                }
                result?.onSuccess(null)
            } catch (e: Exception) {
                logError(e.message,"DatabaseHelper :: removeAll")
                result?.onError(e.message ?: "DatabaseHelper removeAll :: Database unknown error occurred")
            }
        }
    }

    fun removeAllWithCondition(field: String, value: String, result: DBResult<*>) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                realm.writeBlocking {
                    // The objects are queried inside the transaction, so they are already live and
                    // can be deleted without findLatest.
                    val data = query(kClass, "$field == $0", value).find()
                    data.forEach { item ->
                        delete(item)
                    }
                }
                result.onSuccess(null)
            } catch (e: Exception) {
                logError(e.message,"DatabaseHelper :: remove")
                result.onError(e.message ?: "remove :: Database unknown error occurred")
            }
        }
    }

    /**
     * Lambda forms of insert and remove: onDone runs when the write succeeds (a failure is only
     * logged, as with a null result).
     */
    suspend fun insert(obj: RealmObject, onDone: () -> Unit): Unit =
        insert(obj, object : DBResult<Any?> {
            // Only onSuccess is overridden, so onDone runs only after a successful insert.
            override fun onSuccess(data: Any?) = onDone()
        })

    fun remove(field: String, value: String?, onDone: () -> Unit): Unit =
        remove(field, value, object : DBResult<Any?> {
            // Because remove launches a coroutine, onDone runs later on the main thread, after
            // this call has already returned.
            override fun onSuccess(data: Any?) = onDone()
        })

    companion object

}
