/*
 * Presenter that loads pack categories and vehicle segment lists through use cases and hands the
 * results to its view. Each load runs through applySchedulers, shows progress when subscribed, and
 * stops it in doFinally on both success and error. Each subscription is added to the base
 * presenter's disposables. Successful, non-empty results are stored in CacheUtils before being
 * pushed to the view, while any error only shows one generic toast. onCreated asks the view to set
 * up its UI, and each of the three get methods starts its own independent load.
 */
package com.valbelix.minda.ui.components.packs

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.domain.PackCategoryUseCase
import com.valbelix.minda.domain.VehicleUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.PackCategory
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.CacheUtils
import javax.inject.Inject

class PacksPresenter @Inject constructor(private val context: Context,
                                         private val packCategoryListUseCase: PackCategoryUseCase,
                                         private val vehicleUseCase: VehicleUseCase) : BasePresenter<PacksContract.View>(), PacksContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getPackProducts(packProductDetails: PackCategory) {
        view?.navigateToProductListing(packProductDetails)
    }

    /**
     * Both arguments may be null and are passed unchanged to the use case.
     */
    override fun getPackCategoryList(segment: String?, verticalSegmentId: String?) {
        // Adding the un-subscription to all the active call
        disposables?.add(packCategoryListUseCase.getSegmentCategories(segment, verticalSegmentId)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally { view?.stopProgress() }
                .subscribe(
                        { processList(it) },
                        {
                            // Every error from the stream gets the same generic message, and
                            // doFinally still stops the progress.
                            view?.showToast(context.getString(R.string.something_wrong))
                        }
                ))
    }

    /**
     * This load and getVerticalSegmentList both end in processVehicleSegmentList, so they share
     * its caching and spinner handling.
     */
    override fun getVehicleSegmentList() {
        // Adding the un-subscription to all the active call
        disposables?.add(vehicleUseCase.execute()
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally { view?.stopProgress() }
                .subscribe(
                        { processVehicleSegmentList(it) },
                        {
                            view?.showToast(context.getString(R.string.something_wrong))
                        }
                ))
    }

    override fun getVerticalSegmentList(verticalSegmentId: String) {
        // Adding the un-subscription to all the active call
        disposables?.add(vehicleUseCase.getVerticalSegmentList(verticalSegmentId)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally { view?.stopProgress() }
                .subscribe(
                        { processVehicleSegmentList(it) },
                        {
                            view?.showToast(context.getString(R.string.something_wrong))
                        }
                ))
    }

    /**
     * process the list to set in adapter
     */
    private fun processList(it: List<PackCategory>?) {
        // A null or empty result shows the no-data state and caches nothing, so
        // CacheUtils.packCatList keeps whatever it held before.
        if (!it.isNullOrEmpty()) {
            // The cast only succeeds if the use case returned an ArrayList at runtime.
            CacheUtils.packCatList = it as ArrayList<PackCategory>
            view?.setAdapter(it)
        } else {
            view?.showNoData()
        }
    }

    /**
     * process the segment list to set in spinner
     */
    private fun processVehicleSegmentList(it: List<String>) {
        // A non-empty list is cached and becomes the spinner content. An empty list leaves
        // CacheUtils.vehicleSegment unchanged and falls back to a single entry.
        val list = if (it.isNotEmpty()) {
            val segments = it as ArrayList<String>
            CacheUtils.vehicleSegment = segments
            view?.setSpinner(segments)
            segments
        } else {
            // For example, an empty result [] becomes ["ALL"]. PackProductListingActivity treats
            // that value, in any case, as meaning no segment filter.
            val emptyList = arrayListOf<String>()
            emptyList.add("ALL")
            emptyList
        }
        // Set the list to spinner
        view?.setSpinner(list)
    }

}
