package com.ixsafen.unityplugin;

public final class R {
   private R(){

    }
}
