/*
 * Pairs a standings title with an optional competition name for display.
 */
package infront.clubapp.standings.models

data class TitleModel(val title: String, val compName: String?)
