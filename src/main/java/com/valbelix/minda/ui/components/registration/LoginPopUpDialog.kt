/*
 * Shows a dialog sized to the screen whose texts, button label and icon are filled in from its
 * arguments, and whose single button closes it and, for one screen name, opens the login activity.
 * The secondary constructor writes the values into the argument Bundle and the private getters
 * read them back, so every value must be stored before the getters run. onCreateView inflates the
 * layout, and onStart sizes the window and binds the views.
 */
package com.valbelix.minda.ui.components.registration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valbelix.minda.R
import com.valbelix.minda.ui.components.logIn.LogInActivity

/**
 * The dialog's texts, button label, image and target all come in through the constructor and are
 * kept in the arguments, so Android can make the dialog anew; screenName "bankInfoScreen" makes the
 * button open the login screen.
 */
class LoginPopUpDialog() : DialogFragment(){

    /**
     * The image id goes under the key "imagePath", and the imageResId getter reads that same key.
     */
    constructor(title1: String, title2: String, confirmationButtonText: String, imageResId: Int, screenName: String) : this() {
        arguments = Bundle().apply {
            putString("title1", title1); putString("title2", title2); putString("confirmationButtonText", confirmationButtonText)
            putInt("imagePath", imageResId); putString("screenName", screenName)
        }
    }

    /**
     * These getters read the arguments on each access. They throw IllegalStateException when no
     * arguments are set, and a missing int key yields 0.
     */
    private val title1 get() = requireArguments().getString("title1")
    private val title2 get() = requireArguments().getString("title2")
    private val confirmationButtonText get() = requireArguments().getString("confirmationButtonText")
    private val imageResId get() = requireArguments().getInt("imagePath")
    private val screenName get() = requireArguments().getString("screenName")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.custom_dialog_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Example: on a 1080 x 2400 screen the dialog becomes 918 x 1200 pixels.
        val width  = (resources.displayMetrics.widthPixels * 0.85).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.50).toInt()
        dialog!!.window?.setLayout(width, height)

        view!!.findViewById<Button>(R.id.dialog_btn_okay).setOnClickListener {
            dismiss()
            // If screenName is null, equals returns false, so the button only dismisses.
            if (screenName.equals("bankInfoScreen")){
                // Go back to the login screen
                val activity: Activity = requireActivity()
                val intent = Intent(activity, LogInActivity::class.java)
                // A negative request code means Android delivers no result to the activity.
                activity.startActivityForResult(intent, -1, null)
            }

        }
        // view is non-null in onStart because onCreateView returned the inflated layout.
        view!!.findViewById<TextView>(R.id.popup_text1).text = title1
        view!!.findViewById<TextView>(R.id.popup_text2).text = title2
        view!!.findViewById<Button>(R.id.dialog_btn_okay).text = confirmationButtonText
        view!!.findViewById<ImageView>(R.id.dialog_alert_ic).setImageResource(imageResId)

    }
}
