package com.lormevio.app.libs.paint

import com.lormevio.app.libs.paint.bean.DrawDataMemento

/**
 * Records the drawing steps of a container for undo.
 */
class StepController(private val container: DrawDataContainer) {

    /** Puts [memento] right after the current step and lets its listener move the index to it. */
    fun addMemento(memento: DrawDataMemento?) {
        memento ?: return
        val list = container.mMementoList ?: return
        list.add(container.curIndex + 1, memento)
        memento.listener.onAddIndex()
    }

    /** Drops the undone steps after the current one, with their drawing data. */
    fun removeMementoListItemsAfterCurIndex() {
        val list = container.mMementoList ?: return
        while (list.size > container.curIndex + 1) {
            val removed = list.removeAt(list.size - 1)
            removed.drawData?.let { container.mDrawPathList?.remove(it) }
        }
    }
}
