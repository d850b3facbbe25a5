/*
 * Holds one answer in the shape sent to the API. Gson writes the private fields under the names
 * given in @SerializedName. The setters are the only way to fill these fields, and each field
 * starts as null.
 */
package com.ixrodor.ivy.ivyQuiz.helper

import com.google.gson.annotations.SerializedName

open class IvyAnswerContainerPojo {
    @SerializedName("item")
    private var item: String? = null

    @SerializedName("option")
    private var option: String? = null

    @SerializedName("duration")
    private var duration: Double? = null

    @SerializedName("leftApp")
    private var leftApp: Boolean? = null

    @SerializedName("annotation")
    private var annotation: String? = null

    fun setAnnotation(annotation: String?) {
        this.annotation = annotation
    }

    fun setDuration(duration: Double?) {
        this.duration = duration
    }

    fun setItem(item: String?) {
        this.item = item
    }

    fun setLeftApp(leftApp: Boolean?) {
        this.leftApp = leftApp
    }

    fun setOption(option: String?) {
        this.option = option
    }

    /**
     * Builds a single labelled debugging line. StringBuilder writes a null field as the text null.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("Item: ")
            .append(item)
            .append("Option: ")
            .append(option)
            .append("Duration ")
            .append(duration)
            .append("Left App: ")
            .append(leftApp)
            .append("Annotation: ")
            .append(annotation)
            .toString()
    }
}
