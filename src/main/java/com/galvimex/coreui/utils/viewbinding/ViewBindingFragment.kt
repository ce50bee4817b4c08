package com.galvimex.coreui.utils.viewbinding

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A binding of the fragment's view, made by [factory] on first read and dropped when the view is
 * destroyed, so a new view gets a new binding. Read it only while the view exists.
 */
fun <T : ViewBinding> Fragment.viewBindingFragment(factory: () -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        // Each property holds one binding at a time. It is null until the first read and again
        // after the view is destroyed.
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            binding ?: factory().also { created ->
                binding = created
                // viewLifecycleOwner throws when the fragment has no view, so the first read must
                // come while the view exists.
                thisRef.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) binding = null
                })
            }
    }
