/*
 * Pairs a class object with the function that builds its instance from CreationExtras.
 */
package app.lifecycle.extras

import androidx.lifecycle.o0_2

class ViewModelInitializer<T : o0_2>(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T
)
