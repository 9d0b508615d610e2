/*
 * Declares the app's main Retrofit service. Each method maps one backend endpoint to an RxJava
 * Observable that emits the BaseResponse-wrapped result when subscribed. Every path starts with
 * "/", so Retrofit resolves it against the host root of the base URL and drops any path the base
 * URL carries, unlike the relative paths in ADApi, UcActiveReg and WxLoginApi. Request data takes
 * three shapes: @Body maps for most POSTs, @Query, @QueryMap or @Path for GET and DELETE, and
 * @Field for the two form-encoded calls. Several endpoints share one path and differ only by HTTP
 * method or version prefix, so the annotation, not the method name, selects the server action.
 */
package com.caldedor.basemodel.api;

import com.caldedor.basemodel.base.BaseResponse;
import com.caldedor.basemodel.base.DramaTab;
import com.caldedor.basemodel.bean.AdExperienceBean;
import com.caldedor.basemodel.bean.AdvertisementBean;
import com.caldedor.basemodel.bean.AiChatBean;
import com.caldedor.basemodel.bean.AiUserSendBean;
import com.caldedor.basemodel.bean.AppInitBean;
import com.caldedor.basemodel.bean.BaseListBean;
import com.caldedor.basemodel.bean.BoxUseBean;
import com.caldedor.basemodel.bean.CarouselBean;
import com.caldedor.basemodel.bean.CheckUpdateBean;
import com.caldedor.basemodel.bean.DaySignBean;
import com.caldedor.basemodel.bean.DramaHistoryBean;
import com.caldedor.basemodel.bean.DramaHistoryListBean;
import com.caldedor.basemodel.bean.DramaRedBean;
import com.caldedor.basemodel.bean.DrawRaffleBean;
import com.caldedor.basemodel.bean.ExperienceAmountBean;
import com.caldedor.basemodel.bean.ExperienceRecordBean;
import com.caldedor.basemodel.bean.GptAnswerBean;
import com.caldedor.basemodel.bean.LikeUserBean;
import com.caldedor.basemodel.bean.MainSign;
import com.caldedor.basemodel.bean.MyDramaBean;
import com.caldedor.basemodel.bean.NewUserBean;
import com.caldedor.basemodel.bean.NovelBean;
import com.caldedor.basemodel.bean.OpenBoxBean;
import com.caldedor.basemodel.bean.OpenBoxBeanV2;
import com.caldedor.basemodel.bean.OrderBean;
import com.caldedor.basemodel.bean.PrizeRecordBean;
import com.caldedor.basemodel.bean.RedGroupBean;
import com.caldedor.basemodel.bean.RedGroupRecordBean;
import com.caldedor.basemodel.bean.ShareBean;
import com.caldedor.basemodel.bean.SignBean;
import com.caldedor.basemodel.bean.SignTaskBean;
import com.caldedor.basemodel.bean.SignUserBean;
import com.caldedor.basemodel.bean.TurntableBean;
import com.caldedor.basemodel.bean.TurntableV2Bean;
import com.caldedor.basemodel.bean.UserBindBean;
import com.caldedor.basemodel.bean.UserMesBean;
import com.caldedor.basemodel.bean.WalletListBean;
import com.caldedor.basemodel.bean.WalletRecordBean;
import com.caldedor.basemodel.bean.WithDrawBean;
import com.caldedor.basemodel.bean.WxLogin;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Has no code of its own: a Retrofit proxy builds each request from the annotations. Renaming a
 * Java method changes nothing sent, while editing a path, method or parameter name does.
 */
public interface API {

    /**
     * The raw Map is serialized by the configured converter, so callers choose the whole payload.
     * The Object result type leaves the data field unmapped to any bean.
     */
    @POST("/api/v1/common/statistics")
    Observable<BaseResponse<Object>> commonStatistics(@Body() Map body);

    // 初始化配置
    @GET("/api/v2/common/init")
    Observable<BaseResponse<AppInitBean>> commonInit();

    // 轮播图
    @GET("/api/v1/carousel")
    Observable<BaseResponse<List<CarouselBean>>> carousel();

    //查询历史记录
    @GET("/api/v1/view-record")
    Observable<BaseResponse<DramaHistoryBean>> getDramaHistory();

    //上报观看记录
    @POST("/api/v1/view-record")
    Observable<BaseResponse<Object>> DramaRecord(@Body() Map body);

    //上报全部观看记录
    @POST("/api/v1/view-record-all")
    Observable<BaseResponse<Object>> DramaRecordAll(@Body() Map body);

    //查询历史记录（剧集或收藏）
    @GET("/api/v1/view-record")
    Observable<BaseResponse<DramaHistoryBean>> getCollectHistory(@Query("source_type") String source_type);

