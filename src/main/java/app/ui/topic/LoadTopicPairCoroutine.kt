/*
 * Passes both ids, in order, to a single repository fetch for a TopicViewModel.
 */
package app.ui.topic

import app.remote.SeasonFetchLambda
import com.lormevio.app.ui.viewmodel.topic.TopicViewModel

/**
 * Fetches by two ids and passes the result to mutableResult.postValue.
 */
class LoadTopicPairCoroutine(
    val viewModel: TopicViewModel,
    val firstId: String,
    val secondId: String
) {

    /**
     * Because postValue delivers on the main thread later, values posted in quick succession can
     * collapse, so observers may see only the latest.
     */
    suspend fun load() = viewModel.mutableResult.postValue(
        (viewModel.repository.safeCall(
            SeasonFetchLambda(
                firstId,
                secondId,
                viewModel.repository,
            )
        ))
    )

}
