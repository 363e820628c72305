/*
 * Parcelable filter selection holding an optional statement account and an optional date range,
 * plus a subclass that carries only an account key. Each class writes a 0/1 presence flag, then
 * the value if present, then the range via writeParcelable. Each creator reads in that same order,
 * so the write and read sides must change together.
 */
package app.filter.ui

import android.os.Parcel
import android.os.Parcelable
import app.daterange.DateRange
import app.operations.AccountForStatement

open class FilterParams(
	val account: AccountForStatement?,
	open val dateRange: DateRange?
) : Parcelable {
	class AccountFilterParams(
		val accountKey: Long?,
		override val dateRange: DateRange?
	) : FilterParams(null, dateRange) {
		
		/**
		 * The stream is [0, range] for a null key or [1, key, range] otherwise. The inherited
		 * account is always null here.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			if (accountKey == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeLong(accountKey)
			}
			
			out.writeParcelable(dateRange, flags)
		}
		
		class AccountKeyCreator :
			Parcelable.Creator<AccountFilterParams> {
			override fun createFromParcel(parcel: Parcel) =
				AccountFilterParams(
					accountKey = if (parcel.readInt() == 0) null else parcel.readLong(),
					dateRange = parcel.readParcelable<DateRange>(
						AccountFilterParams::class.java.classLoader
					)
				)
			
			override fun newArray(size: Int): Array<AccountFilterParams?> =
				arrayOfNulls(size)
		}
		
		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<AccountFilterParams> = AccountKeyCreator()
		}
	}
	
	override fun describeContents() = 0
	
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (account == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// The account is written inline rather than through writeParcelable, so the creator
			// must read it back with AccountForStatement.CREATOR directly.
			account.writeToParcel(out, flags)
		}
		
		out.writeParcelable(dateRange, flags)
	}
	
	class FilterParamsCreator :
		Parcelable.Creator<FilterParams> {
		override fun createFromParcel(parcel: Parcel) =
			FilterParams(
				account = if (parcel.readInt() == 0) null else AccountForStatement.CREATOR.createFromParcel(
					parcel
				),
				dateRange = parcel.readParcelable<DateRange>(FilterParams::class.java.classLoader)
			)
		
		override fun newArray(size: Int): Array<FilterParams?> = arrayOfNulls(size)
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FilterParams> =
			FilterParamsCreator()
	}
}
