/*
 * Describes a JSON response for Gson to read: a list of title-and-content entries, a Boolean flag,
 * two service entries with the same fields, and a block of URLs and photos. Each @SerializedName
 * gives the JSON key that fills its property.
 */
package com.jalrara.base.business.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing or null key leaves it null; callers must check before
 * use, and the list may also hold null entries.
 */
data class PhoneBillChargeResp(
	@SerializedName("COMMON_PROBLEM")
	val commonProblem: List<CommonProblem?>?,
	@SerializedName("isShowShade")
	val isShowShade: Boolean?,
	@SerializedName("LIFE_ELECTRIC_CHARGE")
	val lifeElectricCharge: LifeElectricCharge?,
	@SerializedName("LIFE_PHONE_CHARGE")
	val lifePhoneCharge: LifePhoneCharge?,
	@SerializedName("LIFE_CIRCLE_CONFIG")
	val lifeCircleConfig:LifeCircleConfig?
) {
	data class CommonProblem(
		@SerializedName("content")
		val content: String?,
		@SerializedName("title")
		val title: String?
	)

	data class LifeElectricCharge(
		@SerializedName("banner")
		val banner:  String?,
		@SerializedName("code")
		val code:  String?,
		@SerializedName("jumpToApp")
		val jumpToApp: Boolean?,
		@SerializedName("name")
		val name:  String?,
		@SerializedName("serviceState")
		val serviceState: Int?
	)

	/**
	 * Same keys and types as LifeElectricCharge, but a separate type, so neither can stand in for
	 * the other.
	 */
	data class LifePhoneCharge(
		@SerializedName("banner")
		val banner:  String?,
		@SerializedName("code")
		val code:  String?,
		@SerializedName("jumpToApp")
		val jumpToApp: Boolean?,
		@SerializedName("name")
		val name:  String?,
		@SerializedName("serviceState")
		val serviceState: Int?
	)

	/**
	 * Keys here are snake_case, unlike the camelCase keys of the other nested types.
	 */
	data class LifeCircleConfig(
		@SerializedName("life_fee_url")
		val lifeFeeUrl:String?,
		@SerializedName("life_fee_desc")
		val lifeFeeDesc:String?,
		@SerializedName("takeaway_url")
		val takeawayUrl:String?,
		@SerializedName("group_buying_url")
		val groupBuyingUrl:String?,
		@SerializedName("takaway_photo")
		val takeawayPhoto:String?,
		@SerializedName("group_buying_photo")
		val groupBuyingPhoto:String?,
		@SerializedName("hour_delivery_photo")
		val hourDeliveryPhoto:String?,
		@SerializedName("hour_delivery_url")
		val hourDeliveryUrl:String?

	)

}
