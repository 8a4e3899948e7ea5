/*
 * Lets the user pick one of eleven app languages from a list of tappable rows, then hands control
 * to the injected presenter to move toward sign-in. Each row's click handler does the same steps.
 * It marks its own row as chosen with a red background and dot, and marks every other row white.
 * It stores a two-letter code in the selectedLanguage field and in CacheUtils, restarts this
 * screen with its own launching intent, and then calls redirectToSignInScreen. That method copies
 * the same field into Paper storage under "User Language" and calls the presenter. The navigateTo*
 * methods and finishView implement the View side of SelectLanguageContract, and no code in this
 * class calls them.
 */
package com.valbelix.minda.ui.components.selectLanguage

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valbelix.minda.R
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.home.HomeActivity
import com.valbelix.minda.ui.components.logIn.LogInActivity
import com.valbelix.minda.ui.components.splash.SplashActivity
import com.valbelix.minda.utils.CacheUtils
import io.paperdb.Paper
import javax.inject.Inject

/**
 * The screen passes its own View contract and the Presenter contract to BaseActivity as type
 * arguments. The override methods at the bottom of the class supply BaseActivity with the layout,
 * the presenter instance and the injection step.
 */
class SelectLanguageActivity : BaseActivity<SelectLanguageContract.View, SelectLanguageContract.Presenter>(), SelectLanguageContract.View {

    /**
     * This field is filled by applicationComponent.inject(this) in injectDependencies. Because it
     * is lateinit, reading it before that call throws UninitializedPropertyAccessException, so
     * both initPresenter and redirectToSignInScreen rely on injection having already run.
     */
    @Inject
    lateinit var selectedLanguagePresenter : SelectLanguagePresenter

    /**
     * Holds the code of the last tapped row; for example, it is "ta" after tapping Tamil.
     * redirectToSignInScreen reads this field rather than taking a parameter, so every handler
     * assigns it before calling that method. initUI neither fills it nor restores a highlight from
     * storage, so rows change colour only through the click handlers below.
     */
    private var selectedLanguage = ""

