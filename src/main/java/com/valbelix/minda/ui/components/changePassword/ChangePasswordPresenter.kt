/*
 * Validates a password change against the cached login user, then sends it through
 * ChangePasswordDomain and reacts to the reply. validateData runs its checks in a fixed order and
 * stops at the first failure with a toast. Only when all checks pass does it hide the keyboard and
 * start the request. On a 200 reply the new password is saved into the cached user and persisted
 * with Paper before the view goes home and closes.
 */
package com.valbelix.minda.ui.components.changePassword

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.domain.ChangePasswordDomain
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.ChangePassword
import com.valbelix.minda.models.Creds
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.CacheUtils
import io.paperdb.Paper
import javax.inject.Inject

class ChangePasswordPresenter @Inject constructor(
    private val context: Context,
    private val changePasswordDomain: ChangePasswordDomain
) : BasePresenter<ChangePasswordContract.View>(), ChangePasswordContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * Only the first failing check's message is shown. Example: current "secret1", new "abc",
     * confirm "abc" passes the empty, match and sameness checks and the cached-password check, and
     * only then fails with password_length_must_6.
     */
    override fun validateData(currentPassword: String, newPassword: String, confirmPassword: String) {
        val user = CacheUtils.loginUser

        if (currentPassword.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_current_passowrd))
            return
        }
        if (newPassword.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_new_passowrd))
            return
        }
        if (confirmPassword.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_confirm_passowrd))
            return
        }
        if (!newPassword.equals(confirmPassword)) {
            view?.showToast(context.getString(R.string.password_match_failed))
            return
        }
        if (currentPassword.equals(newPassword)) {
            view?.showToast(context.getString(R.string.current_password_new_password_same))
            return
        }
        // The current password is checked locally against the cached user's password, so a wrong
        // one never triggers a request.
        if (!currentPassword.equals(user.password)) {
            view?.showToast(context.getString(R.string.current_password_does_not_match))
            return
        }
        // By this point newPassword equals confirmPassword, so both halves test the same length: 6
        // characters pass, 5 fail.
        if (newPassword.length < 6 || confirmPassword.length < 6) {
            view?.showToast(context.getString(R.string.password_length_must_6))
            return
        }

        view?.hideKeyboard()

        val changePassword = ChangePassword()
        changePassword.currentPassword = currentPassword
        changePassword.newPassword = newPassword

        changePassword(changePassword)
    }

    private fun changePassword(changePassword: ChangePassword) {
        // Because of the safe call, when disposables is null the argument is never evaluated, so
        // no request is built or subscribed.
        disposables?.add(
            changePasswordDomain.execute(changePassword)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    if (it != null) {

                        // Only code 200 counts as success. Any other code shows the server
                        // message, or the generic fallback when that message is null.
                        if (it.code == 200) {
                            val user = CacheUtils.loginUser
                            user.password = changePassword.newPassword
                            // Persists the updated user under key_user so the stored copy matches
                            // the in-memory one.
                            Paper.book().write("key_user", user)
                            // The cached credentials keep the user id only, never a password
                            val creads = Paper.book().read<Creds>("creds")
                            // If stored credentials exist, their beta field is nulled and written
                            // back; if they are absent, nothing is written.
                            if (creads != null) {
                                creads.beta = null
                                Paper.book().write("creds", creads)
                            }
                            // The server message is forced non-null here with !!.
                            view?.showToast(it.message!!)
                            view?.navigateToHomeScreen()
                            // Home is launched before this screen finishes, so the user lands
                            // there rather than on the previous screen.
                            view?.finishView()
                        } else {
                                view?.showToast(it.message ?: context.getString(R.string.something_wrong))
                        }
                    } else {
                        // A null reply and a failed request both show the same generic
                        // something_wrong message.
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }
}
