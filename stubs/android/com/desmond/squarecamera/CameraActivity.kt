// Stand-in for the square camera library's CameraActivity (a device): it returns a generated picture instead of a shot.
package com.desmond.squarecamera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import java.io.File
import java.io.FileOutputStream

/**
 * Takes its "picture" at once: a small solid JPEG written to the cache, whose file Uri comes back
 * as the result data with RESULT_OK.
 */
class CameraActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val picture = Bitmap.createBitmap(PICTURE_SIZE, PICTURE_SIZE, Bitmap.Config.ARGB_8888)
        picture.eraseColor(Color.rgb(70, 130, 180))
        val file = File.createTempFile("CAMERA_", ".jpg", cacheDir)
        FileOutputStream(file).use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
    }

    private companion object {
        const val PICTURE_SIZE = 64
    }
}
