package festival

import app.net.callback.FestivalApi
import app.network.SafeApiCall

/**
 * Holds the FestivalApi that FestivalRequest calls for the festival view model.
 */
class FestivalRepository(val api: FestivalApi) : SafeApiCall()
