/*
 * Computes half the negated sum of range and offset, e.g. range 200, offset -50 gives -75.
 */
package infront.clubapp.matchcenter.appbar

class AppbarCollapseValue(offset: Int, totalRange: Int) {
	val needToTranslate = -(totalRange.toFloat() + offset) / 2
}
