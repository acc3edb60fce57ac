package tasks

import com.lormevio.app.ui.viewmodel.festival.FestivalViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads one festival's page into the view model's result and waits for it. */
class LoadFestivalTask(
    private val viewModel: FestivalViewModel,
    private val uniqueId: String
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadFestival(uniqueId).join()
    }
}
