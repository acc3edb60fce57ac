package com.google.gson.internal

import app.data2.StoredInfo
import com.google.gson.Gson
import com.google.gson.JsonObject

/** Builds the JSON bodies the app posts. */
object JsonConverter {

    private val gson = Gson()

    @JvmStatic
    fun toJson(info: StoredInfo): JsonObject = gson.toJsonTree(info).asJsonObject

    /** The body of an order edit: the order, its payment, a discount code, a note and the rows. */
    @JvmStatic
    fun orderRequest(
        orderId: String?,
        paymentId: String?,
        code: String?,
        description: String?,
        items: List<*>?
    ): JsonObject = JsonObject().apply {
        addProperty("order_id", orderId)
        addProperty("payment_id", paymentId)
        addProperty("code", code)
        addProperty("description", description)
        add("items", gson.toJsonTree(items ?: emptyList<Any>()))
    }
}
