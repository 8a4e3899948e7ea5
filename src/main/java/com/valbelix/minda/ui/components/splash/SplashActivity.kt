/*
 * Shows the splash screen, labels it with the saved language, and sends a logged-in user on
 * through the presenter. SplashPresenter.onCreated calls initUI, which sets the label and runs the
 * login check. When PrefUtil reports a login, the presenter calls back one of the navigate
 * methods. The language label opens the language picker, and the swipe button opens log-in and
 * closes this screen. Back clears the stored language and closes the task.
 */
package com.valbelix.minda.ui.components.splash

import android.widget.Toast
import com.valbelix.minda.R
import com.valbelix.minda.extensions.launchActivity
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.changePassword.ChangePasswordActivity
import com.valbelix.minda.ui.components.home.HomeActivity
import com.valbelix.minda.ui.components.logIn.LogInActivity
import com.valbelix.minda.ui.components.selectLanguage.SelectLanguageActivity
import com.valbelix.minda.utils.PrefUtil
import io.paperdb.Paper
import kotlinx.android.synthetic.main.activity_splash.*
import javax.inject.Inject

class SplashActivity : BaseActivity<SplashContract.View, SplashContract.Presenter>(),
    SplashContract.View {
    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }

    @Inject
    lateinit var splashPresenter: SplashPresenter

    override fun initUI() {
        supportActionBar!!.hide()
        // An absent key gives the empty default, which is treated like null and becomes English
        // below.
        var language: String? = Paper.book().read("User Language", "")
        if (language.isNullOrEmpty()) {
            language = "English"
        }
        // Each stored short code is replaced by its display name, and a value that matches no code
        // is shown as it is.
        if(language == "en"){
            language="English"
        }
         if(language == "hi"){
             language="हिंदी"
         }
         if(language == "gu"){
             language="ગુજરાતી"
         }
         if(language == "ta"){
             language="தமிழ்"
         }
         if(language == "te"){
             language="తెలుగు"
         }
         if(language == "ml"){
             language="മലയാളം"
         }
         if(language == "kn"){
             language="ಕನ್ನಡ"
         }
         if(language == "mr"){
             language="मराठी"
         }
         if(language == "bn"){
             language="বাংলা"
         }
         if(language == "or"){
             language="\u0b13\u0b21\u0b3f\u0b06"
         }
         if(language == "as"){
             language="\u0985\u09b8\u09ae\u09c0\u09df\u09be"
         }
        tvSpalshLanguage.text = language
        // Only the logged-in case is acted on here, so a logged-out user stays on this screen
        // until a control is tapped.
        checkIfLoggedIn()
        setClicks()
    }

    override fun onBackPressed() {
        // With the saved language cleared, the next launch shows the English label.
        Paper.book().write("User Language","")
        Toast.makeText(this,"Back button pressed!", Toast.LENGTH_SHORT).show()
        finishAffinity()
        super.onBackPressed()
    }

    private fun setClicks() {
        tvSpalshLanguage.setOnClickListener {
            launchActivity<SelectLanguageActivity>()

        }

        btnSwipe.setOnClickListener {
            launchActivity<LogInActivity>()
            finishView()
        }
    }

    private fun checkIfLoggedIn() {
        // The presenter checks the same flag again, so its sign-in branch is never reached from
        // this call.
        if (PrefUtil(this).getIsLoggedIn()) {
            presenter?.moveToSignInScreen()
        }
    }

    override fun initPresenter(): SplashPresenter? {
        return splashPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun navigateToSignInScreen() {
        launchActivity<LogInActivity>()
        finishView()
    }

    /**
     * Unlike navigateToSignInScreen, this and navigateToChangePassword leave the screen open, and
     * moveToSignInScreen closes it afterwards.
     */
    override fun navigateToHome() {
        launchActivity<HomeActivity>()
    }

    override fun navigateToChangePassword() {
        launchActivity<ChangePasswordActivity>()
    }

    override fun finishView() {
        finish()
    }
}
