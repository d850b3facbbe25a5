/*
 * Turns an activity event's type and subType strings into display labels, picking an Indonesian or
 * English string through pickLocalized based on the context's current language. getTypeLabel
 * switches mainly on type and also looks at subType for VIDEO and TESTPAPER, while getActionLabel
 * switches on subType alone. Values that no branch matches fall back to formatSnakeCase applied to
 * the raw string.
 */
package com.ixrodor.features.parentDashboard.activity.recentActivities.helper

import android.content.Context

import com.ixrodor.components.getCurrentLanguage
import com.ixrodor.features.parentDashboard.activity.helper.pojos.EventPojo
import com.ixrodor.utils.formatSnakeCase

class DetailedActivityHelper {

    companion object {
        /**
         * A null pojo makes the when subject null, so it reaches the else branch with a null type;
         * "EBOOK" and "BOOK" share one label.
         */
        fun getTypeLabel(pojo: EventPojo?, context: Context?): String = when (pojo?.type) {
            "EBOOK", "BOOK" -> pickLocalized(context, "EBOOK".formatSnakeCase(), "EBOOK".formatSnakeCase())
            "VIDEO" -> when (pojo.subType) {
                "REPORT_GENERATED" -> pickLocalized(context, "Interactive Video Report", "Interactive Video Report")
                else -> pickLocalized(context, "Video Interaktif", "Interactive Video")
            }
            "CHATROOM" -> pickLocalized(context, "Ruang Obrolan", "CHATROOM".formatSnakeCase())
            "SESSION" -> pickLocalized(context, "Sesi".formatSnakeCase(), "SESSION".formatSnakeCase())
            "ASSIGNMENT" -> pickLocalized(context, "Tugas", "ASSIGNMENT".formatSnakeCase())
            "TESTPAPER" -> when (pojo.subType) {
                "PAPER_GENERATED" -> pickLocalized(context, "Lembar Ujian", "TESTPAPER".formatSnakeCase())
                "SELF_MARK_PAPER_GENERATED", "SELF_MARK_PAPER_ATTEMPTED" -> pickLocalized(context, "Lembar Ujian Mandiri", "Self-grading Testpaper")
                else -> pickLocalized(context, "Lembar Ujian".formatSnakeCase(), "TESTPAPER".formatSnakeCase())
            }
            "TESTPAPER_CREDITS" -> pickLocalized(context, "Kredit Testpaper", "Testpaper Credit")
            "TUTOR_CREDITS" -> pickLocalized(context, "Kredit Pembelajaran", "Tutor Credit")
            "CONTENT" -> pickLocalized(context, "Materi Telah", "RESOURCE".formatSnakeCase())
            else -> pojo?.type.formatSnakeCase()
        }

        /**
         * The label depends only on subType, so "DEDUCTED" reads the same whatever the type is;
         * PAGE_ACCESSED, ACCESSED and DOWNLOAD all share one accessed label.
         */
        fun getActionLabel(pojo: EventPojo?, context: Context?): String = when (pojo?.subType) {
            "SELF_MARK_PAPER_ATTEMPTED" -> pickLocalized(context, "Disetujui", "ATTEMPTED".formatSnakeCase())
            "DEDUCTED" -> pickLocalized(context, "Dikurangi", "DEDUCTED".formatSnakeCase())
            "PAGE_ACCESSED", "ACCESSED", "DOWNLOAD" -> pickLocalized(context, "Diakses", "ACCESSED".formatSnakeCase())
            "SUBMITTED" -> pickLocalized(context, "Dikirim", "SUBMITTED".formatSnakeCase())
            "JOINED" -> pickLocalized(context, "Bergabung", "JOINED".formatSnakeCase())
            "SELF_MARK_PAPER_GENERATED", "PAPER_GENERATED",
            "REPORT_GENERATED" -> pickLocalized(context, "Dibuat", "GENERATED".formatSnakeCase())
            else -> pojo?.subType.formatSnakeCase()
        }

        /**
         * Returns indoLang only when the context reports the language "id"; a null context or any
         * other code, such as "en", yields engLang.
         */
        fun pickLocalized(context: Context?, indoLang: String, engLang: String) =
            if (context?.getCurrentLanguage() == "id") indoLang else engLang

    }
}
