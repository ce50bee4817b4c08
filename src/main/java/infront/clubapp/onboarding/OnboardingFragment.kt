/*
 * Shows the onboarding pages in a view pager filled from OnboardingViewModel's item list, with a
 * page indicator attached to the pager. The view model is obtained in onAttach, so it already
 * exists when onViewCreated starts observing its items. A skip button gives the main navigator the
 * enclosing flow fragment's navigation container holder and then calls back().
 */
package infront.clubapp.onboarding

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.core.view.updatePadding

import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.arch.extensions.nonNullObserve
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.utils.extensions.doOnApplyWindowInsets

import infront.clubapp.navigation.base.NavigationContainerHolder
import infront.clubapp.navigation.base.findParentFlowFragment
import infront.clubapp.navigation.main.MainNavigator
import infront.clubapp.onboarding.databinding.OnboardingFragmentBinding

import org.koin.android.ext.android.getKoin

class OnboardingFragment : BaseFragment() {

    private lateinit var viewModel: OnboardingViewModel

    @LayoutRes
    override fun getLayoutId() = R.layout.onboarding_fragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The lambda supplies the OnboardingViewModel instance that the provider returns for this
        // fragment.
        viewModel =
            getViewModelProvider { OnboardingViewModel() }.get(OnboardingViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = CompositeAdapter()
        // The binding is cached in the view's tag so it is created only once per view
        val tag = view.getTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag)
        val binding = if (tag == null) {
            OnboardingFragmentBinding.bind(view).also {
                view.setTag(com.galvimex.components.adapter.R.id.composite_adapter_viewbinding_tag, it)
            }
        } else {
            // A view that already carries a tag reuses that binding, and the cast expects the tag
            // to hold an OnboardingFragmentBinding.
            tag as OnboardingFragmentBinding
        }
        with(binding) {
            viewPager.adapter = adapter
            pagerIndicator.attachToViewPager(viewPager)
            skip.setOnClickListener {
                val parentFlowFragment = findParentFlowFragment()
                getKoin().get<MainNavigator>().apply {
                    // The holder comes from the parent flow fragment's provider and is set on the
                    // navigator before back() is called on it.
                    setNavigationContainerHolder(
                        parentFlowFragment.getViewModelProvider(null).get(NavigationContainerHolder::class.java)
                    )
                    back()
                }
            }
        }

        // Sets the view's bottom padding to the bottom system window inset, so the bottom content
        // is not drawn under the system bars. The same insets object is then returned to the
        // caller.
        view.doOnApplyWindowInsets { v, insets, _ ->
            v.updatePadding(bottom = insets.systemWindowInsetBottom)
            insets
        }

        // Each emitted list is handed to submitList on the adapter. Because the observer is tied
        // to viewLifecycleOwner, updates stop once the fragment's view is destroyed.
        viewModel.items.nonNullObserve(viewLifecycleOwner) { adapter.submitList(it) }
    }

    companion object {
        fun newInstance() = OnboardingFragment()
    }
}
