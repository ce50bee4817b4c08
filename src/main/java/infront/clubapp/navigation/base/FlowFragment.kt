/*
 * A navigation host fragment that marks itself as a flow root, so its child fragments can find it.
 * It hands its view and view lifecycle to a NavigationContainerHolder view model, which it obtains
 * when attached.
 */
package infront.clubapp.navigation.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.galvimex.arch.extensions.getViewModelProvider

class FlowFragment : NavHostFragment(), IFlowFragment {

    companion object {
        @JvmOverloads
        fun newInstance(graphResId: Int, startDestinationArgs: Bundle? = null): FlowFragment {
            // NavHostFragment.create puts the graph id and start arguments into its arguments
            // bundle, so copying that bundle makes this fragment load the same graph.
            val navHostFragment = create(graphResId, startDestinationArgs)

            return FlowFragment().apply {
                arguments = navHostFragment.arguments
            }
        }
    }

    private lateinit var viewModel: NavigationContainerHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)

        viewModel = this.getViewModelProvider().get(NavigationContainerHolder::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getSystemUiManager().apply {
            fragment = this@FlowFragment
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
        super.onViewCreated(view, savedInstanceState)

        viewModel.setNavigatorContainer(view, viewLifecycleOwner.lifecycle)
    }
}
