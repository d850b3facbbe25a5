/*
 * Reads and writes cached chatroom rows through ChatroomsDAO, turning exceptions into
 * Resource.Error instead of throwing. When the repository gets no database, the DAO is null: each
 * DAO call is then skipped while success is still reported. saveChatroom decodes the incoming JSON
 * list with Converters. Unless forced, it merges that list with the stored row fetched by
 * retrieveChatroom before writing back through update, which replaces any row with the same email.
 */
package com.ixrodor.chatroom.local

import androidx.sqlite.db.SimpleSQLiteQuery
import com.ixrodor.chatroom.ChatHelper
import com.ixrodor.chatroom.feature.chatroom.ChatroomModel
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.utils.Resource
import javax.inject.Singleton

@Singleton
class ChatroomsRepoImpl(database: Database?) : ChatroomsRepo {
    /**
     * Null when no database is given; every use goes through ?. so DAO work is then skipped.
     */
    val chatroomsDao = database?.chatroomsDao()

    val chatroomModel = ChatroomModel()

    /**
     * Reads all rows but returns only the first. On an empty table get(0) throws and the catch
     * returns Resource.Error. With a null DAO, data is null and the result is Success(null).
     */
    suspend fun retrieveChatroom(): Resource<ChannelEntity?> {
        return try {
            val allChatroomsQuery = SimpleSQLiteQuery("SELECT * FROM UserChatrooms")
            val data = chatroomsDao?.run {
                get(allChatroomsQuery)
            }
            Resource.Success(data?.get(0))
        } catch (e: Exception) {
            Resource.Error("Couldn't fetch data")
        }
    }

    private suspend fun deleteChatroom(): Resource<String> {
        return try {
            val deleteQuery = SimpleSQLiteQuery(
                "DELETE FROM UserChatrooms WHERE email =?",
                arrayOf<String?>(null))
            chatroomsDao?.let { dao -> dao.delete(deleteQuery) }
            Resource.Success("Successfully deleted")
        } catch (e: Exception) {
            Resource.Error("Couldn't delete data")
        }
    }

    /**
     * Deletes every stored chatroom row; logout calls this to wipe the chat cache.
     */
    suspend fun deleteEverything(): Resource<String> {
        return try {
            chatroomsDao?.delete(SimpleSQLiteQuery("DELETE FROM UserChatrooms"))
            Resource.Success("Successfully deleted")
        } catch (e: Exception) {
            Resource.Error("Couldn't delete data")
        }
    }

    /**
     * With isForce, channelEntity is written as given; otherwise its rooms are merged with the
     * stored ones. An incoming list that decodes to empty is rejected before any write.
     */
    suspend fun saveChatroom(channelEntity: ChannelEntity, isForce: Boolean): Resource<String> {
        return try {
            val chatroomsTypeList: ArrayList<GetChatRoomsOfUserPojo> = Converters.stringToList(channelEntity.chatroom)
            if(chatroomsTypeList.isEmpty()) {
                Resource.Error("Data couldn't be saved.")
            } else {
                if (isForce) {
                    chatroomsDao?.update(channelEntity)
                } else {
                    ChatHelper.userEmail
                    val chatroomList = retrieveChatroom().data
                    val storedChatrooms: ArrayList<GetChatRoomsOfUserPojo> = Converters.stringToList(chatroomList?.chatroom)
                    // Compares by id only. For example, stored [1,2,3] with incoming [2,3] is
                    // true, and channelEntity is then written as given.
                    val containsAll = storedChatrooms.map { it.id }.containsAll(chatroomsTypeList.map { it.id })
                    if (!containsAll) {
                        // This is the same list object as storedChatrooms, not a copy, so the
                        // addAll below grows it in place.
                        val allChatrooms = storedChatrooms
                        // Only incoming chatrooms whose ids are not already stored are appended:
                        // stored [1,2] plus incoming [2,3] gives [1,2,3].
                        allChatrooms.addAll(chatroomsTypeList.filter { incoming -> storedChatrooms.none { it.id == incoming.id } })
                        // The merged row's key comes from ChatHelper.userEmail, not from
                        // channelEntity.email.
                        val mergedChannelEntity = ChannelEntity(email = ChatHelper.userEmail ?: "zz", chatroom = Converters.listToString(allChatrooms))
                        chatroomsDao?.update(mergedChannelEntity)
                    } else {
                        chatroomsDao?.update(channelEntity)
                    }
                }
                Resource.Success("Successfully saved")
            }
        } catch (e: Exception) {
            // Malformed JSON from Converters and DAO failures both end here, reported with their
            // own message.
            Resource.Error(e.localizedMessage ?: "Data couldn't be saved.")
        }
    }
}
