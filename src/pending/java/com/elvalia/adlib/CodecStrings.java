package com.elvalia.adlib;

import media.MediaUtil;

/**
 * Builds HEVC codec strings.
 */
public final class CodecStrings {
  public static CodecProfile cachedProfile;

  public static final byte[] startCode = new byte[]{0, 0, 0, 1};

  public static final String[] profileNames = {"", "A", "B", "C"};

  /**
   * profileIndex must be 0 to 3, or the lookup throws ArrayIndexOutOfBoundsException. For example,
   * index 1, tier true, profile 1, compat 6, level 93 and bytes {0xB0,0,0,0,0,0} give
   * "hvc1.A1.6.H93.B0".
   */
  public static String buildCodecString(int profileIndex, boolean tier, int profile, int compat,
      int[] constraintBytes, int level) {
    String profileName = profileNames[profileIndex];

    // Handle profile space, tier and level
    String codecString = MediaUtil.format("hvc1.%s%d.%X.%c%d",
        new Object[]{profileName, profile, compat, tier ? 'H' : 'L', level});
    StringBuilder codecStringBuilder = new StringBuilder(codecString);

    // Number of bytes up to the last non-zero one
    int numNonZeroBits = 0;
    for (int i = constraintBytes.length; i > 0; --i) {
      if (constraintBytes[i - 1] != 0) {
        numNonZeroBits = i;
        break;
      }
    }

    // Trailing zero bytes are left out
    for (int j = 0; j < numNonZeroBits; ++j) {
      codecStringBuilder.append(String.format(".%02X", constraintBytes[j]));
    }
    return codecStringBuilder.toString();
  }
}
