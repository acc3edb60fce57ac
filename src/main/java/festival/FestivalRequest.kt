package festival

import okhttp3.ResponseBody
import transport.ApiResult

/** Loads one festival's page by its id. */
class FestivalRequest(private val repository: FestivalRepository, private val uniqueId: String) :
    suspend () -> ApiResult<ResponseBody> {
    override suspend fun invoke() = repository.api.getFestival(uniqueId)
}
