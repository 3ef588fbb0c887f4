/*
 * Carries hour-delivery settings; the button flag defaults to false, while the nullable strings
 * have no default and must be passed.
 */
package com.jalrara.lifecircle.model

data class HourDeliveryResp(
    var hourDeliveryButtonShow: Boolean = false,
    var sameCityCmsConfigurationPageId: String?,
    var meiTuanElephantSupermarketLinkUrl: String?,
    var supplierId: String?,
    var shopId: String?,
)