    //查询历史记录详情 （判断剧集是否收藏）
    @GET("/api/v1/view-record/{id}/detail")
    Observable<BaseResponse<Object>> getIsCollect(@Path("id") long searchId, @Query("source_type") int sourceType);

    // 推荐内容
    @GET("/api/v1/recommend")
    Observable<BaseResponse<List<MyDramaBean>>> search_recommend();

    // 推荐内容(不需要选择喜欢 --单独获取推荐列表)
    @GET("/api/v4/recommend")
    Observable<BaseResponse<List<MyDramaBean>>> recommend();

    // 剧集列表
    @GET("/api/v4/drama_list")
    Observable<BaseResponse<List<MyDramaBean>>> drama_list(@Query("page") int page, @Query("type") int type);

    /**
     * Takes no arguments, so the request carries only the path plus whatever headers the client
     * adds.
     */
    @GET("/api/v4/user/user_bind")
    Observable<BaseResponse<UserBindBean>> userBind();

    //创建新用户
    @POST("/api/v1/common/add_user")
    Observable<BaseResponse<Object>> add_user();

    //搜索埋点
    @GET("/api/v1/search_analysis")
    Observable<BaseResponse<Object>> search_analysis(@QueryMap Map<String, Object> map);

    // 签到头部状态文本
    @GET("/api/v1/sign_is")
    Observable<BaseResponse<MainSign>> sign_is();

    //分享
    @GET("/api/v1/share")
    Observable<BaseResponse<ShareBean>> share();

    // 广告
    @GET("/api/v2/common/advertisement")
    Observable<BaseResponse<AdvertisementBean>> advertisement(@Query("experienceType") String experienceType);

    // 盲盒接口
    @POST("/api/v1/user_box")
    Observable<BaseResponse<OpenBoxBean>> open_box(@Body() Map body);

    // 开盲盒 v2
    @POST("/api/v2/user_box")
    Observable<BaseResponse<OpenBoxBean>> open_boxv2(@Body() Map body);

    //盲盒
    @GET("/api/v3/user_box")
    Observable<BaseResponse<List<OpenBoxBeanV2>>> openBoxv3();

    //盲盒开奖
    @GET("/api/v4/user_box")
    Observable<BaseResponse<List<OpenBoxBeanV2>>> openBoxv4();

    /**
     * Uses the same path as openBoxv3 but with POST, so the two are told apart only by HTTP
     * method. This one returns a single OpenBoxBean, while the GET returns a list of
     * OpenBoxBeanV2.
     */
    @POST("/api/v3/user_box")
    Observable<BaseResponse<OpenBoxBean>> open_boxv3(@Body() Map body);

    // 剧集类别
    @GET("/api/v4/drama_type")
    Observable<BaseResponse<List<DramaTab>>> drama_type();

    /**
     * 日历翻牌
     */
    @GET("/api/v3/date_turntable")
    Observable<BaseResponse<List<TurntableV2Bean>>> date_turntable();

    //签到排行榜
    @GET("/api/v1/sign_rank")
    Observable<BaseResponse<List<SignBean>>> signRank();

    // 绑定手机号
    @POST("/api/v1/auth/bindMobile")
    Observable<BaseResponse<Object>> bindMobile(@Body() Map body);

    //手机登录 发送验证码
    @POST("/api/v1/auth/sendSmsCode")
    Observable<BaseResponse<Object>> sendSmsCode(@Body() Map body);

    /**
     * Read-only GET returning DaySignBean. Submitting a sign-in goes through user_sign, which uses
     * POST with a body under the v4 prefix.
     */
    @GET("/api/v1/sign")
    Observable<BaseResponse<DaySignBean>> sign();

    // 用户信息
    @GET("/api/v1/user/{id}")
    Observable<BaseResponse<UserMesBean>> user(@Path("id") int id);

    //消息点赞接口
    @GET("/api/v1/user_like")
    Observable<BaseResponse<Object>> user_like(@Query("user_id") String user_id);

    // 体验时间上报
    @POST("/api/v1/user/experience")
    Observable<BaseResponse<AdExperienceBean>> experience(@Body() Map body);

    // 第二套体验时间
    @POST("/api/v4/user/experience")
    Observable<BaseResponse<AdExperienceBean>> experiencev2(@Body() Map body);

    // 体验总计
    @GET("/api/v1/user/experience/amount")
    Observable<BaseResponse<ExperienceAmountBean>> experienceAmount();

    // 钱包记录
    @GET("/api/v1/user/wallet")
    Observable<BaseResponse<WalletRecordBean>> walletRecord(@Query("type") String type, @Query("date") String date);

    // 提现轮播接口
    @GET("/api/v4/user/wallet_list")
    Observable<BaseResponse<List<WalletListBean>>> wallet_list();

