/*
 * Plain loan summary holder in which only the pay date, next payment and overdue flag may be null.
 */
package app.loan7

import java.math.BigDecimal
import java.util.Date

data class Loan(val loanKey:Long,val name:String,val ccy:String,val nextPayDate: Date?,val nextTotalPayment:BigDecimal?,val outstandingAmount:BigDecimal
                ,val overdueFlag:LoanFlag?)
