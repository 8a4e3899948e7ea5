package com.valbelix.minda

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * The README's start command: the backend stand-in and the app under Robolectric, its host here, from its manifest;
 * prints what the first screen shows.
 */
class Start : AppTest() {

    @Test
    fun firstScreen() {
        val screen = launchLauncher()
        println("${screen.javaClass.simpleName}, against the backend stand-in at ${backend.baseUrl}, shows:")
        printTexts(screen.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            exitProcess(if (JUnitCore.runClasses(Start::class.java).wasSuccessful()) 0 else 1)
        }
    }
}
