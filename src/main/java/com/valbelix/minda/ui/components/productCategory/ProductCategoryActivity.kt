/*
 * Hosts the product category screen. It takes its presenter from dependency injection, and UI
 * setup turns on the up arrow and puts a ProductCategoryFragment into the R.id.content container.
 * The up arrow is passed to the back-press dispatcher, and finishView closes the activity.
 */
package com.valbelix.minda.ui.components.productCategory

import android.view.MenuItem
import com.valbelix.barcode_reader.R
import com.valbelix.minda.extensions.replaceFragment
import com.valbelix.minda.ui.base.BaseActivity
import javax.inject.Inject

class ProductCategoryActivity : BaseActivity<ProductCategoryContract.View, ProductCategoryContract.Presenter>(), ProductCategoryContract.View {

    @Inject
    lateinit var productCategoryPresenter: ProductCategoryPresenter

    override fun getLayoutResId(): Int {
        return com.valbelix.minda.R.layout.activity_product_category
    }

    override fun initUI() {
        // The !! throws if the activity's theme gives it no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        replaceFragment(ProductCategoryFragment(), R.id.content, "ProductCategoryFragment")
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    /**
     * Reads the lateinit field, so injectDependencies must have run first or this throws
     * UninitializedPropertyAccessException.
     */
    override fun initPresenter(): ProductCategoryPresenter {
        return productCategoryPresenter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finishView() {
        finish()
    }


}
