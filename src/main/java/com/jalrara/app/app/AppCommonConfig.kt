/*
 * Supplies the fixed value "1.2.1" to ConfigHolder as the common config value.
 */
package com.jalrara.app.app

import com.jalrara.baselibs.config.ICommonConfig

class AppCommonConfig : ICommonConfig {

    override fun getConfigValue(): String {
        return "1.2.1"
    }

}
