package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import org.json.JSONObject

/**
 * JSONObject.put with a null value removes the key, so null fields are omitted.
 */
fun EbookAnnotationPojo.toJson(): JSONObject {
    val main = JSONObject()
    main.put("id",id)
    main.put("pageId",pageId)
    main.put("clientId",clientId)
    main.put("content",content)
    main.put("languageCode",languageCode)
    main.put("languageId",languageId)
    return main
}
