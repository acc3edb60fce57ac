package com.lormevio.app.libs.patternlockview

import me.zhanghai.android.patternlock.PatternView

/**
 * A PatternView listener that only hears about finished patterns.
 */
abstract class PatternListener : PatternView.OnPatternListener {
    abstract fun patternDetected(pattern: List<PatternView.Cell>)

    override fun onPatternStart() {}

    override fun onPatternCleared() {}

    override fun onPatternCellAdded(pattern: List<PatternView.Cell>) {}

    override fun onPatternDetected(pattern: List<PatternView.Cell>) {
        patternDetected(pattern)
    }
}
