/*
 * Pairs a screen that lists downloads by category with its presenter. The view shows progress,
 * toasts and the two lists, and the presenter fetches the categories and the downloads of one
 * category.
 */
package com.valbelix.minda.ui.components.downloads

import com.valbelix.minda.models.Category
import com.valbelix.minda.models.DownloadData
import com.valbelix.minda.ui.base.BaseContract

interface DownloadsContract {

    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun setCategories(categories: List<Category>)
        fun setDownloads(downloads: List<DownloadData>)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getCategories()
        fun getDownloads(category: String)
    }
}
