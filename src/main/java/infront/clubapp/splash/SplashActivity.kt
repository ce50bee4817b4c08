package infront.clubapp.splash

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.coreui.BaseActivity
import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.deeplink.DeepLinkHolder
import infront.clubapp.navigation.deeplink.DeepLinkMapper
import infront.clubapp.navigation.splash.SplashNavigator
import infront.clubapp.shared.utils.WebUtils
import infront.clubapp.splash.databinding.SplashActivityBinding
import org.koin.android.ext.android.inject

/**
 * The launcher: keeps the link it was opened with for the main screen, lets [SplashViewModel]
 * load the config and then opens the main screen or an update dialog.
 */
class SplashActivity : BaseActivity() {

    private val deepLinkMapper: DeepLinkMapper by inject()
    private val deepLinkHolder: DeepLinkHolder by inject()
    private val splashNavigator: SplashNavigator by inject()
    private val webUtils: WebUtils by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A link that maps to no screen leaves nothing pending, so the main screen opens as usual.
        deepLinkHolder.deepLink = deepLinkMapper.mapFrom(intent?.data)

        // The holder is a ViewModel, so it outlives a rotation. The container view and this
        // lifecycle are handed to it again on every create, and only then is it passed to the
        // navigator.
        val containerHolder = getViewModelProvider(null).get(NavigationContainerHolder::class.java)
        containerHolder.setNavigatorContainer(binding.content, lifecycle)
        splashNavigator.setNavigationContainerHolder(containerHolder)

        val viewModel = getViewModelProvider(null).get(SplashViewModel::class.java)
        // The view model observes this activity's lifecycle. The update dialog relies on the
        // config being loaded again on each start.
        lifecycle.addObserver(viewModel)
        // The when covers every SplashNextPage subtype, so a new subtype needs its own branch
        // here.
        viewModel.showNextPage.nonNullObserve(this) { page ->
            when (page) {
                OpenHome -> splashNavigator.openMain()
                is ShowSoftUpdateDialog -> showUpdateDialog(page.url, isForced = false)
                is ShowForceUpdateDialog -> showUpdateDialog(page.url, isForced = true)
            }
        }
    }

    /**
     * A forced update can't be dismissed and has no way on; the config is loaded again on each
     * start, so coming back from the store shows the dialog again while the version is still old.
     */
    private fun showUpdateDialog(url: String, isForced: Boolean) {
        // Button clicks dismiss an AlertDialog. After the update button the splash stays on screen
        // and the main screen is not opened.
        AlertDialog.Builder(this)
            .setTitle(R.string.splash_update_title)
            .setMessage(if (isForced) R.string.splash_force_update_message else R.string.splash_soft_update_message)
            .setCancelable(false)
            .setPositiveButton(R.string.splash_update_button) { _, _ -> webUtils.openInBrowser(url) }
            .apply {
                // Only the soft update gets a way on to the main screen; the forced one keeps the
                // update button alone.
                if (!isForced) {
                    setNegativeButton(R.string.splash_update_later_button) { _, _ -> splashNavigator.openMain() }
                }
            }
            .show()
    }
}
