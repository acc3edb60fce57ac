/*
 * Groups an invoice's identifiers, payment details and delivery details as nullable strings that
 * default to null, so any subset can be set.
 */
package com.lormevio.app.models.shop

import androidx.annotation.Keep

@Keep
data class InvoiceModel(
    var invoice_id:String? = null,
    var pay_type:String? = null,
    var pack_type:String? = null,
    var off_code:String? = null,
    var state_id:String? = null,
    var merge_id:String? = null,
    var city_id:String? = null,
    var address:String? = null,
    var post_code:String? = null,
    var name:String? = null,
    var phonenumber:String? = null,
    var plate:String? = null,
)
