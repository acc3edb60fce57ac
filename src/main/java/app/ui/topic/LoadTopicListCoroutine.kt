/*
 * Posts filter as JSON through repository.safeCall and emits the result into mutableItems, so load
 * must be called from a coroutine.
 */
package app.ui.topic

import app.data2.StoredInfo
import app.remote.JsonPostLambda
import com.lormevio.app.ui.viewmodel.topic.TopicViewModel

class LoadTopicListCoroutine(
    val viewModel: TopicViewModel,
    val filter : StoredInfo
) {
    suspend fun load() = viewModel.mutableItems.emit(
        (viewModel.repository.safeCall(
            JsonPostLambda(
                filter,
                viewModel.repository,
            )
        ))
    )
}
