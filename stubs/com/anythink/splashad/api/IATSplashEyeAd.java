package com.anythink.splashad.api;

/** Stand-in for TopOn's splash zoom-out ("eye") ad; the stand-in splash has none. */
public interface IATSplashEyeAd {
}
