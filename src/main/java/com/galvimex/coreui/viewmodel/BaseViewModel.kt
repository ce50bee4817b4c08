/*
 * A base view model that takes the background dispatcher from Koin when it is built and keeps one
 * job slot for subclasses.
 */
package com.galvimex.coreui.viewmodel

import androidx.lifecycle.ViewModel
import infront.clubapp.shared.di.BG_DISPATCHER
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import org.koin.core.KoinComponent
import org.koin.core.get

open class BaseViewModel : ViewModel(), KoinComponent {

    val bgDispatcher: CoroutineDispatcher = get(BG_DISPATCHER)

    var job: Job? = null

}
