package image

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.jalrara.baselibs.R

/**
 * The loading and error placeholders of GlideConfig's default options (which Glide does not apply
 * in this build), under the options the request already set itself.
 */
fun <T> RequestBuilder<T>.loadWithDefaults(): RequestBuilder<T> =
    apply(RequestOptions().placeholder(R.drawable.ic_pic_loading).error(R.drawable.ic_pic_error).apply(this))
