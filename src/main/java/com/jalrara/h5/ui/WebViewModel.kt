package com.jalrara.h5.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * WebView 页面 ViewModel
 * 从 SavedStateHandle 读取 url 和 title
 */
class WebViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Both are null when the launch arguments omit the key.
     */
    val url: String? = savedStateHandle["url"]
    val title: String? = savedStateHandle["title"]
}
