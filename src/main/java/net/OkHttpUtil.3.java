package net;

import android.os.Handler;
import android.os.Message;
import bean.login_out.LoginOut;
import bean.order.Order;
import bean.orders_center.OrdersCenterDetail;
import bean.price_record.PriceRecord;
import bean.rob_business.RobBusiness;
import bean.rob_business.rob_business_get_red_package.RobGetRedPackage;
import bean.wait_price.WaitPrice;
import bean.wait_price.submit_price.SubmitPrice;
import bean.wait_price.submit_wait_order_detail_feedback.SubmitWaitFeedBack;
import bean.wait_price.wait_price_detail.WaitPriceDetail;

import com.google.gson.Gson;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;

import util.LoggerOrder;

public class OkHttpUtil {
    private final String TAG = getClass().getName();

    //报价记录
    public void requestPriceRecordData(final String url, final Handler handler, final String token, final int page) {
        // A Message may be sent only once, so each call builds its own instead of sharing one
        // across requests.
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        // Shared parameters go in first, then the request's own fields are appended after them.
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        // page is sent as a plain decimal string, e.g. 3 becomes "3".
        bodyBuilder.add("page", page + "");
        Request request = new Request.Builder()
                .url(url)
                .post(bodyBuilder.build())
                .build();
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, so results are
        // handed to the Handler rather than touching views here.
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string and reused for logging
                // and parsing.
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code=" + response.code());
                LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
                // This check only logs. Because isSuccessful() is false for these codes, they skip
                // the parsing below either way.
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "Refund onFail");
                }
                // isSuccessful() covers 200 to 299; anything else ends here with no message sent.
                if (response.isSuccessful()) {
                    // A body that Gson cannot map throws and is caught, so the handler hears
                    // nothing for malformed JSON.
                    try {
                        PriceRecord priceRecord = new Gson().fromJson(responseStr, PriceRecord.class);
                        msg.what = 628;
                        msg.obj = priceRecord;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //待报价列表
    public void requestWaitTaskData(final String url, final Handler handler, final String token, final int page, String[] service_category, String[] service_type, String[] store_type, String[] orders_tag) {
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("page", page + "");
        if (service_category != null && service_category.length > 0) {
            for (int i = 0; i < service_category.length; i++) {
                LoggerOrder.d(TAG, "aaa=" + service_category[i]);
                // addEncoded sends the value as given without percent-encoding it, so callers must
                // pass values that are already form-encoded.
                bodyBuilder.addEncoded("service_category[]", service_category[i]);
            }
        }
        if (service_type != null && service_type.length > 0) {
            for (int i = 0; i < service_type.length; i++) {
                LoggerOrder.d(TAG, "bbb=" + service_type[i]);
                bodyBuilder.addEncoded("service_type[]", service_type[i]);
            }
        }
        if (store_type != null && store_type.length > 0) {
            for (int i = 0; i < store_type.length; i++) {
                LoggerOrder.d(TAG, "ccc=" + store_type[i]);
                bodyBuilder.addEncoded("store_type[]", store_type[i]);
            }
        }
        if (orders_tag != null && orders_tag.length > 0) {
            for (int i = 0; i < orders_tag.length; i++) {
                LoggerOrder.d(TAG, "ddd=" + orders_tag[i]);
                bodyBuilder.addEncoded("orders_tag[]", orders_tag[i]);
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .post(bodyBuilder.build())
                .build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code=" + response.code());
                LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "Refund onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        // Result is delivered as what 629 with a WaitPrice.
                        WaitPrice waitPrice = new Gson().fromJson(responseStr, WaitPrice.class);
                        msg.what = 629;
                        msg.obj = waitPrice;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //待报价详情
    public void requestWaitDetailData(final String url, final Handler handler, final String token, final String orders_sn) {
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("orders_sn", orders_sn);
        Request request = new Request.Builder()
                .url(url)
                .post(bodyBuilder.build())
                .build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code=" + response.code());
                LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "Refund onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        WaitPriceDetail waitPriceDetail = new Gson().fromJson(responseStr, WaitPriceDetail.class);
                        msg.what = 630;
                        msg.obj = waitPriceDetail;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //提交报价（带报价有效期）
    public void submitPrice(final String url, final Handler handler, final String token, final String ordersSn, final String money, final String remark, String offerExpiryTime) {
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("orders_sn", ordersSn);
        bodyBuilder.add("money", money);
        bodyBuilder.add("remark", remark);
        bodyBuilder.add("offer_expiry_time", offerExpiryTime);
        Request request = new Request.Builder()
                .url(url)
                .post(bodyBuilder.build())
                .build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code=" + response.code());
                LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "submitPrice onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        // status starts empty, so a reply that neither says "fail" nor "succeed"
                        // sends no message.
                        String status = "";
                        JSONObject jsonObject = new JSONObject(responseStr);
                        // status is read only for 200 or 201; any other 2xx code keeps it empty
                        // and nothing is sent.
                        if (response.code() == 200 || response.code() == 201) {
                            // getString throws when "status" is missing, which the catch below
                            // absorbs, so no message goes out.
                            status = jsonObject.getString("status");
                        }
                        // A "fail" status is passed to error_msg with the same Message, so this
                        // Message is used for either the error or the result, never both.
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            SubmitPrice submitPrice = new Gson().fromJson(responseStr, SubmitPrice.class);
                            msg.what = 631;
                            msg.obj = submitPrice;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //提交报价
    public void submitPrice(final String url, final Handler handler, final String token, final String ordersSn, final String money, final String remark) {
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("orders_sn", ordersSn);
        bodyBuilder.add("money", money);
        bodyBuilder.add("remark", remark);
        Request request = new Request.Builder()
                .url(url)
                .post(bodyBuilder.build())
                .build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code=" + response.code());
                LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "submitPrice onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        String status = "";
                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            SubmitPrice submitPrice = new Gson().fromJson(responseStr, SubmitPrice.class);
                            // notify is filled from the raw reply through getInterfaceTpye; the
                            // overload with an expiry time leaves it unset.
                            submitPrice.setNotify(getInterfaceTpye(responseStr));
                            msg.what = 631;
                            msg.obj = submitPrice;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }






    //提交待报价详情反馈
    public void submitWaitDetailFeedBackData(final String url, final Handler handler, final String token, final String orders_sn, final String[] contents) {
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("orders_sn", orders_sn);
        if (contents != null) {
            for (int i = 0; i < contents.length; i++) {
                // The content values go out without percent-encoding, so they must be form-encoded
                // already.
                bodyBuilder.addEncoded("content[]", contents[i]);
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .post(bodyBuilder.build())
                .build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code=" + response.code());
                LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "Refund onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        // Unlike the submit calls, this parses the body without checking status,
                        // so a "fail" reply is still delivered as what 632.
                        SubmitWaitFeedBack submitWaitFeedBack = new Gson().fromJson(responseStr, SubmitWaitFeedBack.class);
                        msg.what = 632;
                        msg.obj = submitWaitFeedBack;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
//申请抢单

    public void robBusiness(final String url, final Handler handler, final String token) {
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        Request request = new Request.Builder()
                .url(url)
                .post(bodyBuilder.build())
                .build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "robBusiness response.code=" + response.code());
                LoggerOrder.d(TAG, "robBusiness responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "robBusiness onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        String status = "";
                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            RobBusiness robBusiness = new Gson().fromJson(responseStr, RobBusiness.class);
                            msg.what = 633;
                            msg.obj = robBusiness;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //申请抢单分页
    public void robBusinessPage(final String url, final Handler handler, final String token, final String page) {
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        // page is a String here, unlike the int pages elsewhere, and is sent exactly as passed.
        bodyBuilder.add("page", page);
        Request request = new Request.Builder()
                .url(url)
                .post(bodyBuilder.build())
                .build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "robBusiness response.code=" + response.code());
                LoggerOrder.d(TAG, "robBusiness responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "robBusiness onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        String status = "";
                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            RobBusiness robBusiness = new Gson().fromJson(responseStr, RobBusiness.class);
                            msg.what = 633;
                            msg.obj = robBusiness;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //抢单获取红包
    public void robBusinessGetRedPackage(final String url, final Handler handler, final String token
            , final String name, final String mobile, final String introduce) {
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("name", name);
        bodyBuilder.add("mobile", mobile);
        bodyBuilder.add("introduce", introduce);
        Request request = new Request.Builder()
                .url(url)
                .post(bodyBuilder.build())
                .build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "robBusiness onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        String status = "";
                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            RobGetRedPackage rgrp = new Gson().fromJson(responseStr, RobGetRedPackage.class);
                            msg.what = 634;
                            msg.obj = rgrp;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //订单中心根据昵称、手机号和单号搜索
    public void searchOrderByNumberNameMobile(final String url, final Handler handler, final String token, final int page, final String keywords) {
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("page", page+"");
        bodyBuilder.add("keywords", keywords);
        Request request = new Request.Builder()
                .url(url)
                .post(bodyBuilder.build())
                .build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "robBusiness onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        String status = "";
                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            Order order = new Gson().fromJson(responseStr, Order.class);
                            msg.what = 635;
                            msg.obj = order;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //退出登录
    public void loginOut(final String url, final Handler handler, final String token) {
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        Request request = new Request.Builder()
                .url(url)
                .post(bodyBuilder.build())
                .build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "robBusiness onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        String status = "";
                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            LoginOut loginOut = new Gson().fromJson(responseStr, LoginOut.class);
                            msg.what = 636;
                            msg.obj = loginOut;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //详情
    public void searchDetailByOrdersn(final String url, final Handler handler, final String token, final String orders_sn) {
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("orders_sn", orders_sn);
        Request request = new Request.Builder()
                .url(url)
                .post(bodyBuilder.build())
                .build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "robBusiness onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        String status = "";
                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            // Gson parses the full reply, including the status field, into the
                            // detail object.
                            OrdersCenterDetail ocd = new Gson().fromJson(responseStr, OrdersCenterDetail.class);
                            msg.what = 638;
                            msg.obj = ocd;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
