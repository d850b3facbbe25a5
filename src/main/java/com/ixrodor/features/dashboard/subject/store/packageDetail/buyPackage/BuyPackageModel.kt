/*
 * Model for the buy-package screen. getUserInfo builds a query through ChatComponentHelpers and
 * runs findFirstAsync, copying any result into a local variable that it returns. The local starts
 * as null and stays null when the query builder returns null or the callback reports an error.
 */
package com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage

import com.ixrodor.api.DBResult
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.SubjectPojo
import org.koin.core.component.KoinComponent

class BuyPackageModel : KoinComponent, BuyPackageContract.Model {
    fun getUserInfo(): StudentProfilePojo? {
        var profile: StudentProfilePojo? = null
        ChatComponentHelpers.buildQueryForClasses(
            SubjectPojo::class.java,
            StudentProfilePojo::class
        )?.findFirstAsync(object : DBResult<StudentProfilePojo?> {
            override fun onSuccess(result: StudentProfilePojo?) {
                profile = result
            }

            override fun onError(error: String?) {
            }
        })
        return profile
    }

}
