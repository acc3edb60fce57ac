package app.ui.topic

import app.remote.ContentFetchLambda
import com.lormevio.app.ui.viewmodel.topic.TopicViewModel

/**
 * Fetches content for targetId and passes the repository result to mutableResult.postValue.
 */
class LoadTopicCoroutine(
    val viewModel: TopicViewModel,
    val targetId : String
) {

    suspend fun load() = viewModel.mutableResult.postValue(
        viewModel.repository.safeCall(
            ContentFetchLambda(
                viewModel.repository,
                targetId,
            )
        )
    )


}
