package com.galvimex.coreui.fragments

/**
 * Callback for host get
 * notified when back pressed on host
 */
interface BackPressObserver {
    
    /**
     * Called by host when hardware or software back button pressed
     */
    fun onBackPressed(): Boolean
}
