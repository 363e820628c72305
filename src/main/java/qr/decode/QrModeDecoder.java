/*
 * Decodes text from a bit sequence, read by index from bits, in three character modes. decode
 * calls decodeStep repeatedly from the current bit offset. Each step clears the shared result
 * builder, seeds it with any character carried over and runs decodeSegment, which picks a segment
 * method from the reader's current mode. Each step's text is passed through
 * ByteStringDecoder.decode and appended to the caller's buffer.
 */
package qr.decode;

import com.google.zxing.FormatException;

final class QrModeDecoder {
    private final com.google.zxing.common.BitMatrix bits;
    /**
     * Holds the current bit position and the mode that decodeSegment dispatches on; the segment
     * methods move it.
     */
    private final BitReader reader = new BitReader();
    private final StringBuilder result = new StringBuilder();

    QrModeDecoder(com.google.zxing.common.BitMatrix bits) {
        this.bits = bits;
    }

    private CharResult readAlphanumeric(int position) {
        // A 5-bit value of 15 gives '$', and 5 to 14 give the digits (5 → '0', 14 → '9'). Any
        // other value is reread as 6 bits: 32 to 57 add 33 (32 → 'A', 57 → 'Z'), 58 to 62 map to
        // punctuation, and anything else throws.
        int value = readBitsFrom(position, 5);
        if (value == 15) {
            return new CharResult(position + 5, '$');
        }
        if (value >= 5 && value < 15) {
            return new CharResult(position + 5, (char)((value + 48) - 5));
        }
        value = readBitsFrom(position, 6);
        if (value >= 32 && value < 58) {
            return new CharResult(position + 6, (char)(value + 33));
        }
        switch (value) {
            case 58: return new CharResult(position + 6, '*');
            case 59: return new CharResult(position + 6, ',');
            case 60: return new CharResult(position + 6, '-');
            case 61: return new CharResult(position + 6, '.');
            case 62: return new CharResult(position + 6, '/');
            default: throw new IllegalStateException("Decoding invalid alphanumeric value: " + value);
        }
    }

    private CharResult readSymbol(int position) {
        // Same digits and '$' as readAlphanumeric. Otherwise 7 bits are read, where 64 to 89 add 1
        // (64 → 'A') and 90 to 115 add 7 (90 → 'a', 115 → 'z'). Last come 8-bit values 232 to 252
        // for punctuation and space.
        int value5 = readBitsFrom(position, 5);
        if (value5 == 15) {
            return new CharResult(position + 5, '$');
        }
        if (value5 >= 5 && value5 < 15) {
            return new CharResult(position + 5, (char)((value5 + 48) - 5));
        }
        value5 = readBitsFrom(position, 7);
        if (value5 >= 64 && value5 < 90) {
            return new CharResult(position + 7, (char)(value5 + 1));
        }
        if (value5 >= 90 && value5 < 116) {
            return new CharResult(position + 7, (char)(value5 + 7));
        }
        switch (readBitsFrom(position, 8)) {
            case 232: return new CharResult(position + 8, '!');
            case 233: return new CharResult(position + 8, '\"');
            case 234: return new CharResult(position + 8, '%');
            case 235: return new CharResult(position + 8, '&');
            case 236: return new CharResult(position + 8, '\'');
            case 237: return new CharResult(position + 8, '(');
            case 238: return new CharResult(position + 8, ')');
            case 239: return new CharResult(position + 8, '*');
            case 240: return new CharResult(position + 8, '+');
            case 241: return new CharResult(position + 8, ',');
            case 242: return new CharResult(position + 8, '-');
            case 243: return new CharResult(position + 8, '.');
            case 244: return new CharResult(position + 8, '/');
            case 245: return new CharResult(position + 8, ':');
            case 246: return new CharResult(position + 8, ';');
            case 247: return new CharResult(position + 8, '<');
            case 248: return new CharResult(position + 8, '=');
            case 249: return new CharResult(position + 8, '>');
            case 250: return new CharResult(position + 8, '?');
            case 251: return new CharResult(position + 8, '_');
            case 252: return new CharResult(position + 8, ' ');
            // Other 8-bit values throw the checked FormatException through sneakyThrow, though the
            // method declares none.
            default: throw sneakyThrow(FormatException.getFormatInstance());
        }
    }

    private ExtendedResult readKanji(int position) {
        // With fewer than 7 bits left, 4 bits are read and the position jumps to the end: 0 gives
        // the pair (10, 10), and any other value v gives (v - 1, 10).
        if (position + 7 > this.bits.getSize()) {
            int lowByte = this.readBitsFrom(position, 4);
            if (lowByte == 0) {
                return new ExtendedResult(this.bits.getSize(), 10, 10);
            }
            return new ExtendedResult(this.bits.getSize(), lowByte - 1, 10);
        }
        // Otherwise the 7-bit value minus 8 is split by 11 into quotient and remainder, for
        // example 100 → 92 → (8, 4).
        int codePoint = readBitsFrom(position, 7);
        int offset = codePoint - 8;
        int firstCode = offset / 11;
        int lastCode = offset % 11;
        return new ExtendedResult(position + 7, firstCode, lastCode);
    }

