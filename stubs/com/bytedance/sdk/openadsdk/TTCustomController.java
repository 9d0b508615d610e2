package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ/Pangle privacy controller the app subclasses (no member is called). */
public abstract class TTCustomController {
}
