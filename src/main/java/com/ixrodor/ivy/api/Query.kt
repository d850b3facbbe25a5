package com.ixrodor.ivy.api

import android.util.Log
import com.ixrodor.ivy.helper.IVYEventPojo
import com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerDataPojo
import com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerPojo
import com.ixrodor.ivy.utils.isEmpty
import com.ixrodor.ivy.utils.isNotEmpty
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A object which represents the database query and allows access to the instance where it can perform operations
 * on the database.
 *
 * @param realm The instance of the database on which the operations will be executed.
 * @param T The type of pojo which will be used in the database operations.
 * @param kClass The KClass of the type which will be used in the database operations.
 *
 */
@Suppress("UNCHECKED_CAST")
class Query<T : RealmObject>(
    val realm: Realm, val kClass: KClass<T>
) {
    /**
     * Finds the first object of [kClass] whose videoId field equals the given value, or null if the query fails.
     */
    fun findByVideoId(value: String): RealmObject? {
        return try {
            // first() returns null when no object matches, and an exception also yields null, so
            // callers cannot tell "not found" from a failed query.
            realm.query(kClass, "videoId == $0", value).first().find()
        } catch (e: Exception) {
            Log.e("Query", e.message ?: "FindWhere :: Database unknown error occurred")
            null
        }
    }

    /**
     * Inserts an object into the database.
     *
     * @param pojo The object to insert.
     * @param callback A [DBResult] instance for handling success or failure of the insert operation.
     * @param clearFirst If true, all objects of every class in the schema are deleted before the object is inserted.
     */
    suspend fun insert(pojo: RealmObject, callback: DBResult<*>?, clearFirst: Boolean) {
        try {
            realm.write {
                if (clearFirst) {
                    // This wipes every class in the schema, not only kClass. It runs inside the
                    // same transaction as the insert, so the wipe and the insert commit together
                    // or not at all.
                    realm.configuration.schema.forEach { schemaClass ->
                        @Suppress("UNCHECKED_CAST")
                        delete(query(schemaClass as KClass<RealmObject>, "TRUEPREDICATE").find())
                    }
                }
                // UpdatePolicy.ERROR throws if an object with the same primary key already exists.
                // The exception aborts the write, so any clearFirst deletions above are rolled
                // back along with it.
                copyToRealm(pojo, UpdatePolicy.ERROR)
            }
            callback?.onSuccess(null)
        } catch (e: Exception) {
            Log.e("DatabaseHelper :: insert", e.message.toString())
            callback?.onError(e.message ?: "insert :: Database unknown error occurred")
        }
    }

    /**
     * Inserts a list of objects into the database.
     *
     * @param pojos The objects to insert.
     * @param callback A [DBResult] instance for handling success or failure of the insert operation.
     * @param clearFirst If true, all objects of every class in the schema are deleted before the objects are inserted.
     */
    suspend fun insertAll(pojos: List<RealmObject>, callback: DBResult<*>?, clearFirst: Boolean) {
        try {
            realm.write {
                if (clearFirst) {
                    realm.configuration.schema.forEach { schemaClass ->
                        @Suppress("UNCHECKED_CAST")
                        delete(query(schemaClass as KClass<RealmObject>, "TRUEPREDICATE").find())
                    }
                }
                pojos.forEach {
                    // A duplicate primary key anywhere in pojos aborts the whole transaction, so
                    // none of the list is stored. An empty list with clearFirst only clears.
                    copyToRealm(it, UpdatePolicy.ERROR)
                }
            }
            callback?.onSuccess(null)
        } catch (e: Exception) {
            callback?.onError(e.message ?: "insert :: Database unknown error occurred")
        }
    }

    /**
     * Inserts an event into the database after deleting the objects it replaces.
     *
     * Unless [clearFirst] is set, every object of [kClass] whose [fieldName] equals [fieldValue] is deleted first, or
     * every object of [kClass] when [fieldName] is empty.
     *
     * @param pojo The event to insert.
     * @param callback A [DBResult] instance for handling success or failure of the operation.
     * @param clearFirst If true, all objects of every class in the schema are deleted before the event is inserted.
     */
    suspend fun insertOrUpdate(
        pojo: IVYEventPojo, fieldName: String, fieldValue: String, callback: DBResult<*>?, clearFirst: Boolean
    ) {
        try {
            realm.write {
                if (clearFirst) {
                    realm.configuration.schema.forEach { schemaClass ->
                        @Suppress("UNCHECKED_CAST")
                        delete(query(schemaClass as KClass<RealmObject>, "TRUEPREDICATE").find())
                    }
                } else {
                    // An empty fieldName deletes every object of kClass before the event is
                    // inserted.
                    val findItem = if (isEmpty(fieldName)) {
                        realm.query<T>(kClass, "TRUEPREDICATE").find()
                    } else {
                        // fieldName is spliced into the query text, so it must name a property of
                        // kClass. Only fieldValue is bound as $0.
                        realm.query<T>(kClass, "$fieldName = $0", fieldValue).find()
                    }
                    findItem.forEach {
                        // Query results are frozen. findLatest returns the live copy that delete
                        // accepts, or null if the object is already gone.
                        findLatest(it)?.let { latest -> delete(latest) }
                    }
                }
                //Copy the object to realm if it does not exist
                copyToRealm(pojo, UpdatePolicy.ERROR)
            }
            callback?.onSuccess(null)
        } catch (e: Exception) {
            Log.e("DatabaseHelper :: insertOrUpdate", e.message.toString())
            callback?.onError(e.message ?: "insert :: Database unknown error occurred")
        }
    }

    /**
     * Removes the stored answers of a given video and the video's answer data from the database.
     *
     * The deletion runs in [scope]; [callback] is notified of success as soon as it has been started.
     *
     * @param videoId The unique identifier of the video for which answers should be removed.
     * @param callback A [DBResult] instance for handling success or failure of the answer removal operation.
     * @param scope A [CoroutineScope] instance for launching coroutine.
     */
    fun removeAnswer(
        videoId: String,
        callback: DBResult<*>,
        scope: CoroutineScope
    ) {
        try {
            // This query runs on the caller's thread, before the coroutine starts. The coroutine
            // works on the result captured here.
            val videos =
                realm.query<IvyAnswerDataPojo>(IvyAnswerDataPojo::class, "videoId = $0", videoId)
                    .find()
            // Failures inside the launched coroutine do not reach the catch below, so onSuccess at
            // the end has already been called by then.
            scope.launch {
                if (videos.isEmpty()) {
                    return@launch
                }

                // Only the first matching answer-data record is walked. For each answer, only the
                // first IvyAnswerPojo with the same item is deleted, each in its own transaction.
                videos.first()?.answers?.forEach {
                    // Find the IvyAnswerPojo with the given item ID
                    val ivyAnswer = realm.query<IvyAnswerPojo>(IvyAnswerPojo::class, "item = $0", it.item)
                        .find()
                    if (ivyAnswer.isNotEmpty()) {
                        // Delete the IvyAnswerPojo from the database
                        realm.write {
                            Log.d("removeAnswers", "Removing Answers")
                            findLatest(ivyAnswer.first())?.let { delete(it) }
                        }
                    }
                }

                // Every matching answer-data record is deleted, one transaction each.
                videos.forEach {
                    // Delete the IvyAnswerDataPojo record
                    realm.write {
                        Log.d("removeAnswers", "Removing Answer Data")
                        findLatest(it)?.let { latest -> delete(latest) }
                        Log.d("remove", "Deleted Successfully")
                    }
                }
            }
            callback.onSuccess(null)
        } catch (e: Exception) {
            Log.e("removeAnswer", e.message.toString())
            callback.onError(e.message ?: "remove :: Database unknown error occurred")
        }
    }

    /**
     * [removeAnswer] for callers that follow the transaction's steps with a [DBCallback]: a started
     * removal reports onSuccess, a failure onCancelled.
     */
    fun removeAnswersForVideo(videoId: String?, callback: DBCallback, scope: CoroutineScope) {
        removeAnswer(videoId.toString(), object : DBResult<Any> {
            override fun onSuccess(data: Any?) = callback.onSuccess()
            override fun onError(message: String) = callback.onCancelled(DBError(message))
        }, scope)
    }

    /**
     * Updates the answers for a video in the database.
     *
     * @param pojo the [IvyAnswerDataPojo] to be updated.
     * @param onSuccess callback triggered inside the write transaction once the answers have been stored.
     * @param onError callback triggered when the update operation encounters an error. The error message is passed as a parameter.
     */
    suspend fun updateAnswer(
        pojo: IvyAnswerDataPojo,
        onSuccess: () -> Unit = {},
        onError: (error: String?) -> Unit = {}
    ) {
        try {
            realm.write {
                // All objects of kClass are loaded and filtered in memory by videoId. The cast
                // requires kClass to be IvyAnswerDataPojo; any other class throws and is reported
                // through onError.
                val find = realm.query(kClass, "TRUEPREDICATE").find().find {
                    it as IvyAnswerDataPojo
                    it.videoId == pojo.videoId
                }
                // No stored record for this videoId, so the pojo is inserted as new.
                if (isEmpty(find)) {
                    copyToRealm(pojo, UpdatePolicy.ERROR)
                } else {
                    // If the record vanished after the query, findLatest is null and the write
                    // returns without calling onSuccess.
                    findLatest(find as IvyAnswerDataPojo)?.let {
                        it as IvyAnswerDataPojo
                        it.answers = pojo.answers
                        it.isCompleted = pojo.isCompleted
                        it.embeddedToken = pojo.embeddedToken
                    } ?: return@write
                }
                // onSuccess runs inside the transaction, before the write commits.
                onSuccess()
            }
        } catch (e: Exception) {
            onError(e.message)
        }
    }

    /**
     * Finds all records from the database depending on the class parsed to it
     *
     * @param callback  A [DBResult] instance for handling success or failure of the find operation.
     */
    suspend fun findAll(callback: DBResult<*>) {
        try {
            // With no objects stored this passes an empty result, not null.
            (callback as DBResult<Any?>).onSuccess(realm.query(kClass, "TRUEPREDICATE").find())
        } catch (e: Exception) {
            callback.onError(e.message ?: "findAll :: Database unknown error occurred")
        }
    }

    /**
     * All records of [kClass], read at once (an empty list when there are none).
     */
    fun findAll(): List<T> = realm.query(kClass, "TRUEPREDICATE").find()

    /**
     * Fetches the first result from the database depending on the class parsed to it
     *
     * @param callback  A [DBResult] instance for handling success or failure of the find operation.
     */
    suspend fun findFirst(callback: DBResult<*>) {
        try {
            val result = realm.query(kClass, "TRUEPREDICATE").find()
            // An empty class is reported as onSuccess(null), not as an error.
            if (result.size > 0) {
                (callback as DBResult<Any?>).onSuccess(result[0])
            } else {
                callback.onSuccess(null)
            }
        } catch (e: Exception) {
            callback.onError(e.message ?: "findFirst :: Database unknown error occurred")
        }
    }

    /**
     * Removes all records from the corresponding realm class
     *
     * @param callback  A [DBResult] instance for handling success or failure of the remove operation.
     */
    suspend fun removeAll(callback: DBResult<*>?) {
        try {
            // writeBlocking blocks the calling thread until the transaction commits, even inside
            // this suspend function.
            realm.writeBlocking {
                val results = query(kClass, "TRUEPREDICATE").find()
                delete(results)
            }
            callback?.onSuccess(null)
        } catch (e: Exception) {
            callback?.onError(e.message ?: "removeAll :: Database unknown error occurred")
        }
    }

    /**
     * Removes the first record matching the given query from the corresponding realm class
     *
     * @param fieldName The query predicate used to find the object to be deleted, with $0 standing for [fieldValue]
     * @param fieldValue The value bound to the query predicate
     * @param callback A [DBResult] instance that is notified when the remove operation fails.
     */
    suspend fun remove(fieldName: String, fieldValue: String, callback: DBResult<*>) {
        try {
            realm.write {
                // fieldName is the whole predicate, for example "videoId == $0", with fieldValue
                // bound to $0.
                val video = realm.query(kClass, fieldName, fieldValue).first().find()
                Log.d("remove", isEmpty(video).toString())
                if (isNotEmpty(video)) {
                    Log.d("remove", "Removed")
                    findLatest(video!!)?.let { delete(it) }
                }
            }
        } catch (e: Exception) {
            Log.e("DatabaseHelper: remove :: ", e.message.toString())
            callback.onError(e.message ?: "remove :: Database unknown error occurred")
        }
    }

    /**
     * Removes the records of the corresponding realm class that are equal to the given object
     *
     * @param pojo The object to be deleted
     * @param callback A [DBResult] instance for handling success or failure of the remove operation.
     */
    suspend fun remove(pojo: RealmObject, callback: DBResult<*>?) {
        try {
            // The results are read before the write starts. Every object equal to pojo by == is
            // deleted, not only the first.
            val results = realm.query(kClass, "TRUEPREDICATE").find()
            realm.write {
                results.forEach {
                    if (it == pojo) {
                        findLatest(it)?.let { latest -> delete(latest) }
                        Log.d("remove", "Deleted Successfully")
                    }
                }
            }
            callback?.onSuccess(null)
        } catch (e: Exception) {
            Log.e("removeAnswer", e.message.toString())
            callback?.onError(e.message ?: "remove :: Database unknown error occurred")
        }
    }

    companion object
}
