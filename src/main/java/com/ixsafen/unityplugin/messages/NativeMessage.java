/*
 * Envelope sent to Unity; version defaults to "1.0", and data holds the payload.
 */
package com.ixsafen.unityplugin.messages;

public class NativeMessage {

    public String protocol;
    public String version = "1.0";
    public Object data;

}
