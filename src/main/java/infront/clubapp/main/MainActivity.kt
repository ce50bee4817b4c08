/*
 * Hosts the app's main navigation flow and shows an indefinite snackbar while the device is
 * offline. onCreate installs a FlowFragment for the main graph, binds the root view, and observes
 * MainViewModel's connection data. onResume checks the connection state and subscribes to updates,
 * and onStop unsubscribes, so updates arrive only between those two callbacks. Back presses go to
 * the current BaseFragment first.
 */
package infront.clubapp.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.coreui.BaseActivity
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.utils.extensions.subscribeInitialInsets
import infront.clubapp.main.databinding.ActivityMainBinding
import infront.clubapp.navigation.base.FlowFragment

class MainActivity : BaseActivity() {

    companion object {
        fun getLaunchIntent(context: Context) = Intent(context, MainActivity::class.java)
    }

    private lateinit var viewModel: MainViewModel
    /**
     * Holds the most recently shown offline snackbar so that a later online signal can dismiss it.
     */
    private var connectionSnakBar: Snackbar? = null

    private fun getNavHost() = supportFragmentManager.findFragmentById(R.id.mainNavHost) as? NavHostFragment

    /**
     * Only the first child of the nav host is checked, and the result is null if that child is not
     * a BaseFragment.
     */
    private fun getCurrentFragment() =
        getNavHost()?.childFragmentManager?.fragments?.firstOrNull() as? BaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The flow fragment is installed on a fresh start, or when the restored bundle lacks a
        // true "save_state" flag. Otherwise the fragment manager restores the existing one.
        if (savedInstanceState == null || savedInstanceState.getBoolean("save_state", false).not()) {
            replaceContent()
        }
        val mainViewRoot = findViewById<View>(R.id.main_view)
        // The binding is cached in the view's tag so it is only bound once
        val binding = mainViewRoot.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag)
            as ActivityMainBinding?
            ?: ActivityMainBinding.bind(mainViewRoot).also {
                mainViewRoot.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, it)
            }
        binding.mainView.subscribeInitialInsets()
        viewModel = getViewModelProvider().get(MainViewModel::class.java)
        viewModel.connectionData.nonNullObserve(this) {
            onInternetStateChanged(it)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun checkConnectionState() = viewModel.checkConnectionState()

    private fun replaceContent() {
        val fragment = FlowFragment.newInstance(R.navigation.main_graph)
        // commitNow runs synchronously, so the fragment is attached before onCreate continues.
        supportFragmentManager.beginTransaction()
            .replace(R.id.mainNavHost, fragment)
            .setPrimaryNavigationFragment(fragment)
            .commitNow()
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkConnectionState()
        viewModel.subscribeConnection()
    }

    override fun onStop() {
        super.onStop()
        viewModel.unSubscribeConnection()
    }

    override fun onBackPressed() {
        // A true result means the fragment consumed the event. False, or no fragment, falls back
        // to the default behaviour.
        if (getCurrentFragment()?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    private fun onInternetStateChanged(isInternet: Boolean) {
        if (!isInternet) {
            val textColor = ContextCompat.getColor(this, R.color.main_snackbar_text)
            // Each offline signal builds a new snackbar and replaces the stored reference. Its OK
            // action has an empty body, so tapping it only dismisses the snackbar.
            connectionSnakBar =
                Snackbar.make(
                    findViewById(android.R.id.content),
                    getString(com.galvimex.coreui.R.string.common_no_connection_message),
                   Snackbar.LENGTH_INDEFINITE
                )
                    .setActionTextColor(textColor)
                    .setAction(getString(android.R.string.ok)) {}
            val snackbarView = connectionSnakBar?.view
            snackbarView?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                ?.setTextColor(textColor)
            snackbarView?.background = ContextCompat.getDrawable(this, R.drawable.main_snackbar_back)
            connectionSnakBar?.show()
        } else {
            // This dismisses only the last stored snackbar, and does nothing if none was shown.
            connectionSnakBar?.dismiss()
        }
    }
}
