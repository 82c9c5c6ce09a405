/*
 * Contract for reporting a selected item's view type and position.
 */
package uni.diamonds.ui.listing

interface OnSelectItemListener {
    fun onItemSelected(viewType: Int, position: Int)
}
