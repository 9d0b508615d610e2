/*
 * Adapts a MediationAppDialogClickListener to the Bridge interface: a call with type 270025 passes
 * the int at index 0 of the given ValueSet to onButtonClick, and every call returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.ad;

import com.bykv.impl.proto.values.builder.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationAppDialogClickListener;

public class AppDialogClickBridge implements Bridge {

  private  final MediationAppDialogClickListener callback;

  public AppDialogClickBridge(MediationAppDialogClickListener callback) {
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
    // A null listener turns every call into a no-op, so the ValueSet is never read.
    if(callback == null){
        return null;
    }
    switch (type) {
      case 270025:
        int dialogType = valueSet.intValue(0);
        callback.onButtonClick(dialogType);
        break;

      default:
        break;
    }

    return null;
  }
}