    // 提现
    @POST("/api/v1/user/wallet/withdraw")
    Observable<BaseResponse<Object>> walletWithdraw(@Body() Map body);

    // 提现
    @POST("/api/v4/user/wallet/withdraw")
    Observable<BaseResponse<WithDrawBean>> walletWithdrawV3(@Body() Map body);

    // 交易记录
    @GET("/api/v1/user_transactions")
    Observable<BaseResponse<WalletRecordBean>> user_transactions(@Query("page") int page);

    // 观看体验记录
    @GET("/api/v1/user_experience")
    Observable<BaseResponse<ExperienceRecordBean>> user_experience(@Query("page") int page);

    // 用户喜欢我列表
    @GET("/api/v1/user_like_me")
    Observable<BaseResponse<List<LikeUserBean>>> user_like_me(@QueryMap Map<String, Object> map);

    // 实名认证
    @POST("/api/v1/auth/realName")
    Observable<BaseResponse<Object>> realName(@Body() Map body);

    /**
     * Takes a long id, while deleteRecord on the same path takes an int. An id used with both must
     * therefore fit in int range.
     */
    @GET("/api/v1/view-record/{id}")
    Observable<BaseResponse<List<DramaHistoryListBean>>> viewRecord(@Path("id") long search_id);

    /**
     * POST to a v4 path that is distinct from drama_view's v1 common path. Both send a
     * caller-built Map and return untyped data.
     */
    @POST("/api/v4/user_rama_iew")
    Observable<BaseResponse<Object>> user_drama_view(@Body() Map body);

    /**
     * The caller-built Map is the entire request body. Only the BaseResponse status is usable
     * because the data is typed Object.
     */
    @POST("/api/v1/common/drama_view")
    Observable<BaseResponse<Object>> drama_view(@Body() Map body);

    /**
     * Parameterless GET with an Object result, so the client can only read the BaseResponse
     * wrapper, not typed data.
     */
    @GET("/api/v1/on_time")
    Observable<BaseResponse<Object>> on_time();

    // 签到
    @POST("/api/v4/user_sign")
    Observable<BaseResponse<Object>> user_sign(@Body() Map body);

    /**
     * The body Map is the whole outgoing message. Unlike most POSTs here, the reply is typed as
     * AiUserSendBean.
     */
    @POST("/api/v3/ai_user_send")
    Observable<BaseResponse<AiUserSendBean>> ai_user_send(@Body() Map body);

    //分享首次解锁
    @GET("/api/v3/first_red_share")
    Observable<BaseResponse<NovelBean>> first_red_share(@Query("share_id") int share_id);

    /**
     * Takes no arguments and returns SignUserBean under the v2 prefix, next to the v1 sign calls.
     */
    @GET("/api/v2/sign_user")
    Observable<BaseResponse<SignUserBean>> signUser();

    //全局在线排行榜
    @GET("/api/v2/on_line_rank")
    Observable<BaseResponse<List<SignBean>>> onLineRank();

    //红包雨
    @POST("/api/v3/red_rain")
    Observable<BaseResponse<DramaRedBean>> red_rain(@Body() Map body);

    // 线上新人红包
    @GET("/api/v3/get_line_reward")
    Observable<BaseResponse<DramaRedBean>> get_line_reward();

    //签到列表
    @GET("/api/v3/user_sign_list")
    Observable<BaseResponse<SignTaskBean>> user_sign_list();

    // 未登录签到列表
    @GET("/api/v3/no_user_sign_list")
    Observable<BaseResponse<SignTaskBean>> no_user_sign_list();

    // 新用户信息
    @GET("/api/v4/auth/new_user")
    Observable<BaseResponse<NewUserBean>> new_user();

    //删除记录
    @DELETE("/api/v1/view-record/{id}")
    Observable<BaseResponse<Object>> deleteRecord(@Path("id") int id);

    /**
     * POST with no body parameter: Retrofit still sends a POST with an empty body. It shares the
     * BoxUseBean list type with box_use and user_level_use, so a change to that bean affects all
     * three.
     */
    @POST("/api/v1/user_box_use")
    Observable<BaseResponse<List<BoxUseBean>>> notLoginboxUse();

    /**
     * Declared as Map<String, Object> rather than a raw Map, so values of any type the converter
     * can serialize may be passed.
     */
    @POST("/api/v3/add_advertisement")
    Observable<BaseResponse<Object>> add_advertisement(@Body() Map<String, Object> map);

    /**
     * Same path suffix as notLoginboxUse but GET with the v2 prefix.
     */
    @GET("/api/v2/user_box_use")
    Observable<BaseResponse<List<BoxUseBean>>> box_use();

