/*
 * Walks a string one UTF-16 unit at a time; nextChar returns the unit as 0 to 65535 and throws
 * once hasNext is false.
 */
package app.net;

public final class SymbolReader {
  private final String text;
  private final int length;
  private int position;

  public SymbolReader(String text) {
    this.text = text;
    length = text.length();
  }

  public boolean hasNext() {
    return position < length;
  }

  public int nextChar() {
    char ch = text.charAt(position);
    position = position + 1;
    return ch & 0xFFFF;
  }

}
