package com.valbelix.minda

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.provider.FirebaseInitProvider
import com.valbelix.minda.ui.components.home.HomeActivity
import com.valbelix.minda.ui.components.logIn.LogInActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import stub.backend.Backend
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.util.Base64

/**
 * Runs the app under Robolectric from its manifest against the backend stand-in, started on 127.0.0.1 with an
 * ephemeral port; the "minda.baseUrl" setting points the app at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected lateinit var backend: Backend

    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        // Each test is a new start of the app on a device with nothing stored, but Robolectric keeps the app's objects
        // between tests: Paper's books (on the first test's files, which Robolectric deletes) and the app's cache.
        (Paper::class.java.getDeclaredField("mBookMap").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        CacheUtils.clearUserDetails()
        // A device keeps its Pictures folder inside its external storage, at one path for the app's life (FileProvider
        // keeps the roots it has read); Robolectric gives each test new folders, apart.
        ShadowEnvironment.setExternalStorageDirectory(sdcard)
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard)
        backend = Backend(Integer.getInteger("minda.backendPort", 0)).start()
        System.setProperty("minda.baseUrl", backend.baseUrl)
        // A device has an ANDROID_ID, which the app sends as its device id; Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        // The user has granted what the login screen asks for, so no permission request comes between screens.
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE
        )
        // Android creates the manifest's providers at process start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.valbelix.minda.firebaseinitprovider")
    }

    @After
    fun stopBackend() {
        // Answers still on their way would reach the next test, which Robolectric runs on the same main looper.
        settle()
        backend.stop()
    }

    /** Starts the launcher activity that the manifest declares, as Android's home screen would. */
    @Suppress("UNCHECKED_CAST")
    protected fun launchLauncher(): Activity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return launch(Class.forName(launcher.component!!.className) as Class<Activity>, launcher)
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /** Creates, starts and resumes a screen, as Android does for a started Intent. */
    protected fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> {
        destroyFinishedScreens()
        return Robolectric.buildActivity(type, intent).setup().also { screens += it }
    }

    /** Android destroys a screen once it has finished; Robolectric leaves that to the test. */
    private fun destroyFinishedScreens() =
        screens.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

    protected fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T = start(type, intent).get()

    /** Checks that [intent] starts the [type] screen and starts it. */
    protected fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        assertEquals(type.name, intent!!.component!!.className)
        return launch(type, intent)
    }

    /** Runs the main looper until [done] holds: Rx answers arrive on a worker thread and are posted to it. */
    protected fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            destroyFinishedScreens()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Types [userId] and [password] into a new login screen and taps its login button, as a user does. */
    protected fun submitLogIn(userId: String, password: String): LogInActivity {
        val login = launch(LogInActivity::class.java)
        login.findViewById<EditText>(R.id.etUserName).setText(userId)
        login.findViewById<EditText>(R.id.etPassword).setText(password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        return login
    }

    /**
     * Logs [userId] in through the login screen and returns the Intent the app then starts
     * (HomeActivity, or ChangePasswordActivity for staff whose password is their mobile number).
     */
    protected fun logIn(userId: String, password: String): Intent {
        submitLogIn(userId, password)
        return waitFor { nextStartedActivity() }
    }

    /** Logs [userId] in and opens home, as the app does after a login. */
    protected fun home(userId: String, password: String): HomeActivity =
        launch(HomeActivity::class.java, logIn(userId, password))

    /** Taps a drawer item of home and returns the Intent it starts. */
    protected fun openDrawerItem(home: HomeActivity, itemId: Int): Intent? =
        startedBy { home.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(itemId, 0) }

    /** The Intent that [action] starts, if any. */
    protected fun startedBy(action: () -> Unit): Intent? {
        while (nextStartedActivity() != null) continue
        action()
        return nextStartedActivity()
    }

    /** Runs the main looper until the app has had no answer from the stand-in for a while: its requests are done. */
    protected fun settle() {
        var seen = -1
        var since = 0L
        waitUntil {
            if (backend.answered != seen) {
                seen = backend.answered
                since = System.currentTimeMillis()
            }
            System.currentTimeMillis() - since > 300
        }
    }

    /** Picks [position] of [spinner] once the screen has settled, as a user does when the spinner has filled. */
    protected fun choose(spinner: Spinner, position: Int) {
        settle()
        spinner.setSelection(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    protected fun <T : Any> waitFor(find: () -> T?): T {
        var found: T? = null
        waitUntil { find()?.also { found = it } != null }
        return found!!
    }

    /** Waits until [actual] gives [expected]; if it never does, fails showing what it gave. */
    protected fun <T> waitFor(expected: T, actual: () -> T) {
        try {
            waitUntil { actual() == expected }
        } catch (e: IllegalStateException) {
            assertEquals(expected, actual())
        }
    }

    protected fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    protected fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Taps view [id] and runs what the tap posts to the main looper. */
    protected fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Runs the frames that lay views out, then reads the text of view [id] in each row on screen. */
    protected fun rows(list: RecyclerView, id: Int): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    protected fun bar(screen: Activity): Toolbar = screen.findViewById(androidx.appcompat.R.id.action_bar)

    /** Types [query] into the search of the screen's action bar. */
    protected fun search(screen: Activity, query: String) {
        val bar = bar(screen)
        waitUntil { bar.menu.findItem(R.id.action_search) != null }
        val item = bar.menu.findItem(R.id.action_search)
        item.expandActionView()
        (item.actionView as SearchView).setQuery(query, false)
    }

    /** A small picture as a camera or gallery app hands it back. */
    protected fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /** Acts as the device's camera app: stores a picture in the file behind EXTRA_OUTPUT and answers RESULT_OK. */
    protected fun Activity.takePhoto() {
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        File(AppUtils.mCurrentPhotoPath.removePrefix("file:")).writeBytes(jpeg())
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the photo slot [id], chooses the gallery and picks a picture there. */
    protected fun pickPhoto(screen: Activity, id: Int) {
        screen.click(id)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val pick = shadowOf(screen).nextStartedActivityForResult
        val picture = File.createTempFile("picked", ".jpg", screen.cacheDir).apply { writeBytes(jpeg()) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    }

    /** Taps [field] and sets [date] (yyyy-MM-dd) in the date picker that it opens. */
    protected fun pickDate(field: View, date: String) {
        field.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val (year, month, day) = date.split("-").map { it.toInt() }
        picker.updateDate(year, month - 1, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The last dialog showing that holds a view [id] which passes [test]. */
    protected fun shownDialog(id: Int, test: (View) -> Boolean = { true }): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id)?.let(test) == true }

    /** Waits for a shown dialog whose TextView [id] shows text, [text] if given (android.R.id.message for an alert). */
    protected fun dialogWith(id: Int, text: String? = null): Dialog = waitFor {
        shownDialog(id) { view ->
            val shown = (view as TextView).takeIf { it.isShown }?.text?.toString()
            !shown.isNullOrEmpty() && (text == null || shown == text)
        }
    }

    protected fun Dialog.press(button: Int) {
        findViewById<Button>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Calls the stand-in's API at [path] as another device of [login] would, PUTting [json] if given; returns the status. */
    protected fun callStandIn(login: String, password: String, path: String, json: String? = null): Int {
        val connection = URL(backend.baseUrl + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("$login:$password".toByteArray()))
        if (json != null) {
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        return connection.responseCode
    }

    protected fun nextStartedActivity(): Intent? = shadowOf(app).nextStartedActivity

    private companion object {
        /** One external storage folder for the whole test JVM, as a device has one for the app's life. */
        val sdcard: Path = Files.createTempDirectory("sdcard")
    }
}
