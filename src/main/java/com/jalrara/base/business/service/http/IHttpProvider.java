package com.jalrara.base.business.service.http;

import com.therouter.inject.Singleton;

/**
 * The HTTP layer's services to the rest of the app.
 */
@Singleton
public interface IHttpProvider {

    /**
     * Refreshes the stored token pair when it is due; returns before the refresh ends.
     * @param blocking whether requests wait for the refresh
     */
    void refreshToken(boolean blocking);
}
