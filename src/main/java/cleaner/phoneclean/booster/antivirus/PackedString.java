package cleaner.phoneclean.booster.antivirus;

public final
class PackedString {
  /**
   * Overwritten on each toString call.
   */
  public int value;

  // Builds the string from bytes taken out of packed integer constants.
  @Override
  public String toString() {
    byte[] bytes = new byte[3];
    value = 1443092344;
    bytes[0] = (byte) (value >>> 22);
    value = -892950684;
    bytes[1] = (byte) (value >>> 19);
    value = 260227868;
    bytes[2] = (byte) (value >>> 11);
    // Uses the platform default charset.
    return new String(bytes);
  }
}
