/*
 * Both members throw NullPointerException; a() creates a collector from the current coroutine
 * context and releases it in finally.
 */
package ce

import kotlin.coroutines.coroutineContext

class m_2<T> : b_2<T> {
    suspend fun a() {
        val collector = de.n_2<T>(coroutineContext)
        try {
            throw NullPointerException()
        } finally {
            collector.releaseIntercepted()
        }
    }

    override suspend fun b(value: T) {
        throw NullPointerException()
    }
}
