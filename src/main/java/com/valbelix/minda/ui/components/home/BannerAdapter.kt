/*
 * Supplies the pages of a ViewPager banner carousel. The constructor reduces each BannerDetails to
 * its image URL. Each page is inflated when the pager asks for it, filled by Glide and added to
 * the container, then removed again when the pager discards it. Tapping a page passes that page's
 * URL to the listener.
 */
package com.valbelix.minda.ui.components.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valbelix.minda.R
import com.valbelix.minda.models.BannerDetails

class BannerAdapter(private val context: Context, adrotater: List<BannerDetails>, val listener: (String)->Unit) : PagerAdapter() {

    // Banner image URLs, one per banner of the constructor's list
    private val adrotater: List<String> = adrotater.map { it.bannerImageURL }

    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return adrotater.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page view itself is the key object that instantiateItem returns, so an identity
        // check is enough to match them.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = layoutInflater.inflate(R.layout.user_banner, container, false)
        val imageView = v.findViewById<ImageView>(R.id.ivBanner)
        // The listener receives the image URL, not the BannerDetails.
        v.setOnClickListener { listener(adrotater[position]) }
        val url = adrotater[position]
        // An empty URL skips loading, so the image view keeps whatever the layout gives it.
        if(url.length>0) {
            Glide.with(context)
                .load(url)
                .placeholder(R.drawable.no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        }

        // The adapter must attach the page to the container itself; destroyItem later removes this
        // same view.
        container.addView(v)
        return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
