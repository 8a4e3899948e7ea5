/*
 * Feeds DownloadsContract.View from two use cases. getCategories loads the category list, and
 * getDownloads loads the files of one category name. Each request shows progress when it is
 * subscribed and stops it however it ends, whether by success, error or disposal, and it is added
 * to the disposables of BasePresenter.
 */
package com.valbelix.minda.ui.components.downloads

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.domain.CategoryListUseCase
import com.valbelix.minda.domain.DownloadDataUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.CacheUtils
import javax.inject.Inject

/**
 * Loads the download categories, with "All" first, and the files of the category chosen.
 */
class DownloadsPresenter @Inject constructor(
    private val context: Context,
    private val categoryListUseCase: CategoryListUseCase,
    private val downloadDataUseCase: DownloadDataUseCase
) : BasePresenter<DownloadsContract.View>(), DownloadsContract.Presenter {

    /**
     * Builds the view's widgets once the presenter is created; when view is null nothing happens.
     */
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getCategories() {
        // Puts the result of CacheUtils.getFirstCategory in front of the fetched list, so three
        // fetched categories give four entries. Any error, whatever its cause, ends in the same
        // generic toast.
        disposables?.add(categoryListUseCase.execute()
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.stopProgress() }
            .subscribe({ view?.setCategories(CacheUtils.getFirstCategory(context) + it) }, {
                view?.showToast(context.getString(R.string.something_wrong))
            })
        )
    }

    override fun getDownloads(category: String) {
        // The category string goes to the use case unchanged, and the list shown is the use case's
        // result as it comes.
        disposables?.add(downloadDataUseCase.execute(category)
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.stopProgress() }
            .subscribe({ view?.setDownloads(it) }, {
                view?.showToast(context.getString(R.string.something_wrong))
            })
        )
    }
}
