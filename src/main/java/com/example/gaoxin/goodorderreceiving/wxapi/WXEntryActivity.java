/*
 * Runs the parent's setup first, so its views and listeners exist. It then creates the WeChat API
 * object from the app id string resource and hands it the Intent that opened this activity, so the
 * SDK reports through this activity's onReq/onResp callbacks.
 */
package com.example.gaoxin.goodorderreceiving.wxapi;

import com.example.gaoxin.goodorderreceiving.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import activity.PublicWindowActivity;

/*
 * 微信回调入口，同时是分享/红包弹窗：弹窗、分享和 onReq/onResp 都与 PublicWindowActivity 相同
 * (同样的 extras：type、share_image、title、image、content、url、tips、share_way、money、red_packet)，
 * 这里只在打开时把微信带来的 Intent 交给 SDK 处理。
 */
public class WXEntryActivity extends PublicWindowActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void dealLogicAfterInitView() {
        super.dealLogicAfterInitView();
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_appID));
        //微信启动本页时，结果在 onReq/onResp 中回调
        api.handleIntent(getIntent(), this);
    }
}
