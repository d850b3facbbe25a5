/*
 * A private action that does nothing when invoked.
 */
package com.ixrodor.features.register

private class LoadCountriesAction : () -> Unit {
    override fun invoke() {}
}
