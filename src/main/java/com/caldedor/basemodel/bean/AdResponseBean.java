package com.caldedor.basemodel.bean;

import com.caldedor.basemodel.base.BaseResponse;

import java.util.List;

/**
 * Reply of the ADX server. Like WxAccessToken it is its own payload so it can pass through
 * BaseObserver; it counts as a success when it holds at least one ad.
 */
public class AdResponseBean extends BaseResponse<AdResponseBean> {
    public List<AdxBean> ad;

    /**
     * A reply with a null or empty ad list fails, even though it carries no code.
     */
    @Override
    public boolean isSuccess() {
        return ad != null && !ad.isEmpty();
    }

    @Override
    public AdResponseBean getData() {
        return this;
    }
}
