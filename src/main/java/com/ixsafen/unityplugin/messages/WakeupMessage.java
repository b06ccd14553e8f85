/*
 * Payload carrying a uri, sent with the protocol name "WakeupMessage".
 */
package com.ixsafen.unityplugin.messages;

public class WakeupMessage {

    public String uri;
}
