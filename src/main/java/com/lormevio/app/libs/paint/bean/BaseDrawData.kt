/*
 * Base drawable item that builds a step memento only when a listener is supplied.
 */
package com.lormevio.app.libs.paint.bean

open class BaseDrawData {
    open fun createDrawDataMemento(doWhat: Int, listener: DrawDataMemento.OnAddIndexListener?): DrawDataMemento? {
        return if (null != listener) {
            DrawDataMemento(listener)
        } else null
    }
}
