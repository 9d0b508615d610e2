/*
 * Routes draw-ad token results arriving through Bridge.call to an IMediationDrawAdTokenCallback.
 * Type 270029 delivers the token and its info, type 270030 delivers the failure code and message,
 * and any other type is ignored. values() exposes only an empty set, and call returns null on
 * every path.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.ad;

import com.bykv.impl.proto.values.builder.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.IMediationDrawAdTokenCallback;
import com.bytedance.sdk.openadsdk.mediation.bridge.ad.wrapper.DrawTokenInfoWrapper;

public class DrawAdTokenBridge implements Bridge {


	  private  final IMediationDrawAdTokenCallback callback;

	  public DrawAdTokenBridge(IMediationDrawAdTokenCallback callback) {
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
		   // Without a callback nothing is read from the ValueSet or forwarded.
		   if(callback == null){
		       return null;
		   }
		    switch (type) {
		      case 270029: {
		        String adToken= valueSet.objectValue(0, String.class);
		        // Index 1 holds a nested Bridge, which is wrapped in DrawTokenInfoWrapper so the
		        // callback receives the wrapper rather than the raw Bridge.
		        DrawTokenInfoWrapper drawTokenInfo = new DrawTokenInfoWrapper(valueSet.objectValue(1, Bridge.class));
			         callback.onAdTokenLoaded(adToken,drawTokenInfo);
			        }
			        break;
			
			      case 270030: {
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
