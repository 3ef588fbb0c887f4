/*
 * Declares a customer-service contract, marked @Singleton for TheRouter injection, which is shown
 * from a FragmentActivity, started from a Context, refreshed and released.
 */
package com.jalrara.base.business.service.customer_service;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.therouter.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Singleton
public interface ICustomerService {
    void showCustomerService(@NotNull FragmentActivity manager);

    void startCustomerService(@NotNull Context context);
    void refresh();

    void release();
}
