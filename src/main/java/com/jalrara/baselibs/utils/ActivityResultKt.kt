/*
 * Starts an activity for a result from any FragmentActivity by passing the intent and callback to
 * a new ActivityResultFragment.
 */
package com.jalrara.baselibs.utils

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.jalrara.baselibs.widget.ActivityResultFragment

/**
 * 创建空白ActivityResultFragment处理Result
 */
fun FragmentActivity.startForResult(intent: Intent, callback: ActivityResultFragment.ActivityResultCallback) {
    ActivityResultFragment().launch(this, intent, callback)
}
