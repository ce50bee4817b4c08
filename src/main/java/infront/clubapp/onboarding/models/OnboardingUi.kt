/*
 * Holds one onboarding page as resource ids: title and description strings plus an image drawable.
 */
package infront.clubapp.onboarding.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class OnboardingUi(@StringRes val title: Int, @StringRes val description: Int, @DrawableRes val image: Int)
