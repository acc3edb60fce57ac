/*
 * Defines resolve on a request and response, plus a DEFAULT field and a begin flag that is always
 * true.
 */
package net.cytalix

import androidx.fragment.app.t0_2

interface DnsResolver {
    fun resolve(request: Request, response: Response)

    companion object {
        @JvmField
        val DEFAULT = t0_2()

        @JvmField
        val begin: Boolean = begin()

        private fun begin(): Boolean {
            return true
        }
    }
}
