/*
 * Passes a chosen slot's value to the paint view as the current sticker, or null when the value is
 * not an Int.
 */
package app.ui.callbacks

import app.data.Slot
import app.ui.binding.PaintBinding

class StickerSelectionHandler(private val binding: PaintBinding) : Function1<Slot, Unit> {
    override fun invoke(slot: Slot) {
        binding.paintView.setCurrentSticker(slot.value as? Int)
    }
}
