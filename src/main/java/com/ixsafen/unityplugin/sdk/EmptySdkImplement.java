/*
 * Uses every no-op method inherited from SdkImplement unchanged, as a do-nothing ISdk.
 */
package com.ixsafen.unityplugin.sdk;

public class EmptySdkImplement extends SdkImplement {
}
