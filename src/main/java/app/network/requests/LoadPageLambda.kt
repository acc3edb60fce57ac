/*
 * Builds a JSON body from the optional filter's fields and sends it through the repository API's
 * listServices call. The result is returned untyped.
 */
package app.network.requests

import com.google.gson.JsonObject
import model.Option

class LoadPageLambda(
  private val filter: Option?,
  private val repository: PageRepository
) {

  suspend operator fun invoke(): Any? {
    return repository.api.listServices(
      JsonObject().apply {
        addProperty("page", filter?.count)
        addProperty("stateId", filter?.text)
        addProperty("countryForce", filter?.selected)
        addProperty("categoryId", filter?.label)
        addProperty("subCategoryId", filter?.value)
        addProperty("cityId", filter?.extra)
        addProperty("zoneId", filter?.tag)
      }
    )
  }
}
