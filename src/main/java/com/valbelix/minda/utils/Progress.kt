/*
 * Wraps a non-cancelable dialog that shows the progress layout with the given title string
 * resource. The dialog is built once in init and reused by show and dismiss.
 */
package com.valbelix.minda.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.valbelix.minda.R
import com.valbelix.minda.extensions.inflate

class Progress(context: Context?, private val titleRes: Int) {

    private var view: View? = context?.inflate(R.layout.progress)
    private var builder: AlertDialog.Builder
    private var dialog: Dialog

    init {
        view?.findViewById<TextView>(R.id.text)?.setText(titleRes)
        builder = AlertDialog.Builder(context)
        builder.setView(view)
        dialog = builder.create()
    }

    fun show() {
        // The isShowing checks make repeated show or dismiss calls harmless.
        if (!dialog.isShowing) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
