/*
 * Root fragment that inflates the layout each subclass names and sends each lifecycle callback it
 * overrides through a logging hook before the framework call. It also answers back presses with
 * false unless a subclass overrides it.
 */
package com.galvimex.coreui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment(), BackPressObserver {

    override fun onAttach(context: Context) {
        logFragment("onAttach", null)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logFragment("onCreate", savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    /**
     * The view is inflated without attaching it to the container, since the fragment framework
     * adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logFragment("onViewCreated", savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        logFragment("onDestroyView", null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        logFragment("onDestroy", null)
        super.onDestroy()
    }

    override fun onDetach() {
        logFragment("onDetach", null)
        super.onDetach()
    }

    /**
     * Lifecycle logging hook, currently does nothing
     */
    private fun logFragment(prefix: String, postfix: Any?) {
    }

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    override fun onBackPressed(): Boolean {
        return false
    }
}
