package app.shop.tasks

import app.cards.AddCardBody
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import com.google.gson.JsonObject

/** Runs the repository request for the [body] JSON. Updates [ShopViewModel.inventoryState]. */
suspend fun ShopViewModel.JsonConfigLoader(body: JsonObject) {
    // If execute throws, inventoryState keeps its previous value.
    inventoryState.value = repository.safeCall { AddCardBody(repository, body)() }
}
