/*
 * Support screen: the injected presenter is handed to the base class, and when the presenter calls
 * initUI the activity turns on the Up arrow and makes the customer care number place a call on
 * tap. The Home item goes back.
 */
package com.valbelix.minda.ui.components.support

import android.view.MenuItem
import com.valbelix.minda.R
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import kotlinx.android.synthetic.main.activity_support.*
import javax.inject.Inject

class SupportActivity : BaseActivity<SupportContract.View, SupportContract.Presenter>(), SupportContract.View {


    @Inject
    lateinit var supportPresenter: SupportPresenter


    override fun getLayoutResId(): Int {

        return R.layout.activity_support

    }

    override fun injectDependencies() {

        (this).applicationComponent.inject(this)

    }


    override fun showToast(toast: String) {

        AppUtils.showToast(this, toast)

    }

    override fun initUI() {

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        tvCustomerCareNumber1.setOnClickListener {

            // Dials the text shown at tap time.
            AppUtils.doPhoneCall(this@SupportActivity, tvCustomerCareNumber1.text.toString())

        }
    }

    override fun initPresenter(): SupportPresenter? {

        return supportPresenter

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when {

            // Back is triggered, then the item still goes to the base handler and its result is
            // returned.
            item.itemId == android.R.id.home -> onBackPressed()

        }

        return super.onOptionsItemSelected(item)

    }
}
