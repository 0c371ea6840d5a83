/*
 * Holds one boolean flag; an observer of mIsFinishScreen receives each value passed to
 * setFinishScreen.
 */
package com.cyrivia.bombprank.screen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BackPackViewModel : ViewModel() {
    private val _mIsFinishScreen = MutableLiveData<Boolean>()
    val mIsFinishScreen: LiveData<Boolean> = _mIsFinishScreen

    fun setFinishScreen(mIsFinish: Boolean) {
        // postValue may be called off the main thread, and observers get the value later on the
        // main thread.
        _mIsFinishScreen.postValue(mIsFinish)
    }
}
