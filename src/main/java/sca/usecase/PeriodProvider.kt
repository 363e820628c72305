/*
 * Supplies a fixed list of price periods, MD first and then YA.
 */
package sca.usecase

import app.membership.PricePeriod

class PeriodProvider{

    fun getPeriods(): List<PricePeriod> {
         return listOf(PricePeriod.MD,PricePeriod.YA)
    }
}
