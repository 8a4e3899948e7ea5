package com.valbelix.minda

import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import android.widget.EditText
import com.valbelix.minda.ui.components.home.HomeActivity
import com.valbelix.minda.ui.components.logIn.LogInActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import stub.backend.str
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    @Test
    fun seededUserLogsInToHome() {
        val next = logIn("RET001", "ret1234")
        assertEquals(HomeActivity::class.java.name, next.component!!.className)

        val home = launch(HomeActivity::class.java, next)
        val name = home.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0)
            .findViewById<TextView>(R.id.tvUserName)
        waitUntil { name.text == backend.user("RET001")!!.str("username") }
    }

    @Test
    fun wrongPasswordShowsInvalidCredentials() {
        val login = launch(LogInActivity::class.java)
        login.findViewById<EditText>(R.id.etUserName).setText("RET001")
        login.findViewById<EditText>(R.id.etPassword).setText("wrong")
        login.findViewById<View>(R.id.btnLogin).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(login.getString(R.string.invalidCredentials), ShadowToast.getTextOfLatestToast())
    }
}
