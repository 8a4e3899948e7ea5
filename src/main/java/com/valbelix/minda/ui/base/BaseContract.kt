/*
 * View is a marker type. Presenter receives a view and then its lifecycle calls.
 */
package com.valbelix.minda.ui.base

interface BaseContract {

    interface View

    interface Presenter<V : View> {
        fun attachView(view: V)
        fun onCreated()
        fun onDestroyed()
    }
}
