package com.jalrara.mine.bean

/**
 * 我的优惠券请求对象
 */
class CouponListReq(val useState: List<String>) {
}
