/*
 * Shared helpers for screens: regex checks for PIN codes, mobile numbers and email addresses, date
 * strings and a date picker, toasts, keyboard and dialog helpers, camera capture, and fixed lists
 * of customer segments. Most methods are stateless and work only on their arguments, the cached
 * language and the cached login user from CacheUtils. The one piece of shared state is
 * mCurrentPhotoPath. takePhotoFromCameraNative sets it through createImageFile before it launches
 * the camera, so a caller can read the photo path once the activity result arrives. Several
 * helpers request runtime permissions and return at once, so callers must check again after the
 * permission result.
 */
package com.valbelix.minda.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.FilterObject
import com.valbelix.minda.models.Segments
import com.valbelix.minda.models.User
import com.valbelix.minda.remote.ApiService

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Every date pattern here is built with SimpleDateFormat and no explicit locale, so month names
 * and digits follow the device's default locale.
 */
@SuppressLint("SimpleDateFormat")
object AppUtils {

    /**
     * Holds "file:" plus the absolute path of the last temp image that createImageFile made. It
     * stays empty until a capture starts, and each new capture overwrites it.
     */
    var mCurrentPhotoPath: String = ""

    /**
     * Maps the cached language code to a fixed list index, from 0 to 10. Any code not listed, or
     * no cached code, falls through to 1, the same index as "hi".
     */
    fun getSelectedLangPos(): Int {
        return when (CacheUtils.getSelectedLanguage()) {
            "en" -> 0
            "hi" -> 1
            "gu" -> 2
            "ta" -> 3
            "te" -> 4
            "kn" -> 5
            "ml" -> 6
            "mr" -> 7
            "bn" -> 8
            "as" -> 9
            "or" -> 10
            else -> 1
        }
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showLongToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Uses the focused view's window token. Flag 0 hides the keyboard whether it was opened
     * explicitly or implicitly.
     */
    fun hideKeyboard(activity: Activity) {
        // Only hide the keyboard when a view has focus
        val view = activity.currentFocus
        if (view != null) {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Returns false when there is no active network, and also when one exists but is not yet
     * connected.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * matches() must cover the whole string: exactly six digits, the first from 1 to 9. "110001"
     * passes, while "012345" and "11000" fail.
     */
    fun isValidPinCode(pinCode: String): Boolean {
        val pattern = Pattern.compile("^[1-9][0-9]{5}\$")
        val m = pattern.matcher(pinCode.toUpperCase())
        return m.matches()
    }

    /**
     * Exactly ten digits starting with 3 to 9, with no country code or leading 0. "9876543210"
     * passes and "09876543210" fails.
     */
    fun isValidMobileNo(mobileNumber: String): Boolean {
        val pattern = Pattern.compile("^[3-9][0-9]{9}\$")
        val m = pattern.matcher(mobileNumber.toUpperCase())
        return m.matches()
    }

    fun isValidEmailAddress(email: String): Boolean {
        val ePattern = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))\$"
        val p = Pattern.compile(ePattern)
        val m = p.matcher(email)
        return m.matches()
    }

    /**
     * Passes the FileProvider URI as EXTRA_OUTPUT, so the camera writes the full-size image into
     * the temp file, and the result comes back to the activity under requestCode. The authority
     * string must match the provider declared in the manifest. If file creation throws
     * IOException, no camera is launched and the caller is not told.
     */
    fun takePhotoFromCameraNative(requestCode: Int, context: Context, activity: Activity) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (ex: IOException) {
        }

        if (photoFile != null) {
            val photoURI = FileProvider.getUriForFile(context, "com.valbelix.minda", photoFile)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            activity.startActivityForResult(takePictureIntent, requestCode)
        }
    }

    /**
     * Names the file "JPEG_" plus a yyyyMMdd_HHmmss stamp and "_", and createTempFile adds unique
     * digits before ".jpg". The file goes in the shared public Pictures directory, and its path is
     * recorded for later reads.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
        )

        // The "file:" prefix lets Uri.parse on this string give a file-scheme URI.
        mCurrentPhotoPath = "file:" + image.absolutePath
        return image
    }

    /**
     * Compares calendar years only. With a current year of Y, birth year Y-18 passes and Y-17
     * fails, whatever the month and day.
     */
    private fun checkValidDateOfBirth(year: Int): Boolean {
        val calendar = Calendar.getInstance()
        val yearInCal = calendar.get(Calendar.YEAR)
        return (yearInCal - 18) >= year
    }

