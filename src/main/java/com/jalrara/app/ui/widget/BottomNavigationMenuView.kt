/*
 * Renders one tab of the bottom bar: a label plus an icon that comes from a bundled drawable, an
 * image loaded from a URL, or a Lottie animation file, with separate sources for the checked and
 * unchecked states. setData stores both sets of sources and colours from a MenuItem and draws the
 * current state without animation. setChecked, which toggle also goes through, recolours the label
 * and redraws the icon with animation. Both routes call updateIcon to choose the source and
 * loadLottie to parse a file, and loadLottie records the loaded file in the Lottie view's tag so
 * the same file is not parsed twice.
 */
package com.jalrara.app.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.bumptech.glide.Glide
import app.binding2.BottomNavigationMenuItemBinding
import com.jalrara.baselibs.utils.DensityUtils
import com.jalrara.baselibs.utils.ViewVisibilityUtils
import java.io.File

class BottomNavigationMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), Checkable {

    /**
     * Default label colours; setData replaces both with the item's own colours.
     */
    private var checkedColor = 0xFF39CD90.toInt()
    private var uncheckedColor = 0xFF444444.toInt()

    /**
     * Its ivIcon, lottieView and tvName are the views that every method below draws into.
     */
    private val binding = BottomNavigationMenuItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Starts false, so the first setChecked(true) passes the early-return guard while a first
     * setChecked(false) does nothing.
     */
    private var checked = false
    /**
     * Fallback icon per state, drawn when that state has neither a non-empty URL nor an existing
     * Lottie file.
     */
    @DrawableRes
    private var drawableChecked: Int = 0
    @DrawableRes
    private var drawableUnchecked: Int = 0
    /**
     * A non-empty URL takes priority over the Lottie file for the same state.
     */
    private var drawableUrlChecked: String? = null
    private var drawableUrlUnchecked: String? = null
    /**
     * Used only when the file exists and no URL is set for that state.
     */
    private var lottieFileChecked: File? = null
    private var lottieFileUnchecked: File? = null

    init {
        orientation = VERTICAL
        // Converts 10 dp to pixels for equal top and bottom padding; there is no horizontal
        // padding, so items can share the row's width by weight.
        val padding = DensityUtils.dpToPx(this, 10f)
        setPadding(0, padding, 0, padding)
    }

    /**
     * Picks the icon source in a fixed order: with no URL and no existing file it draws the
     * drawable, with any non-empty URL it loads the remote image, and otherwise it uses the Lottie
     * file. For example, an empty URL with a file that no longer exists takes the first branch and
     * draws defaultRes. The Lottie branch plays once at 1.5x speed when withAnim is true, or jumps
     * to progress 1, the last frame, to show a static final pose.
     */
    fun updateIcon(
        imageView: ImageView,
        iconUrl: String?,
        @DrawableRes defaultRes: Int,
        lottieFile: File?,
        withAnim: Boolean
    ) {
        if (iconUrl.isNullOrEmpty() && (lottieFile == null || !lottieFile.exists())) {
            ViewVisibilityUtils.show(binding.ivIcon)
            ViewVisibilityUtils.hide(binding.lottieView)
            imageView.setImageResource(defaultRes)
        } else if (!iconUrl.isNullOrEmpty()) {
            ViewVisibilityUtils.show(binding.ivIcon)
            ViewVisibilityUtils.hide(binding.lottieView)
            // No placeholder or error drawable is set for the remote image.
            Glide.with(imageView.context)
                .load(iconUrl)
                .placeholder(null)
                .error(null as Drawable?)
                .into(imageView)
        } else if (lottieFile != null) {
            binding.lottieView.repeatCount = 0
            binding.lottieView.speed = 1.5f
            // A tag equal to the file means the composition is already loaded, so the animation
            // view can be shown at once; otherwise the static icon stays visible until
            // loadLottie's listener swaps the views.
            if (binding.lottieView.tag == lottieFile) {
                ViewVisibilityUtils.hide(binding.ivIcon)
                ViewVisibilityUtils.show(binding.lottieView)
            } else {
                ViewVisibilityUtils.show(binding.ivIcon)
                ViewVisibilityUtils.hide(binding.lottieView)
                loadLottie(binding.lottieView, lottieFile, defaultRes, true)
            }
            if (withAnim) {
                binding.lottieView.playAnimation()
            } else {
                binding.lottieView.progress = 1F
            }
        }
    }

