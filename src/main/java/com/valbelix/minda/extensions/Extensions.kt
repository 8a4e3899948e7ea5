package com.valbelix.minda.extensions

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs the call on the io scheduler and delivers its result on the main thread.
 */
fun <T> Single<T>.applySchedulers(): Single<T> {
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

@JvmName("applySchedulersTo")
fun <T> applySchedulers(single: Single<T>): Single<T> = single.applySchedulers()

/**
 * false makes the view GONE, so it no longer takes up space.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.inflate(layoutRes: Int): View = LayoutInflater.from(this).inflate(layoutRes, null)

inline fun <reified T : Any> Context.launchActivity(init: Intent.() -> Unit = {}) {
    val intent = Intent(this, T::class.java)
    intent.init()
    startActivity(intent)
}

/**
 * Puts fragment on top of TAG, the fragment now shown in containerViewId, and hides TAG. The step is
 * kept on the back stack under STATUS_CODE, so Back removes fragment and shows TAG again.
 */
fun AppCompatActivity.addFragment(fragment: Fragment, containerViewId: Int, TAG: Fragment, STATUS_CODE: Int) {
    supportFragmentManager.beginTransaction()
        .hide(TAG)
        .add(containerViewId, fragment)
        .addToBackStack(STATUS_CODE.toString())
        .commit()
}

@JvmName("addFragmentTo")
fun addFragment(activity: AppCompatActivity, fragment: Fragment, containerViewId: Int, TAG: Fragment, STATUS_CODE: Int) {
    activity.addFragment(fragment, containerViewId, TAG, STATUS_CODE)
}

/**
 * Replaces whatever containerId shows, without a back stack entry.
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment, containerId: Int, tag: String) {
    supportFragmentManager.beginTransaction()
        .replace(containerId, fragment, tag)
        .commit()
}

@JvmName("replaceFragmentIn")
fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, containerId: Int, tag: String) {
    activity.replaceFragment(fragment, containerId, tag)
}
