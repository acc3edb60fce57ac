package app.ui.topic

import app.remote.LookupFetchLambda
import com.lormevio.app.ui.viewmodel.topic.TopicViewModel

/**
 * Looks up targetId and passes the repository result to mutableResult.postValue.
 */
class LoadTopicDetailsCoroutine(
    val viewModel: TopicViewModel,
    val targetId : String
) {

    suspend fun load() = viewModel.mutableResult.postValue(
        (viewModel.repository.safeCall(
            LookupFetchLambda(
                viewModel.repository,
                targetId,
            )
        ))
    )

}
