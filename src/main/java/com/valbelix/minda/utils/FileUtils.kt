package com.valbelix.minda.utils

import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valbelix.minda.App
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtils {

    // Longest side, in pixels, of a compressed image
    private const val MAX_IMAGE_SIZE = 1280
    private const val JPEG_QUALITY = 80

    /**
     * Writes a JPEG copy of the image at path, scaled down by powers of two until its longest
     * side is at most 1280 px, and returns the copy's path. path may be a file path, a "file:"
     * Uri or a "content:" Uri. Throws IOException when the image cannot be read.
     */
    @Throws(IOException::class)
    fun compressImage(context: Context, path: String): String? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        openImage(context, path).use { BitmapFactory.decodeStream(it, null, options) }
        options.inSampleSize = 1
        while (maxOf(options.outWidth, options.outHeight) / options.inSampleSize > MAX_IMAGE_SIZE) {
            options.inSampleSize *= 2
        }
        options.inJustDecodeBounds = false
        val bitmap = openImage(context, path).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("Not an image: $path")
        return writeJpeg(bitmap, context.cacheDir)
    }

    /**
     * Saves bitmap as a JPEG in the app's cache and returns its path, or null if it cannot be
     * written.
     */
    fun getFilePath(bitmap: Bitmap): String? {
        return try {
            writeJpeg(bitmap, App.getContext()!!.cacheDir)
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Stores the file in the upload slot of its photo: 1 ID card, 2 user photo, 3 shop photo,
     * 4 cheque book, 5 order, 6 invoice, 7 and 8 the two contest photos, 9 issue photo. Other codes
     * store nothing.
     */
    fun setToFileUploader(requestCode: Int, filePath: String) {
        val fileUploader = CacheUtils.getFileUploader()
        val file = File(filePath)
        when (requestCode) {
            1 -> fileUploader.setIdProofFile(file)
            2 -> fileUploader.setUserPhotoFile(file)
            3 -> fileUploader.setShopPhotoFile(file)
            4 -> fileUploader.setChequeBookPhotoFile(file)
            5 -> fileUploader.setUploadOrderFile(file)
            6 -> fileUploader.setInvoicePhotoFile(file)
            7 -> fileUploader.setContestFirstPhotoFile(file)
            8 -> fileUploader.setContestSecondPhotoFile(file)
            9 -> fileUploader.setIssuePhotoFile(file)
        }
        CacheUtils.setFileUploader(fileUploader)
    }

    /**
     * Uploads the file and returns the name the server stored it under, or null when the upload
     * fails. It blocks until the server answers, so it must not run on the main thread.
     */
    fun sendImage(file: File, type: String, userType: String): String? {
        val part = MultipartBody.Part.createFormData(
            "file", file.name, RequestBody.create(MediaType.parse("image/jpeg"), file)
        )
        return try {
            val status = App.getAppInstance()!!.applicationComponent.apiService()
                .uploadFile(type, userType, part).execute().body()
            if (status?.code == 200) status.entityUid else null
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Shows the image at url in a dialog filling the screen. Back or a tap outside closes it.
     */
    fun zoomImage(activity: Activity, url: String) {
        val imageView = ImageView(activity)
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(imageView)
        Glide.with(activity).load(url).into(imageView)
        dialog.show()
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The file path that the media store records for uri, or the Uri's own path when it has none.
     */
    fun getRealPathFromURI(context: Context, uri: String): String? {
        val contentUri = Uri.parse(uri)
        val column = MediaStore.Images.Media.DATA
        context.contentResolver.query(contentUri, arrayOf(column), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(column)
            if (index >= 0 && cursor.moveToFirst()) {
                return cursor.getString(index)
            }
        }
        return contentUri.path
    }

    private fun openImage(context: Context, path: String): InputStream {
        val uri = Uri.parse(path)
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            return context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(path)
        }
        return FileInputStream(uri.path)
    }

    private fun writeJpeg(bitmap: Bitmap, dir: File): String {
        val file = File.createTempFile("IMG_", ".jpg", dir)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return file.absolutePath
    }
}
