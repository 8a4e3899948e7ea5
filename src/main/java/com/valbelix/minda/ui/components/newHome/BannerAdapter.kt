/*
 * Supplies one pager page per BannerModel. Each page inflates an image layout, loads its banner
 * image with Glide, and reports taps by passing that page's model to the listener. The pager
 * tracks each page by the View that instantiateItem returns. isViewFromObject matches pages by
 * identity, and destroyItem removes that same view. The list is fixed at construction, and the
 * page count always equals its size.
 */
package com.valbelix.minda.ui.components.newHome

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valbelix.minda.R
import com.valbelix.minda.models.BannerModel
import com.valbelix.minda.remote.ApiService

class BannerAdapter(
    private val context: Context,
    private val adrotater: List<BannerModel>,
    val listener: (BannerModel) -> Unit

) : PagerAdapter() {

    /**
     * Fetched once from the context and reused for every page this adapter inflates.
     */
    private val layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return adrotater.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so a view belongs to a key only
        // when they are the same instance.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The layout is inflated with attachToRoot false and added to the container explicitly
        // below, so it is attached exactly once.
        val view: View = layoutInflater.inflate(R.layout.item_first_images, container, false)
        val imageView: ImageView = view.findViewById(R.id.ivFirstImage)

        view.setOnClickListener {
            // The lambda captures position, so a tap always reports the model at that index of
            // adrotater.
            listener(adrotater[position])
        }
        val imgUrl = adrotater[position].bannerImg
        println("image is -----> $imgUrl")
        // A null or empty image name skips loading and leaves the layout's own image in place. For
        // example, bannerImg "b1.png" loads ApiService.downLoadURL + "b1.png", with no_image shown
        // until the load completes.
        if (imgUrl != null && imgUrl.isNotEmpty()) {
            Glide.with(context)
                .load(ApiService.downLoadURL + imgUrl)
                .placeholder(R.drawable.no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        }
        // The pager only displays pages that instantiateItem has added to the container.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast relies on the key being the View returned by instantiateItem.
        container.removeView(`object` as View)
    }
}
