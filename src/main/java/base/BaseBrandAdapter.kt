package base

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseDifferAdapter

/**
 * The brand list's adapter base: a BRVAH list diffed in the background.
 */
abstract class BaseBrandAdapter<T : Any, VH : RecyclerView.ViewHolder>(config: AsyncDifferConfig<T>) :
    BaseDifferAdapter<T, VH>(config)
