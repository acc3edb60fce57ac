package app.listing

/**
 * The reservation checkReserve returns for a "special" plan: its code and the Jalali start and end
 * dates (year/month/day).
 */
class DiscountCode {
    @JvmField
    var code: String? = null
    @JvmField
    var startDate: String? = null
    @JvmField
    var endDate: String? = null
}
