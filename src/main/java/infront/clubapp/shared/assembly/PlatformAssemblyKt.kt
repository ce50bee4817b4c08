/*
 * Entry point that wraps the Context in a PlatformAssembly and returns an AssemblyImpl.
 */
package infront.clubapp.shared.assembly

import android.content.Context

fun createAssembly(context: Context, debug: Boolean): Assembly {
   return AssemblyImpl(PlatformAssembly(context, debug), debug)
}
