/*
 * A record, mapped from JSON by Gson and stored by Realm, that groups upload size limits for
 * assignments and sessions, split by student and teacher, with announcement, other and user
 * resource entries.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

/**
 * Keeps the class and its fields from being removed or renamed by code shrinking, so Gson and
 * Realm can still find them by reflection.
 */
@Keep
public open class FileUploadLimitPojo : RealmObject {
    /**
     * Each field is nullable with a null default, so a key missing from the JSON stays null; Realm
     * links to other objects must also be nullable.
     */
    @SerializedName("announcement")
    public var announcement: AnnouncementPojo? = null

    @SerializedName("assignmentAttachmentStudentFileSizeLimit")
    public var assignmentAttachmentStudentFileSizeLimit: AssignmentAttachmentStudentFileSizeLimitPojo? = null

    @SerializedName("assignmentAttachmentTeacherFileSizeLimit")
    public var assignmentAttachmentTeacherFileSizeLimit: AssignmentAttachmentTeacherFileSizeLimitPojo? = null

    @SerializedName("sessionAttachmentTeacherFileSizeLimit")
    public var sessionAttachmentTeacherFileSizeLimit: SessionAttachmentTeacherFileSizeLimitPojo? = null

    @SerializedName("sessionAttachmentStudentFileSizeLimit")
    public var sessionAttachmentStudentFileSizeLimit: SessionAttachmentStudentFileSizeLimitPojo? = null

    @SerializedName("other")
    public var other: OtherPojo? = null

    @SerializedName("userResources")
    public var userResources: UserResourcesPojo? = null
}
