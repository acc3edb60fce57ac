/*
 * Fetches page pageNumber for targetId through repository.safeCall and emits the result into
 * mutableState, a different stream from the one the other topic loaders use.
 */
package app.ui.topic

import app.remote.PageFetchLambda
import com.lormevio.app.ui.viewmodel.topic.TopicViewModel

class LoadTopicPageCoroutine(
    val viewModel: TopicViewModel,
    val targetId : String,
    val pageNumber: Int
) {

    suspend fun load() = viewModel.mutableState.emit(
        (viewModel.repository.safeCall(
            PageFetchLambda(
                viewModel.repository,
                targetId,
                pageNumber,
            )
        ))
    )

}
