/*
 * Holds a sync error as a category, a code within that category and a message. The companion's a
 * builds one from raw integers, matching each against enum entries by their a value.
 */
package io.realm.kotlin.internal.interop.sync

import io.realm.kotlin.internal.interop.CodeDescription
import io.realm.kotlin.internal.interop.UnknownCodeDescription

data class SyncErrorCode(
    val category: CodeDescription,
    val code: CodeDescription,
    val message: String
) {
    companion object {
        /**
         * Resolves the category first, because it decides which enum, session, connection or
         * client, is searched for errorCode. If several entries share a value, firstOrNull takes
         * the first.
         */
        fun a(categoryCode: Int, errorCode: Int, message: String): SyncErrorCode {
            val category: CodeDescription =
                SyncErrorCodeCategory.values().firstOrNull { it.a == categoryCode }
                    ?: UnknownCodeDescription(categoryCode)
            // An unmatched category takes the else branch and gives null. Any errorCode then
            // becomes UnknownCodeDescription, even one some enum would match, so neither field is
            // ever null.
            val code: CodeDescription = when (category) {
                SyncErrorCodeCategory.RLM_SYNC_ERROR_CATEGORY_SESSION -> {
                    ProtocolSessionErrorCode.values().firstOrNull { it.a == errorCode }
                }

                SyncErrorCodeCategory.RLM_SYNC_ERROR_CATEGORY_CONNECTION -> {
                    ProtocolConnectionErrorCode.values().firstOrNull { it.a == errorCode }
                }

                SyncErrorCodeCategory.RLM_SYNC_ERROR_CATEGORY_CLIENT -> {
                    ProtocolClientErrorCode.values().firstOrNull { it.a == errorCode }
                }

                else -> null
            } ?: UnknownCodeDescription(errorCode)
            return SyncErrorCode(category, code, message)
        }
    }
}
