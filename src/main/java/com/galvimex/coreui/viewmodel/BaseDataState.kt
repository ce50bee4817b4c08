/*
 * Holds the LiveData a screen observes: the content, the swipe-refresh spinner flag, the error
 * message and the current loading, content or error scene. Each show method sets these fields
 * together, and the scene starts as CONTENT.
 */
package com.galvimex.coreui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvimex.coreui.R

open class BaseDataState<DATA>(
    val contentData: MutableLiveData<DATA> = MutableLiveData(),
    val swipeRefreshIsRefreshingData: MutableLiveData<Boolean> = MutableLiveData(),
    val errorContentData: MutableLiveData<ErrorMessage> = MutableLiveData(),
    val sceneData: MutableLiveData<Scene> = MutableLiveData<Scene>(Scene.CONTENT)
) {

    var defaultErrorMessage: ErrorMessage = ResourceErrorMessage(R.string.common_error)
    /**
     * Used by showNoDataScene, and by showErrorScene when it is called without a message.
     */
    var noDataMessage: ErrorMessage = ResourceErrorMessage(R.string.common_no_data)
    var noConnectionErrorMessage: ErrorMessage = ResourceErrorMessage(R.string.common_no_connection)

    enum class Scene {
        LOADING,
        CONTENT,
        ERROR
    }

    /**
     * These methods use setValue, so they must be called on the main thread.
     */
    fun showContentScene(data: DATA, hideSwipeRefresh: Boolean = true) {
        contentData.value = data
        // Passing hideSwipeRefresh as false keeps the spinner showing with the new content.
        swipeRefreshIsRefreshingData.value = !hideSwipeRefresh
        sceneData.value = Scene.CONTENT
    }

    fun showErrorScene(errorMessage: ErrorMessage? = null) {
        errorContentData.value = errorMessage ?: noDataMessage
        swipeRefreshIsRefreshingData.value = false
        sceneData.value = Scene.ERROR
    }

    /**
     * The last content stays in contentData; only the scene and spinner change.
     */
    fun showLoadingScene() {
        swipeRefreshIsRefreshingData.value = false
        sceneData.value = Scene.LOADING
    }

    fun showNoDataScene() {
        // Clears the old content before switching to the error scene with noDataMessage.
        contentData.value = null
        showErrorScene(noDataMessage)
    }

    fun showRefresh(show: Boolean) {
        swipeRefreshIsRefreshingData.value = show
    }
}
