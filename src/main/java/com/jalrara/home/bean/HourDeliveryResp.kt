/*
 * Holds a button-visibility flag, false unless given, plus four nullable page, link and identifier
 * strings.
 */
package com.jalrara.home.bean

data class HourDeliveryResp(
    var hourDeliveryButtonShow: Boolean = false,
    var sameCityCmsConfigurationPageId: String?,
    var meiTuanElephantSupermarketLinkUrl: String?,
    var supplierId: String?,
    var shopId: String?,
)
