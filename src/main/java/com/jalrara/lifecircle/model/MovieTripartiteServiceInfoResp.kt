/*
 * Reports the service as open only when serviceState equals "0"; a null state yields false.
 */
package com.jalrara.lifecircle.model

class MovieTripartiteServiceInfoResp(
        val serviceState: String?,
)
{
    fun isServiceOpen(): Boolean
    {
        return serviceState?.equals("0")?:false
    }
}
