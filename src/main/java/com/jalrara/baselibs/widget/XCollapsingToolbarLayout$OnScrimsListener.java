/*
 * Empty interface that declares no methods for an implementer to supply.
 */
package com.jalrara.baselibs.widget;

public interface XCollapsingToolbarLayout$OnScrimsListener {
    }
