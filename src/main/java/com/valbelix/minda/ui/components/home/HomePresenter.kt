/*
 * Drives the home screen by turning server calls into view updates: each method starts one RxJava
 * request through a use case, runs it through applySchedulers, and hands the result to the view if
 * one is attached, which is why every view call uses a safe call. Every subscription is added to
 * the disposables inherited from BasePresenter. Most requests wrap the call in
 * showProgress/stopProgress and show the something_wrong toast on error. Some results are also
 * stored locally: the user and the spin-wheel reward through Paper, the wheel colour combo through
 * CacheUtils. A few calls chain: getUser may trigger updateLogoutStatus, birthDayBanner falls back
 * to getUserBanner, and a rejected approval update reloads the pending list.
 */
package com.valbelix.minda.ui.components.home

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.valbelix.minda.R
import com.valbelix.minda.domain.NotificationUseCase
import com.valbelix.minda.domain.ReLoginUseCase
import com.valbelix.minda.domain.RedemptionUserUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.BannerDetails
import com.valbelix.minda.models.PushNotificationRequest
import com.valbelix.minda.models.RedemptionOrder
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.ui.components.spinWheel.SpinWheel
import com.valbelix.minda.usecase.UserUseCase
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import io.paperdb.Paper
import javax.inject.Inject

/**
 * Dependencies arrive through constructor injection; context is used only for string lookups, the
 * network check and one Toast.
 */
