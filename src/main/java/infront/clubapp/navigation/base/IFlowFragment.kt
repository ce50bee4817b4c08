package infront.clubapp.navigation.base

/**
 * Marker interface to determine whether the fragment can be a parent for use 'findParentFlowFragment' function from extensions
 */
interface IFlowFragment