    /**
     * Parses the file into the view with its absolute path as the cache key, and returns early if
     * the tag already names this file. With withAnim, the default drawable is shown first and a
     * one-shot listener swaps to the Lottie view once the composition loads, then removes itself
     * so later loads do not trigger another swap. Without withAnim the view visibility is left
     * unchanged, which setData relies on to preload the other state's file while it stays hidden.
     */
    fun loadLottie(
        lottieView: LottieAnimationView,
        lottieFile: File,
        @DrawableRes defaultRes: Int,
        withAnim: Boolean
    ) {
        // The tag holds the file whose animation is already loaded
        if (lottieView.tag == lottieFile) return
        lottieView.setAnimation(lottieFile.inputStream().buffered(), lottieFile.absolutePath)
        if (withAnim) {
            binding.ivIcon.setImageResource(defaultRes)
            lottieView.addLottieOnCompositionLoadedListener(object : LottieOnCompositionLoadedListener {
                override fun onCompositionLoaded(composition: LottieComposition?) {
                    ViewVisibilityUtils.show(binding.lottieView)
                    ViewVisibilityUtils.hide(binding.ivIcon)
                    lottieView.removeLottieOnCompositionLoadedListener(this)
                }

            })
        }
        // Set right after setAnimation, so a second call for the same file returns early even
        // before the composition has finished loading.
        lottieView.tag = lottieFile
    }

    /**
     * Returns at once when the state is unchanged, so repeated clicks on a checked item do not
     * replay its animation.
     */
    override fun setChecked(checked: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        binding.tvName.setTextColor(if (this.checked) checkedColor else uncheckedColor)
        if (this.checked) {
            updateIcon(
                binding.ivIcon,
                drawableUrlChecked,
                drawableChecked,
                lottieFileChecked,
                true
            )
        } else {
            updateIcon(
                binding.ivIcon,
                drawableUrlUnchecked,
                drawableUnchecked,
                lottieFileUnchecked,
                true
            )
        }
    }

    /**
     * Copies every source and colour from the item, then draws the current state with withAnim
     * false, so no animation plays when the item is bound.
     */
    fun setData(menuItem: BottomNavigationView.MenuItem) {
        this.drawableChecked = menuItem.drawableChecked
        this.drawableUnchecked = menuItem.drawableUnchecked
        this.drawableUrlChecked = menuItem.drawableUrlChecked
        this.drawableUrlUnchecked = menuItem.drawableUrlUnchecked
        this.lottieFileChecked = menuItem.lottieFileChecked
        this.lottieFileUnchecked = menuItem.lottieFileUnchecked
        this.uncheckedColor = menuItem.textColorUnchecked
        this.checkedColor = menuItem.textColorChecked
        binding.tvName.text = menuItem.name
        binding.tvName.setTextColor(if (this.checked) checkedColor else uncheckedColor)
        if (this.checked) {
            updateIcon(
                binding.ivIcon,
                drawableUrlChecked,
                drawableChecked,
                lottieFileChecked,
                false
            )
            // The Lottie file for the opposite state is loaded ahead of time so the next toggle
            // can play it without waiting. The single view holds one animation, so this preload
            // is skipped when the current state has its own Lottie file.
            lottieFileUnchecked?.takeIf { lottieFileChecked == null }?.let {
                loadLottie(binding.lottieView, it, drawableUnchecked, false)
            }
        } else {
            updateIcon(
                binding.ivIcon,
                drawableUrlUnchecked,
                drawableUnchecked,
                lottieFileUnchecked,
                false
            )
            // Mirrors the preload above: the checked file is loaded hidden only when the unchecked
            // state has no Lottie file of its own.
            lottieFileChecked?.takeIf { lottieFileUnchecked == null }?.let {
                loadLottie(binding.lottieView, it, drawableChecked, false)
            }
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * Goes through setChecked, so the label colour and the icon update and animate.
     */
    override fun toggle() {
        isChecked = !checked
    }

}
