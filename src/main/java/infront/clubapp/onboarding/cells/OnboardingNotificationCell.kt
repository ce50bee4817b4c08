/*
 * Shows one onboarding page in the notification layout. The cell hands Cell the data's toString,
 * the data and the layout id. onBind fills the header's title and description from string
 * resources and loads the drawable through loadOnboardingImage. Its binding getter reads the item
 * view's tag first and binds anew only when the tag is empty.
 */
package infront.clubapp.onboarding.cells

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import infront.clubapp.onboarding.R
import infront.clubapp.onboarding.databinding.OnboardingNotificationItemLayoutBinding
import infront.clubapp.onboarding.models.OnboardingUi
import infront.clubapp.onboarding.utils.loadOnboardingImage
import com.galvimex.components.adapter.R as AdapterR

internal class OnboardingNotificationCell(
    data: OnboardingUi
) : Cell<OnboardingUi>(data.toString(), data, R.layout.onboarding_notification_item_layout) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) = with(holder.itemView.onboardingNotificationItemLayoutBinding) {
        textHeader.title.setText(data.title)
        textHeader.description.setText(data.description)
        image.loadOnboardingImage(data.image)
    }
}

// Binding is created once and cached in the item view's tag.
private val View.onboardingNotificationItemLayoutBinding: OnboardingNotificationItemLayoutBinding
    get() = getTag(AdapterR.id.composite_adapter_viewbinding_tag) as OnboardingNotificationItemLayoutBinding?
        ?: OnboardingNotificationItemLayoutBinding.bind(this).also {
            // Uses the same tag id as the app cell. The cast is nullable, so an empty tag falls
            // through to bind.
            setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
        }
