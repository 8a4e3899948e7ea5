/*
 * Contract for the DSR tagging screen: the presenter loads pickable DSRs for a user, loads the
 * DSRs tagged to a user id, and adds a tag. It answers through the view's list, empty, progress,
 * toast and finish callbacks.
 */
package com.valbelix.minda.ui.components.tagDsr

import com.valbelix.minda.models.TagDsr
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseContract

interface TagDsrContract {

    interface View : BaseContract.View {

        fun initUI()
        fun showToast(toast:String)
        fun setToSpinner(tagDsrList: List<TagDsr>)
        fun processTaggedDsr(taggedDsrList: List<TagDsr>)
        fun showNoData()
        fun showProgress()
        fun stopProgress()
        fun finishView()
        fun setClicks()

    }

    interface Presenter : BaseContract.Presenter<View> {

        fun getDsrList(user:User)
        fun addTaggedDsr(user:User, dsr: TagDsr)
        fun getTaggedDsr(intUserId:String)

    }
}
