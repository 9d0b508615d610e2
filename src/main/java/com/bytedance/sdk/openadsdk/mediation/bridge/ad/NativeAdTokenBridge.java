/*
 * Routes native-ad token results from Bridge.call to an IMediationNativeAdTokenCallback. Type
 * 270026 hands over the token string and its info, type 270027 hands over the failure code and
 * message, and other types are ignored. The bridge exposes an empty value set, and call returns
 * null on every path.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.ad;

import com.bykv.impl.proto.values.builder.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.IMediationNativeAdTokenCallback;
import com.bytedance.sdk.openadsdk.mediation.bridge.ad.wrapper.NativeTokenInfoWrapper;

public class NativeAdTokenBridge implements Bridge {

	  private  final IMediationNativeAdTokenCallback callback;

	  public NativeAdTokenBridge(IMediationNativeAdTokenCallback callback) {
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
		   // Without a callback the ValueSet is not read at all.
		   if(callback == null){
		       return null;
		   }
		    switch (type) {
		      case 270026: {
		        String adToken= valueSet.objectValue(0, String.class);
				// Index 1 is a nested Bridge, and NativeTokenInfoWrapper wraps it so the callback
				// receives the wrapper, not the raw Bridge.
				NativeTokenInfoWrapper nativeTokenInfo = new NativeTokenInfoWrapper(valueSet.objectValue(1, Bridge.class));
			         callback.onAdTokenLoaded(adToken,nativeTokenInfo);
			        }
			        break;
			
			      case 270027: {
			        int code = valueSet.intValue(0);
			        String message = valueSet.objectValue(1, String.class);
			       callback.onAdTokenLoadedFail(code,message);
			        }
			        break;
			
			      default:
			        break;
			    }
			
			    return null;
			  }


}
