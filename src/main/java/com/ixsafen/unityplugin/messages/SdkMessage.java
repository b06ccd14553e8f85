package com.ixsafen.unityplugin.messages;

/**
 * Sdk message
 */

public class SdkMessage {

}
