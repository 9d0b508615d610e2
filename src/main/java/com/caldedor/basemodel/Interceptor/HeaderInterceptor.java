/*
 * Adds a fixed set of session, app-version and device headers to every outgoing OkHttp request,
 * then passes the request down the chain. Each value is fetched by calls made inside intercept on
 * every request, so a changed token or stored number is picked up by the next request without
 * rebuilding the client.
 */
package com.caldedor.basemodel.Interceptor;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldedor.basemodel.constant.SpConstant;
import com.caldedor.basemodel.util.CommonUtils;
import com.caldedor.basemodel.util.TelephoneUtil;
import com.caldedor.basemodel.util.UserManage;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    public HeaderInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // If the token is null, string concatenation produces the literal header value "Bearer
        // null", so an unauthenticated request still carries an Authorization header.
        String token = UserManage.getInstance().getToken();
        String main_number = SPUtils.getInstance().getString(SpConstant.MainNumber);
        // addHeader appends rather than replaces, so a header already present on the original
        // request is sent twice. OkHttp rejects a null header value, so each helper here must
        // return non-null. The + "" turns the int version code into text.
        Request.Builder builder = chain.request()
                .newBuilder()
                .addHeader("Authorization", "Bearer " + token)
                .addHeader("X-Request-Body-Version", AppUtils.getAppVersionCode() + "")
                .addHeader("X-Request-Body-VersionName", AppUtils.getAppVersionName() + "")
                .addHeader("X-Request-Phone-Model", TelephoneUtil.getModel())
                .addHeader("X-Request-Phone-Oaid", TelephoneUtil.getOaid())
                .addHeader("X-Request-Phone-mac", TelephoneUtil.getMacAddress())
                .addHeader("X-Request-Phone-Android-Id", TelephoneUtil.getAndroidId())
                .addHeader("X-Request-From-Channel", CommonUtils.getChannel() + "")
                .addHeader("X-Request-User-Uuid", TelephoneUtil.getUniqueDeviceId())
                .addHeader("X-Request-Phone-Imei", TelephoneUtil.getImei())
                .addHeader("X-Request-Phone-ua", TelephoneUtil.getUA())
                .addHeader("X-Request-Main-Uuid", main_number)
                .addHeader("X-Request-Registration_ID", TelephoneUtil.getRegistrationID())
                .addHeader("X-Request-Package-Name", AppUtils.getAppPackageName());
        // The original request is left untouched and only the rebuilt copy with the added headers
        // continues down the chain.
        return chain.proceed(builder.build());
    }

}
