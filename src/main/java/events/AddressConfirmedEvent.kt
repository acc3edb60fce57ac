package events

import java.io.Serializable

/**
 * The delivery address confirmed in AddressConfirmFragment, posted on EventBus. The basket
 * checkout also keeps its totals here and stores the whole object in basket.det.
 */
class AddressConfirmedEvent : Serializable {
    var stateId: String? = null
    var stateTitle: String? = null
    var cityId: String? = null
    var cityTitle: String? = null
    var street: String? = null
    var building: String? = null
    var postalCode: String? = null
    var fullName: String? = null
    var phoneNumber: String? = null

    var basketName: String? = null
    var deliveryId: String? = null
    var shippingCost: Long = 0
    var price: Long = 0
    var customPrice: Long = -1
    var shipping: Long = 0
    var packaging: Long = 0
    var total: Long = 0
    var isSkipShipping: Boolean = false
    var isSkipPackaging: Boolean = false
}
