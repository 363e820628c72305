/*
 * Presents several byte arrays, each contributing one slice, as a single byte body without joining
 * them. Positional operations find a segment through the directory: its logical start is the
 * previous cumulative end (0 for segment 0), and its slice begins at the matching entry in the
 * directory's second half. Whole-content conversions such as base64, utf8 and toString first
 * flatten everything into a plain RequestBody copy. getByte, the range comparisons, write and
 * hashCode read the slices in place.
 */
package app.segments

import byteutil.HashUtil
import byteutil.SegmentLookup

/**
 * An immutable byte string made of several byte array segments. [directory] holds the cumulative
 * end offset of each segment, followed by the start position of each segment within its array.
 */
class SegmentedByteString(@Transient val segments: Array<ByteArray>, @Transient val directory: IntArray) :
    RequestBody(RequestBody.EMPTY.data) {

    /**
     * Rebuilt on every access, so each call to base64, utf8, toString or toAsciiLowercase copies
     * all the bytes again.
     */
    private val byteString: RequestBody
        get() = RequestBody(toByteArray())

    // Serialized as a plain, non-segmented byte string.
    private fun writeReplace(): Any {
        // Java serialization calls writeReplace, and because segments and directory are transient,
        // the flat copy is what gets written.
        return byteString
    }

    override fun base64(): String {
        return byteString.base64()
    }

    override fun hash(algorithm: String): RequestBody {
        return HashUtil.digest(this, algorithm)
    }

    override fun size(): Int {
        // The last cumulative end offset is the total length, so directory [3, 7, 2, 0] for two
        // segments gives 7.
        return directory[segments.size - 1]
    }

    override fun utf8(): String {
        return byteString.utf8()
    }

    override fun toByteArray(): ByteArray {
        val result = ByteArray(length())
        var segmentIndex = 0
        var segmentOffset = 0
        var destinationOffset = 0
        val segmentLimit = segments.size
        // Copies each slice in logical order: with directory [3, 7, 2, 0], segment 0 gives 3 bytes
        // from its array position 2 into result[0..3), then segment 1 gives 4 bytes from position
        // 0 into result[3..7).
        while (segmentIndex < segmentLimit) {
            val offset = directory[segmentLimit.plus(segmentIndex)]
            val nextOffset = directory[segmentIndex]
            val range = nextOffset - segmentOffset
            segments[segmentIndex].copyInto(result, destinationOffset, offset, offset + range)
            segmentOffset = nextOffset
            destinationOffset = destinationOffset + range
            segmentIndex = segmentIndex + 1
        }
        return result
    }

    override fun getByte(pos: Int): Byte {
        checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
        val segment = SegmentLookup.segmentIndex(this, pos)
        // With directory [3, 7, 2, 0], if pos 5 is in segment 1, its start is 3 and its data
        // offset is 0, so the byte read is segments[1][2].
        val segmentStart = if (segment == 0) 0 else directory[segment - 1]
        val segmentDataOffset = directory[segments.size + segment]
        return segments[segment][pos - segmentStart + segmentDataOffset]
    }

    override fun rangeEquals(
        offset: Int,
        other: RequestBody,
        otherOffset: Int,
        byteCount: Int,
    ): Boolean {
        var otherOffset = otherOffset
        if (offset < 0 || offset > length() - byteCount) {
            return false
        }
        val limit = offset + byteCount
        run {
            // Lets other compare each slice against its own bytes; for offset 2 and byteCount 4
            // with directory [3, 7, 2, 0], that is 1 byte at position 4 of segment 0, then 3 bytes
            // at position 0 of segment 1.
            var s = SegmentLookup.segmentIndex(this, offset)
            var cursorOffset = offset
            while (cursorOffset < limit) {
                val segmentOffset = if (s == 0) 0 else directory[s - 1]
                val segmentSize = directory[s] - segmentOffset
                val segmentDataOffset = directory[segments.size + s]
                val toCompare = minOf<Int>(limit, segmentOffset + segmentSize) - cursorOffset
                if (!other.rangeEqualsArray(
                        offset = otherOffset, other = segments[s],
                        otherOffset = segmentDataOffset + (cursorOffset - segmentOffset),
                        byteCount = toCompare
                    )
                ) {
                    return false
                }
                otherOffset += toCompare
                cursorOffset += toCompare
                s = s + 1
            }
        }
        return true
    }

    override fun rangeEqualsArray(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int,
    ): Boolean {
        var otherOffset = otherOffset
        // Unlike rangeEquals, this also bounds-checks the other side, because the array is
        // compared here directly.
        if (offset < 0 || offset > length() - byteCount ||
                otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }
        val limit = offset + byteCount
        run {
            var s = SegmentLookup.segmentIndex(this, offset)
            var cursorOffset = offset
            while (cursorOffset < limit) {
                val segmentOffset = if (s == 0) 0 else directory[s - 1]
                val segmentSize = directory[s] - segmentOffset
                val segmentDataOffset = directory[segments.size + s]
                val toCompare = minOf<Int>(limit, segmentOffset + segmentSize) - cursorOffset
                if (!arrayRangeEquals(
                                a = segments[s],
                                aOffset = segmentDataOffset + (cursorOffset - segmentOffset),
                                b = other,
                                bOffset = otherOffset,
                                byteCount = toCompare
                        )
                ) {
                    return false
                }
                otherOffset += toCompare
                cursorOffset += toCompare
                s = s + 1
            }
        }
        return true
    }

    override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
        var offset = offset
        // Appends one new Segment for each slice it touches, each pointing into that segment's own
        // array from pos to pos + toCopy.
        var s = SegmentLookup.segmentIndex(this, offset)
        val limit = offset + byteCount
        while (offset < limit) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentDataOffset = directory[segments.size + s]
            val toCopy = minOf<Int>(limit, (segmentOffset + segmentSize)) - offset
            val pos = segmentDataOffset + (offset - segmentOffset)
            val segment = Segment(segments[s], pos, pos + toCopy, true, false)
            val tail = buffer.head
            // An empty buffer gets the first segment linked to itself as a one-node circular list;
            // later segments are pushed onto head.prev, its last node.
            if (tail == null) {
                segment.prev = segment
                segment.next = segment
                buffer.head = segment
            } else {
                tail.prev!!.push(segment)
            }
            offset += toCopy
            s = s + 1
        }
        buffer.setSize(buffer.size() + byteCount)
    }

    override fun hashCode(): Int {
        var result = hashCode
        // A cached 0 means the hash is not yet computed, so a body whose hash really is 0 is
        // recomputed on every call.
        if (result != 0) return result
        result = 1
        var s = 0
        val segmentCount = segments.size
        var segmentOffset = 0
        while (s < segmentCount) {
            val segmentDataOffset = directory[segmentCount.plus(s)]
            val segmentLimit = directory[s]
            val segment = segments[s]
            val segmentSize = segmentLimit - segmentOffset
            val segmentEnd = segmentDataOffset + segmentSize
            var i = segmentDataOffset
            while (i < segmentEnd) {
                // Folds each signed byte in logical order, starting from 1, so the result depends
                // only on the content and not on how it is split.
                result = 31 * result + segment[i]
                i = i + 1
            }
            s = s + 1
            segmentOffset = segmentLimit
        }
        hashCode = result
        return result
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other !is RequestBody -> false
            else -> other.length() == length() && rangeEquals(0, other, 0, length())
        }
    }

    override fun toString(): String {
        return this.byteString.toString()
    }

    override fun toAsciiLowercase(): RequestBody {
        return byteString.toAsciiLowercase()
    }

    override fun copyBytes(): ByteArray {
        return toByteArray()
    }


}
