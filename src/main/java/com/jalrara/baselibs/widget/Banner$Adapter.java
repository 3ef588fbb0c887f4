/*
 * Empty generic interface typed by a View subtype and a model type.
 */
package com.jalrara.baselibs.widget;

import android.view.View;

public interface Banner$Adapter<V extends View,M>{
}
