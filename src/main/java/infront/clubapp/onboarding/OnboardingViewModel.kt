/*
 * Supplies the onboarding pages as a LiveData list of two cells: an app page and a notification
 * page. Each cell wraps an OnboardingUi built from a title string, a description string and an
 * image drawable.
 */
package infront.clubapp.onboarding

import androidx.lifecycle.MutableLiveData

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.viewmodel.BaseViewModel

import infront.clubapp.onboarding.cells.OnboardingAppCell
import infront.clubapp.onboarding.cells.OnboardingNotificationCell
import infront.clubapp.onboarding.models.OnboardingUi

internal class OnboardingViewModel : BaseViewModel() {
    /**
     * The value is set once, during construction, and nothing here changes it afterwards, so every
     * observer receives the same two cells in this order.
     */
    val items = MutableLiveData<List<Cell<OnboardingUi>>>().apply {
        value = listOf(
            OnboardingAppCell(
                OnboardingUi(
                    R.string.onboarding_app_screen_title,
                    R.string.onboarding_app_screen_description,
                    R.drawable.onboarding_app_screen_image
                )
            ),
            OnboardingNotificationCell(
                OnboardingUi(
                    R.string.onboarding_notification_screen_title,
                    R.string.onboarding_notification_screen_description,
                    R.drawable.onboarding_notification_screen_image
                )
            )
        )
    }
}
