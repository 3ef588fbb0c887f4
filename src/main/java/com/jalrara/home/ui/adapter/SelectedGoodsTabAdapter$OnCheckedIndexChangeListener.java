/*
 * Empty interface that declares no methods for an implementer to supply.
 */
package com.jalrara.home.ui.adapter;

public interface SelectedGoodsTabAdapter$OnCheckedIndexChangeListener {
    }
