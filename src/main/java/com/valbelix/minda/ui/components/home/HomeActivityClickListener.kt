/*
 * Passes a view click to HomeActivity.onSelectClick, along with the selection values this listener
 * was built with.
 */
package com.valbelix.minda.ui.components.home

import android.view.View
import android.widget.ImageView

class HomeActivityClickListener(
    private val ids: IntArray,
    private val labels: Array<String>,
    private val varLabel: String,
    private val word: String,
    private val image: ImageView,
    private val field: String,
    private val text: String,
    private val activity: HomeActivity,
    private val index: Int,
    private val icon: ImageView,
    private val button: ImageView
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The clicked view goes last, after the eleven stored values, in the order onSelectClick
        // takes its parameters.
        HomeActivity.onSelectClick(
            ids, labels, varLabel, word, image, field,
            text, activity, index, icon, button, v
        )
    }
}
