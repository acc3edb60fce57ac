package app.ui.topic

import app.data2.StoredInfo
import app.remote.JsonRequestLambda
import com.lormevio.app.ui.viewmodel.topic.TopicViewModel

/**
 * Sends filter as a JSON request; the result goes to mutableResult.postValue.
 */
class LoadTopicFilterCoroutine(
    val viewModel: TopicViewModel,
    val filter: StoredInfo
) {
    /**
     * Filter comes before repository in JsonRequestLambda's arguments.
     */
    suspend fun load() = viewModel.mutableResult.postValue(
        viewModel.repository.safeCall(
            JsonRequestLambda(
                filter,
                viewModel.repository,
            )
        )
    )
}