class HomePresenter @Inject constructor(
         private val context: Context,
        private val reLoginUseCase: ReLoginUseCase,
         private val userUseCase: UserUseCase,
         private val redemptionUserUseCase: RedemptionUserUseCase,
private  val notificationUseCase:NotificationUseCase
) : BasePresenter<HomeContract.View>() , HomeContract.Presenter {
    /**
     * Runs the base class's onCreated first, then has the view build its UI, hide menu items and
     * swap in its fragment, in that order.
     */
    override fun onCreated() 
    {
        super.onCreated()
        view?.initUI()
        view?.hideMenuItems()
        view?.replaceFragment()
    }

    override fun getUser(deviceId: String?)
    {
        // Re-login with the device id. deviceId must be non-null because of the !! assertion, or
        // the call throws before any request is built. No progress indicator is shown for this
        // call.
        disposables?.add(
                reLoginUseCase
                        .relogin(deviceId!!)
                        .applySchedulers()
                        .subscribe(
                                { user ->
                                    if (user != null) {
                                        // Caches the returned user under "key_user" before the
                                        // view is updated, so later reads of that key see the same
                                        // user the view shows.
                                        Paper.book()
                                                .write("key_user", user)

                                        view?.updateUI(user)
                                        view?.updatePoints(user)

                                        // The server reports a different app version: send the user to the store
                                        if(user.version != null && user.version.toString() != "54")
                                        {
                                          // The version is compared as text, so a numeric 54 and a
                                          // string "54" both match, while 55 or "54.1" redirect;
                                          // the rest of this handler still runs after the
                                          // redirect.
                                          view?.redirectToPlayStore()
                                        }

                                        // isLogout is nullable, so only an explicit true starts
                                        // the logout request; null and false leave the session as
                                        // it is.
                                        if(user.isLogout == true)
                                        {
                                            updateLogoutStatus()
                                        }
                                    }

                                }, {

                        }
                        )
        )

    }


     /**
      * Loads orders awaiting approval for the given screen and asks the view to confirm them; a
      * null or empty list opens no dialog.
      */
     override fun fetchPendingApproval(screen:String)
    {
        disposables?.add(
                redemptionUserUseCase
                        .fetchPendingApproval(screen)
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe(
                                { redemptionOrders ->
                                    if (redemptionOrders != null && redemptionOrders.isNotEmpty()) {
                                        view?.showConfirmationDialog(redemptionOrders)
                                    }
                                }, { error ->
                            view?.showToast(context.getString(R.string.something_wrong))
                        }
                        )
        )

    }


    /**
     * Same request and progress handling as fetchPendingApproval; only the view method that
     * receives a non-empty list differs.
     */
    override fun fetchPendingApprovalForConfirm(screen:String)
    {
        disposables?.add(
                redemptionUserUseCase
                        .fetchPendingApproval(screen)
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe(
                                { redemptionOrders ->
                                    if (redemptionOrders != null && redemptionOrders.isNotEmpty()) {
                                        view?.showConfirmationAfterDispute(redemptionOrders)
                                    }
                                }, { error ->
                            view?.showToast(context.getString(R.string.something_wrong))
                        }
                        )
        )



    }


     /**
      * Sends the user's decision on one order. A status with code 200 ends with no further action.
      * Any other status shows its message and reloads pending orders for "HOME", but only when
      * that message is non-empty; a null status or a blank message does nothing.
      */
     override fun updatePendingApproval(redemptionOrder: RedemptionOrder)
    {
        disposables?.add(
                redemptionUserUseCase.updatePendingApproval(redemptionOrder)
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe( {status->

                            if(status != null && status.code==200)
                            {

                            }else if(!status?.message.isNullOrEmpty())
                            {
                                view?.showToast(status?.message!!)
                                // The reload shows its own progress and can reopen the
                                // confirmation dialog through fetchPendingApproval.
                                fetchPendingApproval("HOME")
                            }
                        },
                                {
                                    view?.showToast(context.getString(R.string.something_wrong))
                                }
                        )
        )

    }


    /**
     * Reached only from getUser when the user is flagged as logged out. Only a 200 status leads to
     * performLogout; any other code is ignored.
     */
    private fun updateLogoutStatus()
    {
        disposables?.add(
                userUseCase
                        .updateLogoutStatus()
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe( { status->
                                                               
                            if(status != null && status.code==200)
                            {
                                // Built from the injected context instead of view.showToast, and
                                // shown before the view is told to log out; a null message shows
                                // an empty toast.
                                Toast.makeText(context,status.message ?: "",Toast.LENGTH_LONG).show()
                                view?.performLogout()
                            }
                        },
                                {
                                    view?.showToast(context.getString(R.string.something_wrong))
                                }
                        )
        )

    }


    /**
     * Requests the general banner list only when a network is available; otherwise a toast is
     * shown and no request is made.
     */
    override fun getUserBanner()
    {
        if(!AppUtils.isNetworkAvailable(context)){
            view?.showToast("Please check network and proceed")
            return
        }

        disposables?.add(
                userUseCase
                .getUserBanner()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe( { response->

                    processList(response)
                },
                        {
                            view?.showToast(context.getString(R.string.something_wrong))
                        }
                )
        )

    }

      /**
       * Tries the birthday banner first. A response with both a non-empty message and a non-empty
       * entityUid is shown. An incomplete response or any error falls back to getUserBanner, which
       * runs its own network check.
       */
      override fun birthDayBanner()
      {

          if(!AppUtils.isNetworkAvailable(context)){
              view?.showToast("Please check network and proceed")
              return
          }

          disposables?.add(
                  userUseCase
                          .getBirthdayBanner()
                          .applySchedulers()
                          .doOnSubscribe { view?.showProgress() }
                          .doFinally { view?.stopProgress() }
                          .subscribe( { response->

                              if(response !=null && !response.message.isNullOrEmpty()
                                      && !response.entityUid.isNullOrEmpty())
                              {
                                  view?.showBirthdayBanner(response)
                              }else{
                                  getUserBanner()
                              }
                          },
                                  {
                                      getUserBanner()
                                  }
                          )
          )

      }

    /**
     * Guards against null or empty lists, so the view is asked to render only when at least one
     * banner exists.
     */
    private fun processList(banners:List<BannerDetails>?)
    {
            if (banners!=null && banners.isNotEmpty())
            {
                view?.showAllUserBanners(banners)
            }
        }


    /**
     * The response goes to the view as received, with no null or content check.
     */
    override fun getNewSchemeInfo()
    {
        disposables?.add(
                userUseCase
                        .getNewSchemeInfo()
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe(
                                { response->

                                view?.showNewSchemeInfo(response)
                                },
                                {
                                   view?.showToast(context.getString(R.string.something_wrong))
                                }
                        )
        )

    }

    /**
     * Registers the push token. The outcome only goes to the log under tag "tokenUpdate", with no
     * progress indicator and no user-facing error.
     */
    fun saveToken(request: PushNotificationRequest)
    {
        disposables?.add(
                notificationUseCase
                        .execute(request)
                        .applySchedulers()
                        .doOnSubscribe { }
                        .doFinally { }
                        .subscribe( {
                            Log.d("tokenUpdate","Success")
                        },{
                            Log.d("tokenUpdate","Failed")

                        })
        )

    }

    /**
     * Fetches the notification count; a null result sends nothing to the view, while errors still
     * show the generic toast.
     */
    fun getNotificationCount()
    {
        disposables?.add(
                notificationUseCase.getNotificationCount()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    if(it !=null)
                    view?.showCount(it)
                },
                        {
                            view?.showToast(context.getString(R.string.something_wrong))
                        }
                )
        )
    }

    /**
     * Loads the spin-wheel result for a tier. A null response is treated as the wheel being
     * disabled, and a toast says so.
     */
    override fun spinWheelShow(tier: String) {
        disposables?.add(
            userUseCase.getSpinWheelShow(tier)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally{view?.stopProgress()}
                .subscribe({
                    if (it != null) {
                        // A null or empty reward is replaced with fallback text before it is
                        // written, so on this path the "reward" key always holds non-empty text.
                        if (it.reward.isNullOrEmpty()) {
                            it.reward = "Better Luck Next Time"
                        }

                        Paper.book().write("reward", it.reward)
                        view?.showSpinWheel(it, tier)
                    } else {
                        view?.showToast("Spin Wheel is disable")
                    }
                }, { 
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    /**
     * Fetches the wheel colours for the tier and caches them through CacheUtils before the view
     * opens the wheel activity; the given SpinWheel is passed through unchanged. Errors show a
     * fixed support message instead of something_wrong.
     */
    override fun spinWheelColor(tier: String?, spinWheel: SpinWheel?) {
        disposables?.add(
            userUseCase.getSpinWheelColor(tier)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally{view?.stopProgress()}
                .subscribe({
                    if (it != null) {
                        CacheUtils.setPointsColorCombo(it)
                        view?.showSpinWheelActivity(spinWheel)
                    } else {
                        view?.showToast("Spin Wheel is disable")
                    }
                },{
                    view?.showToast("Something went wrong. Please contact support.")
                })
        )
    }
}
