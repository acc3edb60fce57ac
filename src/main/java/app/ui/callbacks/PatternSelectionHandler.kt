/*
 * Passes a chosen slot's value to the paint view as its pattern, or null when the value is not an
 * Int.
 */
package app.ui.callbacks

import app.data.Slot
import app.ui.binding.PaintBinding

class PatternSelectionHandler(private val binding: PaintBinding) : Function1<Slot, Unit> {
    override fun invoke(slot: Slot) {
        binding.paintView.setPattern(slot.value as? Int)
    }
}
