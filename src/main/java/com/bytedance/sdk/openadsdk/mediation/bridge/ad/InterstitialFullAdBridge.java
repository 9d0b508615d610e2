/*
 * Translates numbered events from Bridge.call into IMediationInterstitialFullAdListener callbacks,
 * mapping each type from 131101 to 131110 to one listener method. Eight of the events carry no
 * payload; only the show-failure and reward events read from the passed ValueSet. Unknown types
 * are dropped, call always returns null, and values() exposes an empty set.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.ad;

import android.os.Bundle;

import com.bykv.impl.proto.values.builder.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.IMediationInterstitialFullAdListener;

public class InterstitialFullAdBridge implements Bridge {
  private   final IMediationInterstitialFullAdListener callback;

  public InterstitialFullAdBridge(IMediationInterstitialFullAdListener callback) {
    this.callback = callback;
    valueSet = ValueSetBuilder.EMPTY;
  }

  private ValueSet valueSet;

  @Override
  public ValueSet values() {
    return valueSet;
  }

  @Override
  public <T> T call(int type, ValueSet valueSet, Class<T> returnType) {
    // A null listener makes every event a no-op.
    if(callback == null){
        return null;
    }
    switch (type) {
      case 131101:
        callback.onAdShow();
        break;

      case 131102:
        callback.onAdVideoBarClick();
        break;

      case 131103:
        callback.onAdClose();
        break;

      case 131104:
        callback.onVideoComplete();
        break;

      case 131105:
        callback.onSkippedVideo();
        break;

      case 131106:
        // The failure payload is an int code at index 0 and a String message at index 1.
        int code = valueSet.intValue(0);
        String message = valueSet.objectValue(1, String.class);
        callback.onInterstitialFullShowFail(code, message);
        break;

      case 131107:
        callback.onVideoError();
        break;

      case 131108:
        callback.onAdOpened();
        break;

      case 131109:
        callback.onAdLeftApplication();
        break;

      case 131110:
        // The reward result arrives as a Bundle at index 0 and is handed to the listener as it is.
        Bundle rewardResult = valueSet.objectValue(0, Bundle.class);
        callback.onRewardVerify(rewardResult);
        break;

      default:
        break;
    }

    return null;
  }
}
