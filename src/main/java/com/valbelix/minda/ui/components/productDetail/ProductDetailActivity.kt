/*
 * Shows one product handed over by the launching screen. initUI turns on the up arrow, prepares a
 * progress dialog and, when the intent carries a ProductDetails under "product", copies its fields
 * into the text views and loads its image with Glide. Dagger injects the presenter, and
 * initPresenter hands it to the base class. The progress, toast and finish methods only forward to
 * Progress, AppUtils and finish().
 */
package com.valbelix.minda.ui.components.productDetail

import android.app.Activity
import android.view.MenuItem
import com.bumptech.glide.Glide
import com.valbelix.minda.R
import com.valbelix.minda.models.ProductDetails
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress
import kotlinx.android.synthetic.main.activity_product_detail.*
import javax.inject.Inject

class ProductDetailActivity :
    BaseActivity<ProductDetailContract.View, ProductDetailContract.Presenter>(),
        ProductDetailContract.View{

    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter
    private lateinit var progress: Progress

    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        progress = Progress(this, R.string.please_wait)

        // This is null when the screen was started without the extra, and then the views keep what
        // the layout gives them.
        val item = intent.getSerializableExtra("product")
        if (item != null)
        setProductDetails(item as ProductDetails)
    }

    override fun initPresenter(): ProductDetailPresenter {
        return productDetailPresenter
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun finishView() {
        finish()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this@ProductDetailActivity, toast)
    }

    override fun getLayoutResId(): Int = R.layout.activity_product_detail

    /**
     * The up arrow acts like the back button, but the call still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setProductDetails(it: ProductDetails) {
        // runOnUiThread runs the block at once when already on the main thread, and posts it
        // otherwise.
        runOnUiThread {
            AppUtils.checkNullAndSetText(tvProduct, it.item, "")
            AppUtils.checkNullAndSetText(tvItemCode, it.item, "")
            AppUtils.checkNullAndSetText(tvDescription, it.productDescription, "")
            AppUtils.checkNullAndSetText(tvSubCategory, it.subGroup, "")
            AppUtils.checkNullAndSetText(tvSegment, it.segment, "")
            AppUtils.checkNullAndSetText(tvOEM, it.oem, "")
            AppUtils.checkNullAndSetText(tvApplication, it.application, "")
            AppUtils.checkNullAndSetText(tvMRP, it.mrp, "")
            AppUtils.checkNullAndSetText(tvCategory, it.partGroup, "")

            val pic = it.proImg
            // The image is requested at 200 by 200 pixels, and no_image is shown while it loads.
            Glide.with(this@ProductDetailActivity)
                .load(pic)
                .override(200, 200)
                .placeholder(R.drawable.no_image)
                .into(ivProduct)
        }
    }

}
