package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import blur.BlurEffect
import com.bumptech.glide.RequestManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalrara.baselibs.utils.setRoundedOutline
import com.jalrara.baselibs.widget.BindingViewHolder
import com.jalrara.lifecircle.model.HotMoviesResp
import lifecircle.binding.LifeCircleMovieItemBinding
import com.jalrara.baselibs.utils.DensityUtils

/**
 * Binds hot-movie records into cards with 10dp rounded corners and a poster loaded through the
 * supplied Glide request manager. The final item is drawn differently from the rest: its
 * other-info group is made invisible and a blur overlay is shown, while every other card shows the
 * info group and hides the blur.
 */
class HotMovieAdapter(val glide : RequestManager) :
    BaseQuickAdapter<HotMoviesResp.HotMovie, BindingViewHolder<LifeCircleMovieItemBinding>>() {

    override fun onBindViewHolder(holder: BindingViewHolder<LifeCircleMovieItemBinding>, position: Int, item: HotMoviesResp.HotMovie?) {
        holder.binding.apply {
            glide.load(item!!.pic).into(ivCover)
            tvMovieName.text = item.filmName
            // Shown with 分 appended, so a grade of 8.5 is displayed as 8.5分.
            tvGrade.text = item.grade + "分"
            tvFilmType.visibility = View.GONE

            // Both visibilities are set on every bind. Otherwise a recycled holder that last
            // showed the final item would keep its blur.
            groupOtherInfo.visibility = if (position == items.lastIndex) View.INVISIBLE else View.VISIBLE
            blurView.visibility = if(position == items.lastIndex) View.VISIBLE else  View.GONE
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder<LifeCircleMovieItemBinding> {
        val binding = LifeCircleMovieItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.ivCover.setRoundedOutline(
            DensityUtils.dpToPx(context, 10f),
        )
        binding.blurView.setRoundedOutline(
            DensityUtils.dpToPx(context, 10f),
        )
        // The blur is set up to sample the parent view the holder is created for.
        binding.blurView.setupWith(parent, BlurEffect(context))


        return BindingViewHolder<LifeCircleMovieItemBinding>(binding)
    }
}
