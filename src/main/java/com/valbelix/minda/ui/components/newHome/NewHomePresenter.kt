/*
 * Loads home-screen data through ProductDetailListUseCase and hands it to the view and to the
 * static CacheUtils fields. Both fetches share one Rx pattern: progress shows on subscribe and
 * stops when the stream ends either way. Success goes to the view, and any error becomes a generic
 * toast. Dashboard assets arrive as one mixed list, which processList splits by type code before
 * the view redraws from the cache.
 */
package com.valbelix.minda.ui.components.newHome

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.domain.ProductDetailListUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.BannerModel
import com.valbelix.minda.models.CustomerTestimonialData
import com.valbelix.minda.models.DashboardAssets
import com.valbelix.minda.models.ProductDetails
import com.valbelix.minda.models.TopRatedProducts
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.CacheUtils
import javax.inject.Inject

class NewHomePresenter @Inject constructor(private val context: Context, private val productDetailListUseCase: ProductDetailListUseCase) :
    BasePresenter<NewHomeContract.View>(),
    NewHomeContract.Presenter {

    override fun getProductsList(query: String) {
        // With the safe call, a null disposables means the argument is never evaluated, so no
        // request is made. Otherwise doFinally runs after success, error or disposal, so every
        // showProgress is matched by a stopProgress.
        disposables?.add(
            productDetailListUseCase.execute(query).
                applySchedulers().
                doOnSubscribe { view?.showProgress() }.
                doFinally { view?.stopProgress() }.
                subscribe({
                    println("it is ------> ${it.size}")
                    CacheUtils.productDetailsList = it
                    view?.processList(it)
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )


    }

    override fun fetchDashboardAssets() {

        disposables?.add(
            productDetailListUseCase.fetchDashboardAssets().
                applySchedulers().
                doOnSubscribe { view?.showProgress() }.
                doFinally { view?.stopProgress() }.
                subscribe({
                    println("it is ------> $it")
                    processList(it)
                }, {

                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )

    }

    // sorts the assets into banners, products and testimonials, caches them and shows the data
    fun processList(list: List<DashboardAssets>) {
        var listOfSliders = ArrayList<BannerModel>()
        var listOfProducts = ArrayList<TopRatedProducts>()
        var listOfTestmonial = ArrayList<CustomerTestimonialData>()
        // Type codes are compared as strings, and a code other than "0", "1" or "3", such as "2",
        // is dropped.
        for (i in list.indices) {

            if(list.get(i).intType.equals("0")) {
                var banner = BannerModel()
                banner.bannerImg = list.get(i).strImg
                listOfSliders.add(banner)

            }
            else if(list.get(i).intType.equals("1")) {
                var products = TopRatedProducts()
                products.productImage = list.get(i).strImg
                products.productName = list.get(i).strName
                products.productAmount = list.get(i).strAmount
                listOfProducts.add(products)
            }
            else if(list.get(i).intType.equals("3")) {
                var testimonial = CustomerTestimonialData()
                testimonial.image = list.get(i).strImg
                testimonial.name = list.get(i).strName
                testimonial.desc = list.get(i).strDesc
                testimonial.address = list.get(i).strAdd
                testimonial.rating = list.get(i).strRating
                listOfTestmonial.add(testimonial)
            }
        }

        // Each cache list is replaced only when the response had items of that kind. For example,
        // types "0", "0", "3" give two banners and one testimonial, while the cached top products
        // stay as they were.
        if(listOfSliders.isNotEmpty()) {
            CacheUtils.bannerList = listOfSliders
        }

        if(listOfProducts.isNotEmpty()) {
            CacheUtils.topProductList = listOfProducts
        }


        if(listOfTestmonial.isNotEmpty()) {
            CacheUtils.customerTestimonialList = listOfTestmonial
        }
        // Called even when nothing matched, so the view redraws from whatever the cache already
        // holds.
        view?.showData()

    }

    override fun onCreated() {
        // Base setup runs before the view builds its UI, hides menu items and swaps in the
        // fragment.
        super.onCreated()
        view?.initUI()
        view?.hideMenuItems()
        view?.replaceFragment()
    }

    fun getProductDetails(it: ProductDetails) {
        view?.showToast("Product details 123")
    }


}