    /**
     * This overrides BaseActivity's UI hook: it hides the action bar, sets the title text in the
     * layout's own toolbar view, and wires the click listeners. Every view id looked up here and
     * in setClicks has to exist in select_language_layout, because a missing view makes the
     * chained Kotlin call throw.
     */
    override fun initUI() {
        // The !! operator throws if the activity's theme gives it no action bar, so this screen
        // needs a theme with one. The visible title is then shown through the toolbar_title view
        // instead.
        supportActionBar!!.hide()

        // The title text comes from the choose_language string resource, so it follows whichever
        // locale resources are active for this activity.
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.choose_language)
        // All twelve listeners are attached here and nowhere else: the back arrow plus one per
        // language row.
        setClicks()
    }

    /**
     * Restarts this screen. finish() marks the current instance to close, and startActivity
     * launches a new one. Both calls return immediately, so the click handler keeps running
     * afterwards and still reaches redirectToSignInScreen in the old instance.
     */
    private fun refreshCurrentActivity(){
        finish()
        // Here `intent` is the activity's own getIntent(), not a new Intent, so the relaunch
        // reuses whatever extras and flags the caller originally passed. Building a fresh Intent
        // here would drop them.
        startActivity(intent)
    }

    private fun setClicks(){

        // The back arrow goes to the activity's normal back handling, not to the presenter, so
        // leaving this way writes no language choice to CacheUtils or Paper.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        // English row. All eleven handlers follow the same order: highlight their own row, store
        // the code, whiten the other ten rows, restart, then redirect. Adding a language means
        // adding its own handler and also a white-reset pair for it in each existing handler;
        // otherwise an earlier red highlight could stay on screen next to the new one.
        findViewById<ConstraintLayout>(R.id.llEnglish).setOnClickListener {

            // red_rect and red_dot mark the chosen row, while white_rect and white_dot, used
            // below, mark every unchosen row.
            findViewById<ConstraintLayout>(R.id.llEnglish).setBackgroundResource(R.drawable.red_rect)
            findViewById<ImageView>(R.id.ivEnglish).setImageResource(R.drawable.red_dot)

            // "en" is the value that goes to CacheUtils on the next line and later to Paper
            // through redirectToSignInScreen.
            selectedLanguage = "en"
            // CacheUtils receives the code and then a true flag, and both calls run before
            // refreshCurrentActivity. Paper is written only after the restart call, so each tap
            // writes to the two stores in that order.
            CacheUtils.setSelectedLanguage(selectedLanguage)
            CacheUtils.setSendSelectedLang(true)

            // This reset covers exactly the ten rows other than English. Leaving one out would let
            // two rows show red at the same time.
            findViewById<ConstraintLayout>(R.id.llHindi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivHindi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llGujarati).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivGujarati).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTamil).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTamil).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTelugu).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTelugu).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llKannada).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivKannada).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMalayalam).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMalayalam).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMarathi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMarathi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llBengali).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivBengali).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llAssamese).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivAssamese).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llOriya).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivOriya).setImageResource(R.drawable.white_dot)
            // finish() inside this call does not stop the handler, so the next line still runs
            // with selectedLanguage equal to "en".
            refreshCurrentActivity()
            // This reads the field set a few lines above; moving the assignment after this call
            // would write the previous value instead.
            redirectToSignInScreen()
        }

        // Hindi row: the same sequence as English with the code "hi". Its reset list includes
        // English and leaves out Hindi itself.
        findViewById<ConstraintLayout>(R.id.llHindi).setOnClickListener {

            findViewById<ConstraintLayout>(R.id.llHindi).setBackgroundResource(R.drawable.red_rect)
            findViewById<ImageView>(R.id.ivHindi).setImageResource(R.drawable.red_dot)

            // "hi" replaces any earlier code held by this instance. Only the latest tap reaches
            // CacheUtils and Paper.
            selectedLanguage = "hi"
            CacheUtils.setSelectedLanguage(selectedLanguage)
            CacheUtils.setSendSelectedLang(true)

            // English is the first row reset here, because it is now one of the ten unchosen rows.
            findViewById<ConstraintLayout>(R.id.llEnglish).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivEnglish).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llGujarati).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivGujarati).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTamil).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTamil).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTelugu).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTelugu).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llKannada).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivKannada).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMalayalam).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMalayalam).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMarathi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMarathi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llBengali).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivBengali).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llAssamese).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivAssamese).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llOriya).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivOriya).setImageResource(R.drawable.white_dot)
            // Restart first, then redirect, as in every other handler. The Paper write and the
            // presenter call both happen after finish() has been requested.
            refreshCurrentActivity()
            redirectToSignInScreen()
        }

        // Gujarati row, code "gu". The highlight and reset steps match the other handlers, with
        // Gujarati as the chosen row.
        findViewById<ConstraintLayout>(R.id.llGujarati).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.llGujarati).setBackgroundResource(R.drawable.red_rect)
            findViewById<ImageView>(R.id.ivGujarati).setImageResource(R.drawable.red_dot)

            // "gu" is written to the field first, then passed to CacheUtils, and later read again
            // by redirectToSignInScreen.
            selectedLanguage = "gu"
            CacheUtils.setSelectedLanguage(selectedLanguage)
            CacheUtils.setSendSelectedLang(true)

            // Ten white resets follow, covering every row except Gujarati.
            findViewById<ConstraintLayout>(R.id.llEnglish).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivEnglish).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llHindi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivHindi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTamil).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTamil).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTelugu).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTelugu).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llKannada).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivKannada).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMalayalam).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMalayalam).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMarathi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMarathi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llBengali).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivBengali).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llAssamese).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivAssamese).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llOriya).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivOriya).setImageResource(R.drawable.white_dot)
            // Restarting before redirecting means the view changes above last only until this
            // instance closes. The stored code is what carries forward.
            refreshCurrentActivity()
            redirectToSignInScreen()
        }

        // Tamil row, as a worked example. A tap sets selectedLanguage to "ta" and calls
        // CacheUtils.setSelectedLanguage("ta") and setSendSelectedLang(true). It then whitens the
        // ten other rows, finishes and relaunches the screen, writes "ta" to Paper under "User
        // Language", and finally calls the presenter's moveToSignInScreen.
        findViewById<ConstraintLayout>(R.id.llTamil).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.llTamil).setBackgroundResource(R.drawable.red_rect)
            findViewById<ImageView>(R.id.ivTamil).setImageResource(R.drawable.red_dot)

            // After this line, the field, CacheUtils and, shortly after, Paper all hold "ta".
            selectedLanguage = "ta"
            CacheUtils.setSelectedLanguage(selectedLanguage)
            CacheUtils.setSendSelectedLang(true)

            // The reset order in every handler follows the list order, English first, skipping
            // only the tapped row.
            findViewById<ConstraintLayout>(R.id.llEnglish).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivEnglish).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llHindi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivHindi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llGujarati).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivGujarati).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTelugu).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTelugu).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llKannada).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivKannada).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMalayalam).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMalayalam).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMarathi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMarathi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llBengali).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivBengali).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llAssamese).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivAssamese).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llOriya).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivOriya).setImageResource(R.drawable.white_dot)
            // Same tail as the other handlers: the restart is requested, then the redirect runs in
            // this same instance.
            refreshCurrentActivity()
            redirectToSignInScreen()
        }

        // Telugu row, code "te". It follows the shared pattern with Telugu highlighted and the
        // other ten rows reset.
        findViewById<ConstraintLayout>(R.id.llTelugu).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.llTelugu).setBackgroundResource(R.drawable.red_rect)
            findViewById<ImageView>(R.id.ivTelugu).setImageResource(R.drawable.red_dot)

            // "te" goes to the field and then to CacheUtils. The true flag is set on every tap,
            // whichever language is chosen.
            selectedLanguage = "te"
            CacheUtils.setSelectedLanguage(selectedLanguage)
            CacheUtils.setSendSelectedLang(true)

            // Resets every row except Telugu. The ten pairs below each set both the row background
            // and its dot, so the two never disagree.
            findViewById<ConstraintLayout>(R.id.llEnglish).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivEnglish).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llHindi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivHindi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llGujarati).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivGujarati).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTamil).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTamil).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llKannada).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivKannada).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMalayalam).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMalayalam).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMarathi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMarathi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llBengali).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivBengali).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llAssamese).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivAssamese).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llOriya).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivOriya).setImageResource(R.drawable.white_dot)
            // The relaunch and the redirect follow in the same order as in every other handler.
            refreshCurrentActivity()
            redirectToSignInScreen()
        }

        // Kannada row, code "kn", with the same steps as the handlers above.
        findViewById<ConstraintLayout>(R.id.llKannada).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.llKannada).setBackgroundResource(R.drawable.red_rect)
            findViewById<ImageView>(R.id.ivKannada).setImageResource(R.drawable.red_dot)

            // "kn" is stored in the field before any persistence call, so CacheUtils and Paper
            // receive the same value.
            selectedLanguage = "kn"
            CacheUtils.setSelectedLanguage(selectedLanguage)
            CacheUtils.setSendSelectedLang(true)

            // Whitens all rows except Kannada.
            findViewById<ConstraintLayout>(R.id.llEnglish).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivEnglish).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llHindi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivHindi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llGujarati).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivGujarati).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTamil).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTamil).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTelugu).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTelugu).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMalayalam).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMalayalam).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMarathi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMarathi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llBengali).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivBengali).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llAssamese).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivAssamese).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llOriya).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivOriya).setImageResource(R.drawable.white_dot)
            // The restart uses the original launching intent; the redirect then reads "kn" from
            // the field.
            refreshCurrentActivity()
            redirectToSignInScreen()
        }

        // Malayalam row, code "ml", with the same steps as the handlers above.
        findViewById<ConstraintLayout>(R.id.llMalayalam).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.llMalayalam).setBackgroundResource(R.drawable.red_rect)
            findViewById<ImageView>(R.id.ivMalayalam).setImageResource(R.drawable.red_dot)

            // "ml" overwrites any earlier code held by this instance before it is passed on.
            selectedLanguage = "ml"
            CacheUtils.setSelectedLanguage(selectedLanguage)
            CacheUtils.setSendSelectedLang(true)

            // Resets all rows except Malayalam.
            findViewById<ConstraintLayout>(R.id.llEnglish).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivEnglish).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llHindi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivHindi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llGujarati).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivGujarati).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTamil).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTamil).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTelugu).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTelugu).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llKannada).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivKannada).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMarathi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMarathi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llBengali).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivBengali).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llAssamese).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivAssamese).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llOriya).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivOriya).setImageResource(R.drawable.white_dot)
            // Same tail: finish and relaunch, then write to Paper and call the presenter.
            refreshCurrentActivity()
            redirectToSignInScreen()
        }

        // Marathi row, code "mr", with the same steps as the handlers above.
        findViewById<ConstraintLayout>(R.id.llMarathi).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.llMarathi).setBackgroundResource(R.drawable.red_rect)
            findViewById<ImageView>(R.id.ivMarathi).setImageResource(R.drawable.red_dot)

            // "mr" is the code stored in the field, CacheUtils and Paper for this tap.
            selectedLanguage = "mr"
            CacheUtils.setSelectedLanguage(selectedLanguage)
            CacheUtils.setSendSelectedLang(true)

            // Whitens the ten rows other than Marathi.
            findViewById<ConstraintLayout>(R.id.llEnglish).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivEnglish).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llHindi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivHindi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llGujarati).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivGujarati).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTamil).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTamil).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTelugu).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTelugu).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llKannada).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivKannada).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMalayalam).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMalayalam).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llBengali).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivBengali).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llAssamese).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivAssamese).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llOriya).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivOriya).setImageResource(R.drawable.white_dot)
            // Restart, then redirect; the redirect's Paper write uses "mr".
            refreshCurrentActivity()
            redirectToSignInScreen()
        }

        // Bengali row, code "bn", with the same steps as the handlers above.
        findViewById<ConstraintLayout>(R.id.llBengali).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.llBengali).setBackgroundResource(R.drawable.red_rect)
            findViewById<ImageView>(R.id.ivBengali).setImageResource(R.drawable.red_dot)

            // "bn" is written to the field and to CacheUtils before the reset and restart.
            selectedLanguage = "bn"
            CacheUtils.setSelectedLanguage(selectedLanguage)
            CacheUtils.setSendSelectedLang(true)

            // Resets every row except Bengali.
            findViewById<ConstraintLayout>(R.id.llEnglish).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivEnglish).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llHindi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivHindi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llGujarati).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivGujarati).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTamil).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTamil).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTelugu).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTelugu).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llKannada).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivKannada).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMalayalam).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMalayalam).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMarathi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMarathi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llAssamese).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivAssamese).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llOriya).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivOriya).setImageResource(R.drawable.white_dot)
            // Same restart-then-redirect tail as in the other handlers.
            refreshCurrentActivity()
            redirectToSignInScreen()
        }

        // Assamese row, code "as", with the same steps as the handlers above.
        findViewById<ConstraintLayout>(R.id.llAssamese).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.llAssamese).setBackgroundResource(R.drawable.red_rect)
            findViewById<ImageView>(R.id.ivAssamese).setImageResource(R.drawable.red_dot)

            // "as" is stored for this tap and passed on to CacheUtils and Paper.
            selectedLanguage = "as"
            CacheUtils.setSelectedLanguage(selectedLanguage)
            CacheUtils.setSendSelectedLang(true)

            // Whitens the ten rows other than Assamese.
            findViewById<ConstraintLayout>(R.id.llEnglish).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivEnglish).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llHindi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivHindi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llGujarati).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivGujarati).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTamil).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTamil).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTelugu).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTelugu).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llKannada).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivKannada).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMalayalam).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMalayalam).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMarathi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMarathi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llBengali).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivBengali).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llOriya).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivOriya).setImageResource(R.drawable.white_dot)
            // Restart, then redirect with "as" in the field.
            refreshCurrentActivity()
            redirectToSignInScreen()
        }

        // Oriya row, the last of the eleven, code "or". Its reset list covers all ten rows above
        // it.
        findViewById<ConstraintLayout>(R.id.llOriya).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.llOriya).setBackgroundResource(R.drawable.red_rect)
            findViewById<ImageView>(R.id.ivOriya).setImageResource(R.drawable.red_dot)

            // "or" is written to the field and CacheUtils before the resets.
            selectedLanguage = "or"
            CacheUtils.setSelectedLanguage(selectedLanguage)
            CacheUtils.setSendSelectedLang(true)

            // Resets English through Assamese, which is every row except Oriya.
            findViewById<ConstraintLayout>(R.id.llEnglish).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivEnglish).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llHindi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivHindi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llGujarati).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivGujarati).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTamil).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTamil).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llTelugu).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivTelugu).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llKannada).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivKannada).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMalayalam).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMalayalam).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llMarathi).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivMarathi).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llBengali).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivBengali).setImageResource(R.drawable.white_dot)

            findViewById<ConstraintLayout>(R.id.llAssamese).setBackgroundResource(R.drawable.white_rect)
            findViewById<ImageView>(R.id.ivAssamese).setImageResource(R.drawable.white_dot)
            // Same tail as the other handlers; the redirect's Paper write uses "or".
            refreshCurrentActivity()
            redirectToSignInScreen()
        }
    }

    /**
     * Saves the field to Paper's default book under the key "User Language", then calls the
     * presenter's moveToSignInScreen. The key includes its space, so any code that reads it back
     * must use the exact same string. The method takes no argument, so its result depends on the
     * handler having set selectedLanguage first.
     */
    private fun redirectToSignInScreen(){
        // The Paper write runs before the presenter call, so the value is already stored by the
        // time the presenter acts.
        Paper.book().write("User Language", selectedLanguage)
        // What happens next is decided by SelectLanguagePresenter. This class only offers the
        // navigateTo* methods and finishView as its View callbacks.
        selectedLanguagePresenter.moveToSignInScreen()
    }

    /**
     * Returns the injected instance, so this must run after injectDependencies. The concrete
     * SelectLanguagePresenter is returned where BaseActivity expects the Presenter contract type.
     */
    override fun initPresenter()= selectedLanguagePresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    /**
     * Opens LogInActivity with an Intent that carries no extras, since the apply block is empty.
     * This activity is not finished here; closing it is left to finishView.
     */
    override fun navigateToSignInScreen() {
        val intent = Intent(this, LogInActivity::class.java).apply {
        }
        startActivity(intent)
    }

    /**
     * Opens HomeActivity with an Intent that carries no extras. As with the other navigateTo
     * methods, this screen stays on the back stack unless finishView is also called.
     */
    override fun navigateToHome() {
        val intent = Intent(this, HomeActivity::class.java).apply {
        }
        startActivity(intent)
    }

    /**
     * Opens SplashActivity with an Intent that carries no extras, and leaves this activity
     * running.
     */
    override fun navigateToSplashScreen() {
        val intent = Intent(this, SplashActivity::class.java).apply {
        }
        startActivity(intent)
    }

    /**
     * The View contract's way to close this screen, kept separate from the navigateTo methods so
     * that starting a screen and finishing this one can be requested independently.
     */
    override fun finishView() {
        finish()
    }

    /**
     * This layout must contain every id used above: toolbar_title, ivBack, and an ll and iv pair
     * for each of the eleven languages.
     */
    override fun getLayoutResId(): Int {
        return R.layout.select_language_layout
    }

}
