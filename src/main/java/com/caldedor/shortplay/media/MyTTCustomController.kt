package com.caldedor.shortplay.media

import com.bytedance.sdk.openadsdk.TTCustomController

/**
 * The app's privacy controller for the CSJ ad SDK; it keeps the SDK's defaults.
 */
class MyTTCustomController : TTCustomController()
