/*
 * Empty generic interface typed by a View subtype and a model type.
 */
package com.jalrara.baselibs.widget;

import android.view.View;

public interface Banner$Delegate<V extends View,M>{
}
