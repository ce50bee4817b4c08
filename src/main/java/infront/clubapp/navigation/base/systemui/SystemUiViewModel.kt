/*
 * ViewModel holding one SystemUiManager for as long as it lives.
 */
package infront.clubapp.navigation.base.systemui

import androidx.lifecycle.ViewModel

class SystemUiViewModel : ViewModel() {
    val systemUiManager: SystemUiManager = SystemUiManager()
}