    static int readBits(com.google.zxing.common.BitMatrix matrix, int offset, int count) {
        // Most significant bit first, so bits 1, 0, 1 with count 3 give 5.
        int result = 0;
        for (int i = 0; i < count; i++) {
            if (!matrix.get(offset + i)) continue;
            result |= 1 << count - i - 1;
        }
        return result;
    }

    private boolean isTerminator(int position) {
        if (position + 3 > this.bits.getSize()) {
            return false;
        }
        for (int i = position; i < position + 3; ++i) {
            if (!this.bits.get(i)) continue;
            return false;
        }
        return true;
    }

    private boolean isAlphanumericRun(int position) {
        // Matches the pattern 00100 over the next five bits. Near the end only the bits that exist
        // are checked, so a tail of 00 still matches, but at least one bit must remain.
        if (position + 1 > this.bits.getSize()) {
            return false;
        }
        for (int i = 0; i < 5; ++i) {
            if (i + position >= this.bits.getSize()) break;
            if (i == 2) {
                if (this.bits.get(position + 2)) continue;
                return false;
            }
            if (!this.bits.get(i + position)) continue;
            return false;
        }
        return true;
    }

    private boolean isNumericRun(int position) {
        // True when the next four bits, or as many as remain (at least one), are all zero.
        if (position + 1 > this.bits.getSize()) {
            return false;
        }
        for (int i = 0; i < 4; ++i) {
            if (i + position >= this.bits.getSize()) break;
            if (!this.bits.get(i + position)) continue;
            return false;
        }
        return true;
    }

    private boolean isAlphanumericStart(int position) {
        // A 5-bit value below 5 rereads as 6-bit 0 to 9, and a value of 16 or more as 32 to 63. So
        // the 6-bit values accepted here are 32 to 62, exactly those readAlphanumeric decodes
        // without throwing.
        if (position + 5 > this.bits.getSize()) {
            return false;
        }
        int fivebits = this.readBitsFrom(position, 5);
        if (fivebits < 5 || fivebits >= 16) {
            if (position + 6 > this.bits.getSize()) {
                return false;
            }
            int sixbits = this.readBitsFrom(position, 6);
            return sixbits >= 16 && sixbits < 63;
        }
        return true;
    }

    private boolean isSymbolStart(int position) {
        // Tests the same 5-, 7- and 8-bit ranges as readSymbol in the same order, so readSymbol
        // does not throw after this returns true.
        if (position + 5 > this.bits.getSize()) {
            return false;
        }
        int fivebits = this.readBitsFrom(position, 5);
        if (fivebits >= 5 && fivebits < 16) {
            return true;
        }
        if (position + 7 > this.bits.getSize()) {
            return false;
        }
        int sevenbits = this.readBitsFrom(position, 7);
        if (sevenbits >= 64 && sevenbits < 116) {
            return true;
        }
        if (position + 8 > this.bits.getSize()) {
            return false;
        }
        int eightbits = this.readBitsFrom(position, 8);
        return eightbits >= 232 && eightbits < 253;
    }

    private boolean isKanjiStart(int position) {
        int i;
        // With fewer than 7 bits left, any run of at least 4 bits counts. Otherwise the result is
        // false only for 0000: the loop returns true on a set bit among the first three and leaves
        // i at the fourth.
        if (position + 7 > this.bits.getSize()) {
            return position + 4 <= this.bits.getSize();
        }
        for (i = position; i < position + 3; ++i) {
            if (!this.bits.get(i)) continue;
            return true;
        }
        return this.bits.get(i);
    }

    private StepResult decodeAlphanumericSegment() {
        // Each accepted character is decoded and appended; a result reporting isEnd finishes the
        // step with the text so far.
        while (this.isAlphanumericStart(this.reader.position())) {
            CharResult cr = this.readAlphanumeric(this.reader.position());
            this.reader.seek(cr.nextPosition());
            if (cr.isEnd()) {
                return new StepResult(new DecodeResult(this.reader.position(), this.result.toString()), true);
            }
            this.result.append(cr.character());
        }
        // When no character follows, three zero bits are skipped along with padding. Otherwise a
        // 00100 run is skipped, or the position moves to the end when no more than 5 bits remain,
        // before alignToByte is called.
        if (this.isTerminator(this.reader.position())) {
            this.reader.skip(3);
            this.reader.skipPadding();
        } else if (this.isAlphanumericRun(this.reader.position())) {
            if (this.reader.position() + 5 < this.bits.getSize()) {
                this.reader.skip(5);
            } else {
                this.reader.seek(this.bits.getSize());
            }
            this.reader.alignToByte();
        }
        return new StepResult(false);
    }