    /**
     * From API 23 on, CALL_PHONE is a runtime permission. If it is missing, the call is not placed
     * and the permission is requested with code 4, which casts context to Activity. The caller
     * must call again after the grant. Below 23 the permission is granted at install, so the call
     * is placed straight away.
     */
    fun doPhoneCall(context: Context, phoneNumber: String?) {
        val callIntent: Intent
        if (Build.VERSION.SDK_INT >= 23) {
            if (PermissionUtils.isPermissionGranted(context, Manifest.permission.CALL_PHONE)) {
                callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return
                }
                context.startActivity(callIntent)
            } else {
                ActivityCompat.requestPermissions(context as Activity, arrayOf(Manifest.permission.CALL_PHONE), 4)
            }
        } else {
            callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
            context.startActivity(callIntent)
        }
    }

    /**
     * Shows a non-dismissable update prompt whose only button is OK. OK first tries the market:
     * scheme handled by the Play Store app. If no activity handles it, it falls back to the web
     * store URL for the same package name.
     */
    fun redirectToPlayStore(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(context.getString(R.string.update))
        builder.setPositiveButton("OK") { dialog, id ->
            val appPackageName = context.packageName
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }
        val alert = builder.create()
        alert.show()
        // These are set after show() and still take effect on the live dialog, so back presses and
        // outside taps do not close it.
        alert.setCancelable(false)
        alert.setCanceledOnTouchOutside(false)
    }

    /**
     * Subtracts a fixed 86,400,000 ms, which is 24 hours, from now and formats the result as e.g.
     * "04 Mar 2021" style "dd MMM yyyy".
     */
    fun getPreviousDayDate(): String {
        val yesterday = Calendar.getInstance().timeInMillis - 86400000
        return SimpleDateFormat("dd MMM yyyy").format(yesterday)
    }

    fun getTodaysDate(): String {
        val today = Calendar.getInstance().timeInMillis
        return SimpleDateFormat("yyyy-MM-dd").format(today)
    }

    /**
     * Formatting and then parsing "yyyy-MM-dd" drops the time of day, so cal starts at today's
     * midnight. Calendar.add then steps back 30 calendar days and handles month and year rollover.
     * On a ParseException it returns an empty string.
     */
    fun getThirtyDaysBeforeDate(): String {
        val currentDate = Date()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val cal = Calendar.getInstance()
        val formattedDate = dateFormat.format(currentDate)
        return try {
            //Setting the date to the given date
            cal.time = dateFormat.parse(formattedDate)
            cal.add(Calendar.DAY_OF_YEAR, -30)
            SimpleDateFormat("yyyy-MM-dd").format(cal.timeInMillis)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Opens a picker on today and caps it at now, so no future date can be picked. The result is
     * written as yyyy-MM-dd with zero-padded parts. The picker's month is 0-based: a pick of index
     * 2 and day 5 becomes month 3, written as "…-03-05". With validate set, a year that fails the
     * 18-year check only shows a toast and leaves the text unchanged.
     */
    fun getDate(context: Context, textView: TextView, validate: Boolean) {
        val calendar = Calendar.getInstance()
        val mYear = calendar.get(Calendar.YEAR)
        val mMonth = calendar.get(Calendar.MONTH)
        val mDay = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(context, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            // set year, month and day of month value in the text view
            val month = monthOfYear + 1
            val date = if (dayOfMonth.toString().length == 1) "0$dayOfMonth" else dayOfMonth.toString()
            val mon = if (month.toString().length == 1) "0$month" else month.toString()
            if (validate) {
                if (checkValidDateOfBirth(year)) {
                    textView.text = year.toString() + "-" + mon + "-" + date
                } else {
                    showToast(context, context.getString(R.string.age_below_18))
                }
            } else {
                textView.text = year.toString() + "-" + mon + "-" + date
            }
        }, mYear, mMonth, mDay)
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    /**
     * Null, empty and the literal string "null" all fall back to defaultString.
     */
    fun checkNullAndSetText(textView: TextView, text: String?, defaultString: String) {
        if (text != null && text.isNotEmpty() && text != "null") {
            textView.text = text
        } else {
            textView.text = defaultString
        }
    }

    /**
     * Always makes the layout visible, even when the text falls back to "NA".
     */
    fun checkNullAndSetTextAndSetVisible(linearLayout: LinearLayout, textView: TextView, text: String?) {
        linearLayout.setVisible(true)
        if (text != null && text.isNotEmpty() && text != "null") {
            textView.text = text
        } else {
            textView.text = "NA"
        }
    }

    /**
     * Uses the same null, empty and "null" rule as checkNullAndSetText, but for an EditText.
     */
    fun checkNullAndSetEditText(editText: EditText, text: String?, defaultString: String) {
        if (text.isNullOrEmpty() || text == "null") {
            editText.setText(defaultString)
        } else {
            editText.setText(text)
        }
    }


    /**
     * Branches on the logged-in user's type from CacheUtils. For HO, RO, ZO and APM, the login
     * fields come from the logged-in user and the target fields from the user argument. Only
     * non-null values are copied, so FilterObject defaults stay in place otherwise. For ASC, DIS,
     * IWS, RET and CUST, the argument is ignored and the logged-in user is also the target. Any
     * other type gets a FilterObject left at its defaults.
     */
    fun getFilterObject(user: User): FilterObject {
        val filterObject = FilterObject()
        val loginUser = CacheUtils.loginUser
        when (loginUser.userType) {
            "HO",
            "RO",
            "ZO",
            "APM",
            -> {
                // Filter by the given user, logged in as the current user
                filterObject.apply {
                    loginUserId = loginUser.id
                    loginUserType = loginUser.userType
                    if (user.id != null) {
                        userId = user.id
                    }
                    if (user.districtName != null) {
                        districtName = user.districtName!!
                    }
                    if (user.userType != null) {
                        userType = user.userType
                    }
                }
            }
            "ASC",
            "DIS",
            "IWS",
            "RET",
            "CUST",
            -> {
                // Filter by the logged in user only
                filterObject.loginUserId = loginUser.id
                filterObject.loginUserType = loginUser.userType
                filterObject.userId = loginUser.id
                filterObject.userType = loginUser.userType
            }
        }
        return filterObject
    }

    /**
     * A null or empty address1 becomes "". address2, when present, is appended after ", ". So
     * ("main st", "pune") gives "Main st, pune", and (null, "pune") gives ", pune". capitalize()
     * upper-cases only the first character.
     */
    fun concatAddress(address1: String?, address2: String?): String {
        var addressFinal = ""
        addressFinal = if (address1.isNullOrEmpty()) {
            ""
        } else {
            address1
        }

        if (!address2.isNullOrEmpty()) {
            addressFinal += ", $address2"
        }
        return addressFinal.capitalize()
    }

    /**
     * Returns a fixed, ordered list for each user type. An unlisted type gets an empty list. Each
     * call builds new Segments objects, so checked state is never shared between lists.
     */
    fun getCustomerSegments(userType: String): ArrayList<Segments> {
        val arrSegments: ArrayList<Segments> = arrayListOf()
        when (userType) {
            "DSR" -> {
                addSegmentToList("2WH", arrSegments)
                addSegmentToList("3WH", arrSegments)
                addSegmentToList("CAR", arrSegments)
                addSegmentToList("COM", arrSegments)
                addSegmentToList("TTR", arrSegments)
                addSegmentToList("ALL", arrSegments)
            }
            "IWS" -> {
                addSegmentToList("MULTI BRAND WORKSHOP", arrSegments)
                addSegmentToList("SMALL WORKSHOP", arrSegments)
                addSegmentToList("FRANCHISEE WORKSHOP", arrSegments)
            }
            "RET" -> {
                addSegmentToList("USTAD MECHANIC", arrSegments)
                addSegmentToList("MISTRI MECHANIC", arrSegments)
                addSegmentToList("CHOTU MECHANIC", arrSegments)
                addSegmentToList("ACCESSORIES FITTER", arrSegments)
            }
            "ASC" -> {
                addSegmentToList("UMC-DIRECT", arrSegments)
                addSegmentToList("UMC-INDIRECT", arrSegments)
                addSegmentToList("NON-UMC", arrSegments)
            }
            "DIS" -> {
                addSegmentToList("KEY RETAILER", arrSegments)
                addSegmentToList("SMALL RETAILER", arrSegments)
                addSegmentToList("WHOLESALER", arrSegments)
                addSegmentToList("ACCESSORIES RETAILER", arrSegments)
                addSegmentToList("SUPPLIERS", arrSegments)

            }
        }
        return arrSegments
    }

    private fun addSegmentToList(segmentName: String, arrayList: ArrayList<Segments>) {
        val segments = Segments()
        segments.segment = segmentName
        arrayList.add(segments)
    }

    /**
     * Counts the entries whose isChecked flag is set; an empty list gives 0.
     */
    fun checkTotalSelectedSegment(arrayList: List<Segments>): Int {
        var noOfSelectedValue = 0
        for (segments: Segments in arrayList) {
            if (segments.isChecked) {
                noOfSelectedValue++
            }
        }
        return noOfSelectedValue
    }

    /**
     * Five fixed segments in display order, built fresh on each call.
     */
    fun getSegments(): ArrayList<Segments> {

        val arrSegments: ArrayList<Segments> = arrayListOf()

        arrSegments.add(Segments().apply {
            segment = "2WH"
        })
        arrSegments.add(Segments().apply {
            segment = "3WH"
        })
        arrSegments.add(Segments().apply {
            segment = "CAR"
        })
        arrSegments.add(Segments().apply {
            segment = "CAR COMM"
        })
        arrSegments.add(Segments().apply {
            segment = "TTR"
        })
        return arrSegments
    }

    /**
     * Six fixed categories with "ALL" first, built fresh on each call.
     */
    fun getSegmentProductCategory(): ArrayList<Segments> {

        val arrSegments: ArrayList<Segments> = arrayListOf()

        arrSegments.add(Segments().apply {
            segment = "ALL"
        })
        arrSegments.add(Segments().apply {
            segment = "CAR"
        })
        arrSegments.add(Segments().apply {
            segment = "COM"
        })
        arrSegments.add(Segments().apply {
            segment = "TTR"
        })
        arrSegments.add(Segments().apply {
            segment = "2WH"
        })
        arrSegments.add(Segments().apply {
            segment = "3WH"
        })
        return arrSegments

    }

    /**
     * Returns the index of the first array entry that equals compareValue, ignoring case, or -1
     * when nothing matches or compareValue is null. For example, ["Yes", "No"] with "no" gives 1.
     */
    fun getPosition(context: Context, resArray: Int, compareValue: String?): Int {
        val stringArr = context.resources.getStringArray(resArray)
        for (i in stringArr.indices) {
            if (compareValue != null && stringArr[i].toUpperCase(Locale.getDefault()).equals(compareValue.toUpperCase(Locale.getDefault()), ignoreCase = true)) {
                return i
            }
        }
        return -1
    }

    /**
     * Joins the names with bare commas: ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg", and an empty
     * list gives "".
     */
    fun getToBeDeletedImages(images: ArrayList<String>): String {
        var imagesArrDelete = ""
        for (image in images) {
            if (imagesArrDelete.isEmpty()) {
                imagesArrDelete = image
            } else {
                imagesArrDelete += "," + image
            }
        }
        return imagesArrDelete
    }

    /**
     * Saves the bitmap into the shared MediaStore images collection, titled with the current
     * millis plus ".jpg", and parses the returned string into a Uri.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path: String = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "${System.currentTimeMillis()}.jpg", null)
        return Uri.parse(path)
    }

    /**
     * The terms PDF URL is ApiService.downLoadURL with "terms.pdf" appended. If no installed app
     * can view it, a toast is shown instead of a crash.
     */
    fun openTermsAndConditions(context: Context) {
        val termsConditionUrl = ApiService.downLoadURL + "terms.pdf"
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsConditionUrl)))
        } catch (e: ActivityNotFoundException) {
            showToast(context, context.getString(R.string.no_activity_found))
        }
    }

    /**
     * Returns the fine-location grant state as it stands at the time of the call. When the
     * permission is missing, it also starts PermissionUtils' request for all mandatory permissions
     * and swallows any exception from it. It still returns false, so callers must check again
     * after the user answers.
     */
    fun isLocationPermissionGiven(activity: Activity): Boolean {
        val isPermissionGranted = PermissionUtils.isPermissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        if (!isPermissionGranted) {
            try {
                PermissionUtils(activity).requestForAllMandatoryPermissions()
            } catch (e: Exception) {

            }

        }
        return isPermissionGranted
    }
}
