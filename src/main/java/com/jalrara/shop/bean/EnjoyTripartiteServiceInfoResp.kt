/*
 * Holds a nullable service state; only "0" means open, so null is closed.
 */
package com.jalrara.shop.bean

class EnjoyTripartiteServiceInfoResp(val serviceState: String?) {

    /**
     * 是否开启服务
     */
    fun isServiceOpen(): Boolean {
        return serviceState == "0"
    }
}
