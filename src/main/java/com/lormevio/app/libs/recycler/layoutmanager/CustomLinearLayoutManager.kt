package com.lormevio.app.libs.recycler.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list manager for the paged screens. Their adapters swap whole item lists while a page
 * is being appended, so predictive item animations are turned off.
 */
class CustomLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
