package app.common

import android.annotation.SuppressLint
import android.os.Parcel
import kotlinx.parcelize.Parceler

@SuppressLint("ParcelClassLoader")
object ParcelValueHelper : Parceler<Any?> {

  /** Lets @WriteWith<ParcelValueHelper> fields of any type go through readAnyValue/writeAnyValue. */
  override fun create(parcel: Parcel): Any? = readAnyValue(parcel)

  override fun Any?.write(parcel: Parcel, flags: Int) {
    writeAnyValue(this, parcel, flags)
  }

  /**
   * Any read failure returns null, which callers cannot tell apart from a stored null.
   */
  fun readAnyValue(parcel: Parcel): Any? {
    return try {
      parcel.readValue(ParcelValueHelper::class.java.classLoader)
    } catch (ignored: Exception) {
      null
    }
  }

  // Writes null instead when the value cannot be written.
  fun writeAnyValue(value: Any?, parcel: Parcel, flags: Int) {
    try {
      // Written with writeValue so readAnyValue can read it back with readValue.
      parcel.writeValue(value)
    } catch (ignored: Exception) {
      // Keeps the parcel layout aligned with readAnyValue by always writing exactly one value.
      parcel.writeValue(null)
    }
  }
}
