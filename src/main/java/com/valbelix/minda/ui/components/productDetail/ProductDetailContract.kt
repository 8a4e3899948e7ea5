/*
 * MVP contract for the product detail screen: View lists what the presenter may call on the
 * activity, and Presenter adds nothing to the base presenter contract.
 */
package com.valbelix.minda.ui.components.productDetail

import android.app.Activity
import com.valbelix.minda.ui.base.BaseContract

/**
 * Interface for implementing MVP architecture
 */
interface ProductDetailContract {

    interface View : BaseContract.View {

        fun initUI()

        fun getActivity() : Activity

        fun finishView()

        fun showProgress()

        fun stopProgress()

        fun showToast(toast: String)

    }

    interface Presenter : BaseContract.Presenter<View>  {

    }

}
