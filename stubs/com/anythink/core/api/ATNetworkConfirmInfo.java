package com.anythink.core.api;

/** Stand-in for TopOn's download-confirm info (the stand-in downloads nothing). */
public class ATNetworkConfirmInfo {
}
