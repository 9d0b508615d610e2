/*
 * Exposes an IMediationPreloadRequestInfo through the Bridge interface as a query. The call type
 * picks which field to return, and the passed ValueSet and returnType are ignored.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.ad;

import com.bykv.impl.proto.values.builder.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;

public class PreloadRequestInfoBridge implements Bridge {

  private final IMediationPreloadRequestInfo requestInfo;

  public PreloadRequestInfoBridge(IMediationPreloadRequestInfo requestInfo) {
    this.requestInfo = requestInfo;
    valueSet = ValueSetBuilder.EMPTY;
  }

  private ValueSet valueSet;

  @Override
  public ValueSet values() {
    return valueSet;
  }

  @Override
  public <T> T call(int type, ValueSet valueSet, Class<T> returnType) {
    if(requestInfo == null){
        return null;
    }
    switch (type) {
      case 271044:
        // The ad type comes back as an Integer, and the cast to T is unchecked, so a caller that
        // assigns it to another type fails at its own site.
        return (T) Integer.class.cast(requestInfo.getAdType());

      case 271045:
        return (T) requestInfo.getAdSlot();

      case 271046:
        return (T) requestInfo.getPrimeRitList();

    }

    // Any type other than the three above yields null.
    return null;
  }
}
