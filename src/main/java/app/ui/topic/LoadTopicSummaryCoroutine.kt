package app.ui.topic

import app.remote.SimpleFetchLambda
import com.lormevio.app.ui.viewmodel.topic.TopicViewModel

/**
 * Simple fetch for targetId; the repository result goes to mutableResult.postValue.
 */
class LoadTopicSummaryCoroutine(
    val viewModel: TopicViewModel,
    val targetId: String
) {
    suspend fun load() = viewModel.mutableResult.postValue(
        viewModel.repository.safeCall(
            SimpleFetchLambda(
                viewModel.repository,
                targetId,
            )
        )
    )

}
