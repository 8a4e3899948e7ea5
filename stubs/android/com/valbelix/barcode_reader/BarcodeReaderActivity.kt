// Stand-in for the barcode scanner module: the code is typed instead of read by the camera.
package com.valbelix.barcode_reader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.gms.vision.barcode.Barcode

/**
 * A text field and an OK button. OK returns RESULT_OK with a Barcode whose rawValue is the typed
 * text under KEY_CAPTURED_BARCODE; Back returns RESULT_CANCELED.
 */
class BarcodeReaderActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val codeField = EditText(this)
        val okButton = Button(this)
        okButton.setText(android.R.string.ok)
        okButton.setOnClickListener {
            val barcode = Barcode()
            barcode.rawValue = codeField.text.toString()
            barcode.displayValue = barcode.rawValue
            setResult(RESULT_OK, Intent().putExtra(KEY_CAPTURED_BARCODE, barcode))
            finish()
        }
        val screen = LinearLayout(this)
        screen.orientation = LinearLayout.VERTICAL
        screen.addView(codeField)
        screen.addView(okButton)
        setContentView(screen)
    }

    companion object {
        const val KEY_CAPTURED_BARCODE = "key_captured_barcode"
        private const val KEY_AUTO_FOCUS = "key_auto_focus"
        private const val KEY_TORCH = "key_torch"

        fun getLaunchIntent(context: Context, isAutoFocusEnabled: Boolean, isTorchEnabled: Boolean): Intent {
            return Intent(context, BarcodeReaderActivity::class.java)
                .putExtra(KEY_AUTO_FOCUS, isAutoFocusEnabled)
                .putExtra(KEY_TORCH, isTorchEnabled)
        }
    }
}