    /**
     * Returns the same BoxUseBean list shape as the two user_box_use calls.
     */
    @GET("/api/v1/user_level_use")
    Observable<BaseResponse<List<BoxUseBean>>> user_level_use();

    /**
     * Returns DramaRedBean, the type shared with red_rain, get_line_reward and the drama_red
     * calls, so editing that bean touches all of them.
     */
    @POST("/api/v3/unlock_red_share")
    Observable<BaseResponse<DramaRedBean>> unlock_red_share(@Body() Map body);

    /**
     * Uses the OpenBoxBeanV2 element type also returned by openBoxv3 and openBoxv4.
     */
    @GET("/api/v3/no_user_box")
    Observable<BaseResponse<List<OpenBoxBeanV2>>> no_user_box();

    // 删除 AI 伴侣
    @FormUrlEncoded
    @POST("/api/v3/del_ai")
    Observable<BaseResponse<Object>> del_ai(@Field("ai_id") int ai_id);

    // 添加 AI 伴侣
    @FormUrlEncoded
    @POST("/api/v3/add_ai")
    Observable<BaseResponse<Object>> add_ai(@Field("ai_id") int ai_id);

    // 转盘列表
    @GET("/api/v3/list_turntable")
    Observable<BaseResponse<TurntableBean>> list_turntable();

    // 转盘开奖
    @POST("/api/v4/draw_turntable")
    Observable<BaseResponse<DrawRaffleBean>> draw_turntable();

    // 获得转盘记录
    @GET("/api/v3/record_turntable")
    Observable<BaseResponse<List<PrizeRecordBean>>> record_turntable();

    //统计广告播放
    @POST("/api/v1/common/ad/statistics")
    Observable<BaseResponse<Object>> statistics(@Body() Map body);

    //红包雨
    @GET("/api/v1/list_drama_red")
    Observable<BaseResponse<DramaRedBean>> list_drama_red();

    /**
     * POST with no body under v4, while the list and claim calls for the same bean use v1 paths.
     */
    @POST("/api/v4/add_drama_red")
    Observable<BaseResponse<DramaRedBean>> add_drama_red();

    //红包雨领取
    @POST("/api/v1/drawal_drama_red")
    Observable<BaseResponse<DramaRedBean>> drawal_drama_red();

    /**
     * ai_list and get_ai_all both return List<AiChatBean> from different paths.
     */
    @GET("/api/v3/ai_list")
    Observable<BaseResponse<List<AiChatBean>>> ai_list();

    /**
     * Same element type as ai_list, so one AiChatBean change affects both lists.
     */
    @GET("/api/v3/get_ai_all")
    Observable<BaseResponse<List<AiChatBean>>> get_ai_all();

    //GET AI介绍数据
    @GET("/api/v3/get_ai_desc")
    Observable<BaseResponse<AiChatBean>> get_ai_desc(@Query("ai_id") String ai_id);

    /**
     * Both query values are primitive ints, so Retrofit always sends page and ai_id.
     */
    @GET("/api/v3/get_ai_first")
    Observable<BaseResponse<List<RedGroupBean>>> get_ai_first(@Query("page") int page, @Query("ai_id") int ai_id);

    /**
     * The caller-built Map is the entire unlock request. The result is untyped Object.
     */
    @POST("/api/v3/user_ai_unlock")
    Observable<BaseResponse<Object>> user_ai_unlock(@Body() Map body);

    /**
     * Retrofit URL-encodes both String queries and omits any that is null. Example: a null task_id
     * sends only question.
     */
    @GET("/api/v3/gpt_write")
    Observable<BaseResponse<GptAnswerBean>> gpt_write(@Query("question") String question, @Query("task_id") String task_id);

    //红包群列表
    @GET("/api/v3/list_red_share")
    Observable<BaseResponse<List<RedGroupBean>>> list_red_share();

    //非登陆：红包群列表
    @GET("/api/v3/notlist_red_share")
    Observable<BaseResponse<List<RedGroupBean>>> notlist_red_share();

    /**
     * share_id is a primitive int and is always sent. The same parameter name is used by
     * first_red_share.
     */
    @GET("/api/v3/red_num")
    Observable<BaseResponse<RedGroupRecordBean>> red_num(@Query("share_id") int share_id);

    //登陆
    @POST("/api/v4/auth/login")
    Observable<BaseResponse<WxLogin>> wxLogin(@Body() Map body);

    //检查更新
    @GET("/api/v1/checkUpdate")
    Observable<BaseResponse<CheckUpdateBean>> getCheckUpdate();

    //注销授权
    @GET("/api/v1/auth/cancel")
    Observable<BaseResponse<Object>> authCancel();

    /**
     * 订单接口
     */
    @GET("/api/v1/order")
    Observable<BaseResponse<BaseListBean<OrderBean>>> getOrder(@Query("type") int type);

}
