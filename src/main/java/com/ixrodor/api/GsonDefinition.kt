/*
 * Koin definition that builds a configured Gson: it turns on null serialization, applies the
 * shared factories, registers one adapter per RealmList element type used by the model classes,
 * adds converter adapters, and then creates the instance. Registration order matters because
 * GsonBuilder checks adapters registered later before earlier ones. Gson matches each entry by its
 * exact parameterized type. A RealmList<X> type with no entry here is left to whatever else the
 * builder registers, or to Gson's defaults.
 */
package com.ixrodor.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.ixrodor.api.serializers.RealmListSerializer
import com.ixrodor.api.serializers.RealmStringArraySerializer
import com.ixrodor.api.serializers.RealmStringListSerializer
import com.ixrodor.features.dashboard.more.notices.helper.pojo.AnnouncementFilePojo
import com.ixrodor.features.dashboard.subject.helper.FilterSubjectLevelPojo
import com.ixrodor.features.dashboard.subject.ivy.helper.IvyDownloadLogPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAnnotationPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookBookmarkPostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookDownloadLogPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookNotePostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookOfflineSearchPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribblePostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncBookmarkPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncNotePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncScribblePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerDataPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerFilePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerPageNumberTypePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerPagePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerResultPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerSectionPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline.EbookOfflineChapterDetailPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline.EbookOfflineLanguagePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EbookAssetTypePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EbookLevelPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.FilterSubjectPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.StudentSubjectEbookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.TopicPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoInteractionPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.profile.helper.SubjectPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.features.profile.helper.teacher.TeacherSubjectPojo
import io.realm.kotlin.types.RealmList
import org.koin.core.definition.Definition

/**
 * The lambda ignores its Koin parameters, so every resolution yields the same configuration; the
 * builder lives only inside apply and is discarded after create().
 */
