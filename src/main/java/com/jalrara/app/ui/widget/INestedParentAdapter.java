/*
 * Marker interface with no members; implementing it only tags a type.
 */
package com.jalrara.app.ui.widget;

public interface INestedParentAdapter {
}