    // Keeps decoding while the position advances and no segment has finished.
    private DecodeResult decodeSegment() {
        boolean isDone;
        StepResult step;
        do {
            int prevoiusPosition = this.reader.position();
            if (this.reader.isAlphanumericMode()) {
                step = this.decodeAlphanumericSegment();
            } else if (this.reader.isSymbolMode()) {
                step = this.decodeSymbolSegment();
            } else {
                step = this.decodeKanjiSegment();
            }
            // A step that neither finished nor moved the reader would repeat forever, so an
            // unchanged position also ends the segment.
            boolean positionChanged = prevoiusPosition != this.reader.position();
            isDone = step.isDone();
            if (positionChanged && !isDone) continue;
            return step.result();
        } while (!isDone);
        return step.result();
    }

    private StepResult decodeSymbolSegment() {
        while (this.isSymbolStart(this.reader.position())) {
            CharResult cr = this.readSymbol(this.reader.position());
            this.reader.seek(cr.nextPosition());
            if (cr.isEnd()) {
                return new StepResult(new DecodeResult(this.reader.position(), this.result.toString()), true);
            }
            this.result.append(cr.character());
        }
        // The trailing handling matches the alphanumeric segment, except that flushBits is called
        // after the skip instead of alignToByte.
        if (this.isTerminator(this.reader.position())) {
            this.reader.skip(3);
            this.reader.skipPadding();
        } else if (this.isAlphanumericRun(this.reader.position())) {
            if (this.reader.position() + 5 < this.bits.getSize()) {
                this.reader.skip(5);
            } else {
                this.reader.seek(this.bits.getSize());
            }
            this.reader.flushBits();
        }
        return new StepResult(false);
    }

    private StepResult decodeKanjiSegment() {
        while (this.isKanjiStart(this.reader.position())) {
            ExtendedResult kr = this.readKanji(this.reader.position());
            this.reader.seek(kr.nextPosition());
            if (kr.isTerminated()) {
                // A terminated result finishes with the text so far, carrying secondChar as an
                // extra character unless it holds a single character.
                DecodeResult decodeResult = kr.isSingleChar() ? new DecodeResult(this.reader.position(), this.result.toString()) : new DecodeResult(this.reader.position(), this.result.toString(), kr.secondChar());
                return new StepResult(decodeResult, true);
            }
            this.result.append(kr.firstChar());
            // A single-character result ends the step once its first character is appended;
            // otherwise the second is appended and reading continues.
            if (kr.isSingleChar()) {
                return new StepResult(new DecodeResult(this.reader.position(), this.result.toString()), true);
            }
            this.result.append(kr.secondChar());
        }
        // Four trailing zero bits, or fewer at the end, are dropped after flushBits.
        if (this.isNumericRun(this.reader.position())) {
            this.reader.flushBits();
            this.reader.skip(4);
        }
        return new StepResult(false);
    }

    String decode(StringBuilder buffer, int bitsOffset) {
        String text = null;
        while (true) {
            // Each pass starts where the previous step stopped, with that step's extra character
            // as its starting text. The loop ends when a step leaves the position unchanged.
            DecodeResult previousStep = this.decodeStep(bitsOffset, text);
            String byteString = ByteStringDecoder.decode(previousStep.text());
            if (byteString != null) {
                buffer.append(byteString);
            }
            text = previousStep.hasExtra() ? String.valueOf(previousStep.extra()) : null;
            if (bitsOffset == previousStep.position()) break;
            bitsOffset = previousStep.position();
        }
        return buffer.toString();
    }

    DecodeResult decodeStep(int bitsOffset, String extra) {
        DecodeResult decodeResult;
        // The builder is shared across steps, so it is cleared first and then seeded with the
        // carried character.
        this.result.setLength(0);
        if (extra != null) {
            this.result.append(extra);
        }
        this.reader.seek(bitsOffset);
        DecodeResult step = this.decodeSegment();
        // Position and text come from the reader and builder; only the extra character is taken
        // from the segment's result, which may be null.
        if (step != null && step.hasExtra()) {
            decodeResult = new DecodeResult(this.reader.position(), this.result.toString(), step.extra());
            return decodeResult;
        }
        decodeResult = new DecodeResult(this.reader.position(), this.result.toString());
        return decodeResult;
    }

    int readBitsFrom(int position, int length) {
        return qr.decode.QrModeDecoder.readBits(this.bits, position, length);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
