package com.valbelix.minda

import android.view.View
import android.widget.TextView
import com.valbelix.minda.ui.components.logIn.LogInActivity
import com.valbelix.minda.ui.components.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LaunchTest : AppTest() {

    @Test
    fun launcherShowsTheSplashAndItsSwipeOpensLogin() {
        val splash = launchLauncher()
        assertTrue(splash is SplashActivity)

        assertEquals("English", splash.findViewById<TextView>(R.id.tvSpalshLanguage).text)
        splash.findViewById<View>(R.id.btnSwipe).performClick()
        assertEquals(LogInActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }
}
