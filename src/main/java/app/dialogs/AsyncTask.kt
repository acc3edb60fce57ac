/*
 * execute first runs onStart on the main thread, then runs compute on the IO dispatcher, then
 * passes the result to publish back on the main thread. Both launches use a new CoroutineScope
 * that no lifecycle owns.
 */
package app.dialogs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AsyncTask<Input, Output> {

    /**
     * Holds the latest result of compute. It stays null until the first compute returns.
     */
    var value:Output?=null

    // Computes on the IO dispatcher, then publishes the result on the main thread
    @Suppress("UNCHECKED_CAST")
    private suspend fun executeSuspend(vararg params: Input) {

        withContext(Dispatchers.IO){
            value=compute(*params)
        }

        CoroutineScope(Dispatchers.Main).launch { publish(value as Output) }
    }

    fun execute(vararg params: Input) {
        CoroutineScope(Dispatchers.Main).launch {
            onStart()
            executeSuspend(*params)
        }
    }

    open fun onStart() {}

    abstract fun compute(vararg params: Input): Output

    abstract fun publish(result: Output)

}
