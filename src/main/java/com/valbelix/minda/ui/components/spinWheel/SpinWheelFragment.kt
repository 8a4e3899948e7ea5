/*
 * Draws a strip of labelled, coloured slices and reveals a stored reward when Spin is tapped. The
 * reward is read from Paper, not fetched, so SpinWheelPresenter.spinWheelShow must have written it
 * before Spin is pressed.
 */
package com.valbelix.minda.ui.components.spinWheel

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valbelix.minda.R
import com.valbelix.minda.utils.CacheUtils
import io.paperdb.Paper
import javax.inject.Inject

/**
 * The wheel popup: one coloured slice per entry of CacheUtils.getSpinTheWheelRewards; Spin shows
 * the reward stored under "reward" when the wheel was asked for. onClosed runs when the popup
 * closes.
 */
class SpinWheelFragment(private val onClosed: () -> Unit) : DialogFragment() {

    @Inject
    lateinit var spinWheelPresenter: SpinWheelPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_spin_wheel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val llWheel = view.findViewById<LinearLayout>(R.id.llWheel)
        // Slices are added in the order the cache returns them, each with 24 px padding on every
        // side. An empty list leaves the wheel blank.
        CacheUtils.getSpinTheWheelRewards(requireContext()).forEach { wheelItem ->
            llWheel.addView(TextView(requireContext()).apply {
                text = wheelItem.text
                setBackgroundColor(wheelItem.color)
                setPadding(24, 24, 24, 24)
            })
        }
        view.findViewById<Button>(R.id.btnSpin).setOnClickListener {
            // The button is disabled after the first tap, so each popup reveals the reward only
            // once.
            it.isEnabled = false
            view.findViewById<TextView>(R.id.tvReward).text = Paper.book().read("reward", "")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal runs first and then onClosed, which fires however the popup is
        // closed.
        super.onDismiss(dialog)
        onClosed()
    }
}
