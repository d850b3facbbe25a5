/*
 * Holds the class and student ID lists a session targets, serialized as "class" and "student". The
 * alias properties and explicit accessor functions all read and write these same two fields, and
 * equality and hashing follow their contents.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.helper

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Participants : Serializable {
    /**
     * The accessors get new JVM names so they don't clash with the explicit getClassX and
     * setClassX functions below.
     */
    @SerializedName("class")
    @get:JvmName("getClassXValue") @set:JvmName("setClassXValue")
    var classX: List<Int>? = null

    @SerializedName("student")
    @get:JvmName("getStudentValue")
    var student: List<Int>? = null


    // The session form sets the participants under these names.
    var classes: List<Int>?
        get() = classX
        set(value) { classX = value }

    /**
     * Like classes, this alias has no backing field, so Gson writes only the two annotated fields.
     */
    var students: List<Int>?
        get() = student
        set(value) { student = value }

    fun getClassX(): List<Int>? {
        return classX
    }


    fun getStudent(): List<Int>? {
        return student
    }

    fun setClassX(classX: List<Int>?) {
        this.classX = classX
    }

    fun setStudent(student: ArrayList<Int>?) {
        this.student = student
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Participants) return false
        if (classX != o.classX) return false
        if (student != o.student) return false
        return true
    }

    override fun hashCode(): Int {
        var result = classX?.hashCode() ?: 0
        result = 31 * result + (student?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Participants(classX=$classX, student=$student)"
    }


}
