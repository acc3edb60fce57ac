package com.lormevio.app.libs.persiandate

import java.util.Calendar
import java.util.GregorianCalendar

/**
 * A date of the Solar Hijri (Jalali) calendar, with its Persian day and month names.
 */
class PersianDate {
    var shYear = 0
        private set
    var shMonth = 0
        private set
    var shDay = 0
        private set
    private val gregorian = GregorianCalendar()

    fun initJalaliDate(year: Int, month: Int, day: Int): PersianDate {
        shYear = year
        shMonth = month
        shDay = day
        // Days from the Gregorian 1600-01-01 to the Jalali date, then back to a Gregorian date.
        val jy = year - 979
        var days = 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + 79 + day - 1 +
            if (month < 7) (month - 1) * 31 else (month - 7) * 30 + 186
        var gy = 1600 + 400 * (days / 146097)
        days %= 146097
        var leap = true
        if (days >= 36525) {
            days--
            gy += 100 * (days / 36524)
            days %= 36524
            if (days >= 365) days++ else leap = false
        }
        gy += 4 * (days / 1461)
        days %= 1461
        if (days >= 366) {
            leap = false
            days--
            gy += days / 365
            days %= 365
        }
        val monthDays = intArrayOf(31, if (leap) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        var gm = 0
        while (days >= monthDays[gm]) {
            days -= monthDays[gm]
            gm++
        }
        gregorian.clear()
        gregorian.set(gy, gm, days + 1)
        return this
    }

    fun dayName(): String = when (gregorian.get(Calendar.DAY_OF_WEEK)) {
        Calendar.SATURDAY -> "شنبه"
        Calendar.SUNDAY -> "یکشنبه"
        Calendar.MONDAY -> "دوشنبه"
        Calendar.TUESDAY -> "سه‌شنبه"
        Calendar.WEDNESDAY -> "چهارشنبه"
        Calendar.THURSDAY -> "پنجشنبه"
        else -> "جمعه"
    }

    fun monthName(): String = MONTH_NAMES[shMonth - 1]

    companion object {
        private val MONTH_NAMES = arrayOf(
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
        )
    }
}
