package app.common

import android.annotation.SuppressLint
import android.os.Parcel

@SuppressLint("ParcelClassLoader")
object ParcelValueHelper {

  /**
   * Any read failure returns null, which callers cannot tell apart from a stored null.
   */
  fun readAnyValue(parcel: Parcel): Any? {
    return try {
      parcel.readValue(null)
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
