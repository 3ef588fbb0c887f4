/*
 * Default CallInterceptor, returning each response unchanged.
 */
package com.jalrara.base.business.net

import com.jalrara.baselibs.net.response.BaseResponse

object PassThroughInterceptor : CallInterceptor {
    override fun <T> intercept(original: BaseResponse<T>): BaseResponse<T> = original
}
