/*
 * Loads pack products through one of two use cases, by category id or by segment within a
 * category, and drives the View with the outcome. Each load shows progress when subscribed and
 * hides it in doFinally after success or error. Results pass through processList, which picks the
 * list or the empty state; errors show a generic toast.
 */
package com.valbelix.minda.ui.components.participatingPacks

import android.content.Context

import com.valbelix.minda.R
import com.valbelix.minda.domain.PackProductDetailListUseCase
import com.valbelix.minda.domain.SelectedSegmentUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.PackProduct
import com.valbelix.minda.ui.base.BasePresenter

import javax.inject.Inject

class PackProductListingPresenter @Inject constructor(
    private val context: Context,
    private val productDetailListUseCase: PackProductDetailListUseCase,
    private val mSelectedSegmentUseCase: SelectedSegmentUseCase
) : BasePresenter<PackProductListingContract.View>(), PackProductListingContract.Presenter {





    override fun onCreated() {
        super.onCreated()

        getView()?.initUI()
    }


    override fun getProductsList(categoryId: Long) {
        // If disposables is null, the safe call skips its argument, so no request is built or
        // subscribed.
        disposables?.add(productDetailListUseCase.execute(categoryId).applySchedulers()
            .doOnSubscribe {
                getView()?.showProgress()
            }
            .doFinally { getView()?.stopProgress() }
            .subscribe({ list->
                processList(list)
            }, {
                getView()?.showToast(context.getString(R.string.something_wrong))
            })
        )

    }

    private fun processList(list: MutableList<PackProduct>?) {
        // Null and empty lists both lead to showNoData, so an empty list never reaches the
        // adapter.
        if(!list.isNullOrEmpty()){
            getView()?.setToAdapter(list)
        }else
            getView()?.showNoData()

    }

    /**
     * Loads the products of the given segment within the product category.
     *
     * */
    override fun getSelectedSegmentList( segment: String, productCat:Long?) {
       // productCat is force-unwrapped, so a null category throws before any request starts.
       disposables?.add(
                mSelectedSegmentUseCase.execute(segment,productCat!!).applySchedulers()
                    .doOnSubscribe {
                        getView()?.showProgress()
                    }
                    .doFinally { getView()?.stopProgress() }
                    .subscribe({
                        processList(it)
                    }, {
                        getView()?.showToast(context.getString(R.string.something_wrong))

                    })
        )
    }



}
