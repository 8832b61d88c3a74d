/*
 * Returned by McOSToolbox.getOS: MACOS for an os.name starting "Mac OS", else OTHER.
 */
package com.zalralix.os;

public enum MeOS {

  MACOS,

  OTHER;

}
