/*
 * Holds an optional presenter; when the ViewModel is cleared, calls its onDestroyed and drops it.
 */
package com.valbelix.minda.ui.base

import androidx.lifecycle.ViewModel

class BaseViewModel<V : BaseContract.View, P : BaseContract.Presenter<V>> : ViewModel() {

    var presenter: P? = null

    override fun onCleared() {
        super.onCleared()
        presenter?.onDestroyed()
        presenter = null
    }
}
