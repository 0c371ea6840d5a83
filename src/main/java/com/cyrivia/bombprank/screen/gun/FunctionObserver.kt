package com.cyrivia.bombprank.screen.gun

// Observer that forwards each change to the given function
import androidx.lifecycle.Observer

/**
 * Adapts a plain lambda to a LiveData Observer, so removeObserver works with any wrapper around
 * the same function instance.
 */
class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * Kept consistent with equals so hash-based collections treat wrappers of one function as a
     * single entry.
     */
    override fun hashCode(): Int = function.hashCode()

}
