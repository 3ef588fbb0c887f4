/*
 * Records whether and when a user signed, and which agreement version they signed; every field may
 * be null.
 */
package com.jalrara.base.business.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *@Description 签署信息
 */
data class UserSignInfo(
    val userId: String?,
    val signed: Boolean?,
    val signedAt: String?,
    val agreement: AgreementResp?,
) {
    /**
     * Only the nested agreement is Parcelable, so it alone can be placed in an Intent or Bundle.
     */
    @Parcelize
    data class AgreementResp(
        val agreementCode: String?,
        val version: String?,
        val title: String?,
        val url: String?,
        val richContent: String?
    ) : Parcelable
}
