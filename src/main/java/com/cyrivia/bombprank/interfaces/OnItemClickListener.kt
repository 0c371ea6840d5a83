/*
 * Callback that receives the integer position of the item that was clicked.
 */
package com.cyrivia.bombprank.interfaces

interface OnItemClickListener {
    fun onItemClick(position: Int)
}