val GsonDefinition: Definition<Gson> = { _ ->
    GsonBuilder().apply {
        // With serializeNulls, a property holding null is written as a JSON null instead of being
        // left out, so JSON produced by this Gson keeps every key; this applies to all types, not
        // only the RealmList ones below.
        serializeNulls()
        // This runs before the RealmList adapters, and later registrations take priority, so
        // anything this call registers for one of the RealmList types below is shadowed by that
        // type's later entry.
        setGsonFactories()
        // The empty anonymous TypeToken subclass keeps the full generic type
        // RealmList<SubjectPojo> despite erasure, and registerTypeAdapter with that Type matches
        // only this exact parameterization, so a field typed RealmList<ChapterPojo> does not pick
        // up this adapter. The class passed to RealmListSerializer repeats the token's element
        // type, and every entry below keeps that pairing. registerTypeAdapter throws if the object
        // is not a serializer, deserializer, instance creator or TypeAdapter, so such a mistake
        // surfaces when this definition is resolved.
        registerTypeAdapter(
            object : TypeToken<RealmList<SubjectPojo>>() {}.type,
            RealmListSerializer(SubjectPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<FilterSubjectPojo>>() {}.type,
            RealmListSerializer(FilterSubjectPojo::class.java)
        )
        // Element types from the notices and profile packages sit alongside those from the library
        // package; lookup is by exact type, so the grouping and order here have no effect on
        // matching.
        registerTypeAdapter(
            object : TypeToken<RealmList<AnnouncementFilePojo>>() {}.type,
            RealmListSerializer(AnnouncementFilePojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<ChildDetailPojo>>() {}.type,
            RealmListSerializer(ChildDetailPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<TeacherSubjectPojo>>() {}.type,
            RealmListSerializer(TeacherSubjectPojo::class.java)
        )
        // The chapter, topic, video, video interaction and report lists come from the library
        // helper package; each token names a different type, so these entries never compete with
        // one another.
        registerTypeAdapter(
            object : TypeToken<RealmList<ChapterPojo>>() {}.type,
            RealmListSerializer(ChapterPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<TopicPojo>>() {}.type,
            RealmListSerializer(TopicPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<VideoPojo>>() {}.type,
            RealmListSerializer(VideoPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<VideoInteractionPojo>>() {}.type,
            RealmListSerializer(VideoInteractionPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<ReportPojo>>() {}.type,
            RealmListSerializer(ReportPojo::class.java)
        )
        // Plain String elements need no element class, so a separate serializer without a class
        // argument is used here. RealmList<String> and the RealmList<RealmString> below are
        // distinct parameterized types, so which of the two adapters applies depends only on the
        // element type that the model field declares.
        registerTypeAdapter(
            object : TypeToken<RealmList<String>>() {}.type,
            RealmStringArraySerializer()
        )
        // The upload limits' allowed types: strings, each held in a RealmString.
        registerTypeAdapter(
            object : TypeToken<RealmList<RealmString>>() {}.type,
            RealmStringListSerializer()
        )
        // FilterSubjectLevelPojo is imported from the subject helper package, unlike
        // FilterSubjectPojo above. Registering the same type twice would not fail; the later
        // registration would take effect.
        registerTypeAdapter(
            object : TypeToken<RealmList<FilterSubjectLevelPojo>>() {}.type,
            RealmListSerializer(FilterSubjectLevelPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<EBookPojo>>() {}.type,
            RealmListSerializer(EBookPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookDetailPojo>>() {}.type,
            RealmListSerializer(EbookDetailPojo::class.java)
        )
        // The viewer result, data, section, page, file and page-number-type lists, plus
        // annotations, are each keyed by their own exact RealmList type.
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookViewerResultPojo>>() {}.type,
            RealmListSerializer(EbookViewerResultPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookViewerDataPojo>>() {}.type,
            RealmListSerializer(EbookViewerDataPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookViewerSectionPojo>>() {}.type,
            RealmListSerializer(EbookViewerSectionPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookAnnotationPojo>>() {}.type,
            RealmListSerializer(EbookAnnotationPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookViewerPagePojo>>() {}.type,
            RealmListSerializer(EbookViewerPagePojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookViewerFilePojo>>() {}.type,
            RealmListSerializer(EbookViewerFilePojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookViewerPageNumberTypePojo>>() {}.type,
            RealmListSerializer(EbookViewerPageNumberTypePojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<StudentSubjectEbookPojo>>() {}.type,
            RealmListSerializer(StudentSubjectEbookPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookAssetTypePojo>>() {}.type,
            RealmListSerializer(EbookAssetTypePojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookLevelPojo>>() {}.type,
            RealmListSerializer(EbookLevelPojo::class.java)
        )
        // Download logs from both the ebook and ivy packages are registered with the same
        // serializer pairing.
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookDownloadLogPojo>>() {}.type,
            RealmListSerializer(EbookDownloadLogPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<IvyDownloadLogPojo>>() {}.type,
            RealmListSerializer(IvyDownloadLogPojo::class.java)
        )
        // The sync and post variants of bookmarks, notes and scribbles are separate classes, so
        // each needs its own entry.
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookSyncBookmarkPojo>>() {}.type,
            RealmListSerializer(EbookSyncBookmarkPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookSyncNotePojo>>() {}.type,
            RealmListSerializer(EbookSyncNotePojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookSyncScribblePojo>>() {}.type,
            RealmListSerializer(EbookSyncScribblePojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookBookmarkPostPojo>>() {}.type,
            RealmListSerializer(EbookBookmarkPostPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookNotePostPojo>>() {}.type,
            RealmListSerializer(EbookNotePostPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookScribblePostPojo>>() {}.type,
            RealmListSerializer(EbookScribblePostPojo::class.java)
        )
        // The offline chapter-detail, language and search lists close the RealmList registrations.
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookOfflineChapterDetailPojo>>() {}.type,
            RealmListSerializer(EbookOfflineChapterDetailPojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookOfflineLanguagePojo>>() {}.type,
            RealmListSerializer(EbookOfflineLanguagePojo::class.java)
        )
        registerTypeAdapter(
            object : TypeToken<RealmList<EbookOfflineSearchPojo>>() {}.type,
            RealmListSerializer(EbookOfflineSearchPojo::class.java)
        )
        // This runs after every RealmList entry, so any adapter it registers takes priority over
        // those above for the same type; create() then builds the Gson from the finished builder.
        registerConverterAdapters()
    }.create()
}
