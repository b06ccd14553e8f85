package com.github.gzuliyujiang.oaid;

/** Stand-in for the OAID library's answer type. */
public interface IGetter {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception error);
}
