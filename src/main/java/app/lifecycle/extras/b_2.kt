/*
 * Builds an instance of a requested class by running the ViewModelInitializer whose clazz equals
 * it, passing along the given CreationExtras. Only the two-argument b can produce a result, and
 * the single-argument a always throws.
 */
package app.lifecycle.extras

import androidx.lifecycle.o0_2
import androidx.lifecycle.q0_2

class b_2(
    vararg initializers: ViewModelInitializer<*>
) : q0_2.b_2 {

    val initializers = initializers

    @Suppress("UNCHECKED_CAST")
    override fun <T : o0_2> b(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: o0_2? = null
        // The loop does not stop at the first match, so when several initializers share a class,
        // the last one listed wins.
        initializers.forEach {
            if (it.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = it.initializer(extras) as? o0_2
            }
        }
        return requireNotNull(viewModel as T) {
            "No initializer set for given class ${modelClass.name}"
        }
    }

    /**
     * There are no extras here to hand to an initializer, so this path is rejected.
     */
    override fun <T : o0_2> a(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }
}
