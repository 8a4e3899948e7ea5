/*
 * Loads a user's DSR list, tags a chosen DSR to that user and fetches the DSRs already tagged,
 * reporting each outcome to the view. Every request is an Rx chain that shows progress when
 * subscribed and stops it when it ends either way. The chain is kept in the shared disposables. A
 * successful tag triggers a fresh getTaggedDsr call for the same user id, so the view's tagged
 * list is refreshed without the caller asking.
 */
package com.valbelix.minda.ui.components.tagDsr

import android.content.Context
import android.util.Log

import com.valbelix.minda.R
import com.valbelix.minda.domain.TagDsrUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.TagDsr
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.AppUtils

import io.paperdb.Paper

import javax.inject.Inject

class TagDsrPresenter @Inject constructor(
    private val context: Context,
    private val tagDsrUseCase: TagDsrUseCase
) : BasePresenter<TagDsrContract.View>(), TagDsrContract.Presenter {

    override fun getDsrList(user: User) {

        Log.d("TagDsr", "From line 24 filterObject is : ${AppUtils.getFilterObject(user)}")
        // If disposables is null, the safe call skips evaluating its argument, so the request is
        // never built or subscribed.
        disposables?.add(tagDsrUseCase.execute(user.id.toString())
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.stopProgress() }
            .subscribe({

                // processList decides whether the view gets the spinner or the no-data state.
                processList(it)
                Log.d("TagDsr", "From line 30 dsr list is : ${it.size}")

                for (i in it.indices) {
                    Log.d("TagDsr", "From line 32 dsr : ${it[i]}")
                }

            }, {
                view?.showToast(context.getString(R.string.something_wrong))
            })
        )
    }

    override fun addTaggedDsr(user: User, dsr: TagDsr) {
        // The first id sent is the passed user's; the second is read from the user stored under
        // "key_user", which this code expects to exist.
        val dseUserId = Paper.book().read<User>("key_user").id.toString()
        val intUserId = user.id.toString()
        // The !! checks throw before any request exists if the DSR lacks an id, name or mobile, so
        // the subscribe error branch never sees that failure.
        disposables?.add(tagDsrUseCase.addTaggedDsr(
            intUserId,
            dseUserId,
            dsr.dsrId!!,
            dsr.dsrName!!,
            dsr.dsrMobile!!
        )
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.stopProgress() }
            .subscribe({
                Log.d("TagDsr", "From line 55 status is : $it")
                // Success is judged by text. "Tagged" or "dsr tagged" passes, and any other value
                // gives no toast and no refresh. A null entityUid throws here.
                if (it.entityUid!!.contains("Tagged", ignoreCase = true)) {
                    view?.showToast(context.getString(R.string.dsr_successfully_tagged))
                    // Reloads with intUserId, the id sent as the first argument to addTaggedDsr.
                    getTaggedDsr(intUserId)
                }

            }, {
                view?.showToast(context.getString(R.string.something_wrong))
            })
        )
    }

    override fun getTaggedDsr(intUserId: String) {
        disposables?.add(tagDsrUseCase.getTaggedDsr(intUserId)
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.stopProgress() }
            .subscribe({
                // A null or empty result leaves the view as it was.
                if (!it.isNullOrEmpty()) {

                    Log.d("TagDsr", "From line 74 taggedDsr are : $it")
                    view?.processTaggedDsr(it)

                }

            }, {
                // errors are ignored
            })
        )
    }

    override fun onCreated() {
        super.onCreated()

        view?.initUI()
    }

    private fun processList(tagDsrList: List<TagDsr>) {
        // For example, an empty list shows the no-data state, and three items are passed whole to
        // the spinner.
        if (tagDsrList.isNotEmpty()) {
            for (i in tagDsrList.indices) {
                Log.d("TagDsr", "From line 60 tagDsrList[i] : ${tagDsrList[i]}")
            }
            view?.setToSpinner(tagDsrList)
        } else {
            view?.showNoData()
        }
    }


}
