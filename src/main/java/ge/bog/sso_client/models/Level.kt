/*
 * Holds a description, key, priority and nested lists of rule strings, and makes them Parcelable
 * by hand. writeToParcel and LevelCreator must handle the fields in the same order: two strings,
 * then priority, then the rules. Each nullable Int or list goes behind a 0/1 presence flag. Any
 * change to one side has to be mirrored on the other, or the fields after it are read from the
 * wrong offsets.
 */
package ge.bog.sso_client.models

import android.os.Parcel
import android.os.Parcelable

data class Level(
    val description: String?,
    val levelKey: String?,
    val priority: Int?,
    val supportedRules: List<List<String>>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(levelKey)
        // The flag lets the reader tell null apart from a real priority of 0: null writes just 0,
        // and 5 writes 1 then 5.
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        if (supportedRules == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count tells the creator how many inner lists to read; for example, [[a,b],[c]]
            // writes 1, 2, then two string lists.
            dest.writeInt(supportedRules.size)
            for (x in supportedRules) {
                dest.writeStringList(x)
            }
        }
    }

    class LevelCreator : Parcelable.Creator<Level> {
        override fun createFromParcel(source: Parcel): Level {
            val desc = source.readString()
            val key = source.readString()

            val priorityExists = source.readInt()
            val priority = if(priorityExists == 0) null else source.readInt()

            var supportedRules: MutableList<List<String>>? = null
            if(source.readInt() != 0) {
                val sz = source.readInt()
                supportedRules = ArrayList(sz)
                for (i in 0 until sz) {
                    // orEmpty turns a null result into an empty list, so it fits the non-null
                    // element type.
                    supportedRules.add(source.createStringArrayList().orEmpty())
                }
            }
            return Level(
                description = desc,
                levelKey = key,
                priority = priority,
                supportedRules = supportedRules)
        }

        override fun newArray(size: Int): Array<Level?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Level> = LevelCreator()
    }
}
