/*
 * Binds one onboarding page into a recycler cell. The cell passes the data's generated toString,
 * the data and its layout id to Cell. onBind sets the header's title and description from string
 * resources and loads the drawable with loadOnboardingImage. The binding comes from a View
 * extension that reuses the same object across rebinds of one item view.
 */
package infront.clubapp.onboarding.cells

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.recycler.data.Cell
import infront.clubapp.onboarding.R
import infront.clubapp.onboarding.databinding.OnboardingAppItemLayoutBinding
import infront.clubapp.onboarding.models.OnboardingUi
import infront.clubapp.onboarding.utils.loadOnboardingImage
import com.galvimex.components.adapter.R as AdapterR

internal class OnboardingAppCell(
    data: OnboardingUi
) : Cell<OnboardingUi>(data.toString(), data, R.layout.onboarding_app_item_layout) {

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int) = with(holder.itemView.onboardingAppItemLayoutBinding) {
        textHeader.title.setText(data.title)
        textHeader.description.setText(data.description)
        image.loadOnboardingImage(data.image)
    }
}

// Binding is created once and cached in the item view's tag.
private val View.onboardingAppItemLayoutBinding: OnboardingAppItemLayoutBinding
    get() = getTag(AdapterR.id.composite_adapter_viewbinding_tag) as OnboardingAppItemLayoutBinding?
        ?: OnboardingAppItemLayoutBinding.bind(this).also {
            // Stored under the adapter library's tag id so the next getTag call returns it instead
            // of binding again.
            setTag(AdapterR.id.composite_adapter_viewbinding_tag, it)
        }
