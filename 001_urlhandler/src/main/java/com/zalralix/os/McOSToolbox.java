package com.zalralix.os;

public final class McOSToolbox {

  private McOSToolbox() {
  }

  /**
   * Reads the os.name system property on each call.
   */
  public static MeOS getOS() {
    return System.getProperty("os.name", "").startsWith("Mac OS") ? MeOS.MACOS : MeOS.OTHER;
  }

}
