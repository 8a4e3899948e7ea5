package com.valbelix.minda

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.valbelix.minda.ui.components.logIn.LogInActivity
import com.valbelix.minda.ui.components.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class LaunchTest : AppTest() {

    @Test
    fun launcherShowsTheSplashAndItsSwipeOpensLogin() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val splash = launch(Class.forName(launcher.component!!.className) as Class<Activity>, launcher)

        assertEquals("English", splash.findViewById<TextView>(R.id.tvSpalshLanguage).text)
        splash.findViewById<View>(R.id.btnSwipe).performClick()
        assertEquals(LogInActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }
}
