package net;

import android.os.Handler;
import android.os.Message;
import bean.banner.Banner;
import bean.banner.BannerData;
import bean.feedback.FeedBack;
import bean.feedback.FeedBackHistory;
import bean.image.DoneImage;
import bean.msg.OrderMessage;
import bean.order.Order;
import bean.order.WaitOfferOrder;
import bean.order.refund.OrderRefund;
import bean.praise.Praise;
import bean.praise.reply_for_comment.ReplyForComment;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import util.LoggerOrder;

/**
 * Every request here is asynchronous. The callbacks run on an OkHttp worker thread, and results
 * reach the caller only through handler.sendMessage, with msg.what identifying the request.
 * Non-2xx replies, transport failures and parse errors send nothing, so a waiting screen gets no
 * reply in those cases.
 */
public class OkHttpUtil {
    private final String TAG = getClass().getName();
    /**
     * This list is an instance field and requestBanner appends to it on every call without
     * clearing it. Two banner calls on one instance therefore give a Banner holding the items of
     * both responses.
     */
    private List<BannerData> bannerDataList = new ArrayList<BannerData>();


    public void requestWaitOfferCount(String urlparams, final Handler handler, String token) {
        // A new Message is made for each call, because a Message must not be sent twice. The
        // message is filled in and sent only from the callback.
        final Message msg = new Message();
        FormBody.Builder bodyParams = new FormBody.Builder();
        // The shared parameters are added before the token, so their fields come first in the
        // body.
        publicParams(bodyParams);
        bodyParams.add("token", token);
        Request request = new Request.Builder()
                .url(urlparams)
                .post(bodyParams.build())
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string for both the logging
                // and the parsing.
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "requestWaitOfferCount response.code=" + response.code());
                LoggerOrder.d(TAG, "requestWaitOfferCount responseStr=" + responseStr);

                // isSuccessful covers 200 to 299, but the inner check accepts only 200 and 201.
                // Any other 2xx is silently dropped.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        // Only 200 and 201 produce a message. Any other 2xx reply is parsed but
                        // sends nothing.
                        if (response.code() == 200 || response.code() == 201) {
                            String status = "";
                            String data = "";

                            // Missing or null fields stay "" rather than null, so the handler
                            // never sees null status or data.
                            if (!jsonObject.isNull("status"))
                                status = jsonObject.getString("status");
                            if (!jsonObject.isNull("data"))
                                data = jsonObject.getString("data");


                            WaitOfferOrder order = new WaitOfferOrder();
                            order.setStatus(status);
                            order.setData(data);
                            // The notify value is taken from the raw response text, not from the
                            // parsed object.
                            order.setNotify(getInterfaceTpye(responseStr));


                            LoggerOrder.d(TAG, "status=" + status);
                            LoggerOrder.d(TAG, "data=" + data);

                            // 608 is the code the handler uses to recognise this reply.
                            msg.what = 608;
                            msg.obj = order;
                            handler.sendMessage(msg);

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            // Network failures are ignored here, so the handler hears nothing.
            @Override
            public void onFailure(Call call, IOException e) {
            }
        });

    }


    public void requestBanner(String urlparams, final Handler handler, String token) {
        final Message msg = new Message();
        FormBody.Builder bodyParams = new FormBody.Builder();
        publicParams(bodyParams);
        bodyParams.add("token", token);
        Request request = new Request.Builder()
                .url(urlparams)
                .post(bodyParams.build())
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "requestWaitOfferCount response.code=" + response.code());
                LoggerOrder.d(TAG, "requestWaitOfferCount responseStr=" + responseStr);

                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {

                            Banner banner = new Banner();
                            if (!jsonObject.isNull("status")) {
                                // The status value is read but not stored. A Banner is sent
                                // whatever its value.
                                jsonObject.getString("status");
                            }

                            // If "data" is missing or null, the Banner is sent without a list
                            // being set.
                            if (!jsonObject.isNull("data")) {
                                // These locals are declared outside the loop. An item that lacks a
                                // key keeps the value from the previous item instead of an empty
                                // string. For example, if item 1 has link "a" and item 2 has no
                                // link, item 2 also gets "a".
                                String id = "";
                                String title = "";
                                String type = "";
                                String image = "";
                                String link = "";

                                // "data" is read as a string and parsed again as an array. If it
                                // is not a JSON array, the whole banner message is dropped by the
                                // catch below.
                                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String item = jsonArray.getString(i);
                                    JSONObject itemObejct = new JSONObject(item);
                                    if (!itemObejct.isNull("id"))
                                        id = itemObejct.getString("id");
                                    if (!itemObejct.isNull("title"))
                                        title = itemObejct.getString("title");
                                    if (!itemObejct.isNull("type"))
                                        type = itemObejct.getString("type");
                                    if (!itemObejct.isNull("image"))
                                        image = itemObejct.getString("image");
                                    if (!itemObejct.isNull("link"))
                                        link = itemObejct.getString("link");

                                    BannerData bannerData = new BannerData();
                                    bannerData.setId(id);
                                    bannerData.setTitle(title);
                                    bannerData.setType(type);
                                    bannerData.setImage(image);
                                    bannerData.setLink(link);

                                    // Items are appended, so the list keeps growing across
                                    // repeated calls on the same instance.
                                    bannerDataList.add(bannerData);

                                }
                                // Every Banner gets the same shared list object, not a copy.
                                banner.setBannerDataList(bannerDataList);

                            }

                            // 609 is also sent by requestOrderData for status "3,6", so a handler
                            // receiving both must tell them apart by the type of msg.obj: Banner
                            // here, Order there.
                            msg.what = 609;
                            msg.obj = banner;
                            handler.sendMessage(msg);

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });

    }


    /**
     * Sends one paged order query. The message code depends on the status filter string, so
     * callers must pass one of the exact strings checked below for a distinct code to reach the
     * handler.
     */
    public void requestOrderData(String urlparams, final Handler handler, String token, final String status, String page) {
        final Message msg = new Message();
        FormBody.Builder bodyParams = new FormBody.Builder();
        publicParams(bodyParams);
        bodyParams.add("token", token);
        bodyParams.add("status", status);
        bodyParams.add("page", page);
        Request request = new Request.Builder()
                .url(urlparams)
                .post(bodyParams.build())
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "requestWaitOfferCount response.code=" + response.code());
                LoggerOrder.d(TAG, "requestWaitOfferCount responseStr=" + responseStr);
                // The 401, 404 and 500 checks only log. These codes are not successful, so no
                // message is sent for them.
                if (response.code() == 401) {
                    LoggerOrder.d(TAG, "requestOrderData onFail");

                }
                if (response.code() == 404) {
                    LoggerOrder.d(TAG, "requestOrderData onFail");

                }
                if (response.code() == 500) {
                    LoggerOrder.d(TAG, "requestOrderData onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();

                        // Gson maps the whole body onto Order. Fields missing from the JSON stay
                        // at their defaults, and malformed JSON throws into the catch.
                        Order order = gson.fromJson(responseStr, Order.class);
                        // Gson reads only the response body. The status decides the message code,
                        // so the handler can tell lists from different filters apart.
                        if (status != null) {
                            // Each status string maps to its own message code, for example "3,6"
                            // to 609 and "9" to 692. An unlisted status leaves msg.what at its
                            // default of 0 but still sends the message. A null status sends
                            // nothing.
                            if (status.equals("3,6"))
                                msg.what = 609;
                            else
                            if (status.equals("4"))
                                msg.what = 610;
                            else
                            if (status.equals("5"))
                                msg.what = 611;
                            else
                            if (status.equals("-1"))
                                msg.what = 612;
                            else
                            if (status.equals("7"))
                                msg.what = 690;
                            else if (status.equals("8"))
                                msg.what = 691;
                            else if (status.equals("9"))
                                msg.what = 692;
                            msg.obj = order;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });

    }


    public void requestOrderRefundData(String urlparams, final Handler handler, String token, String page) {
        final Message msg = new Message();
        FormBody.Builder bodyParams = new FormBody.Builder();
        publicParams(bodyParams);
        bodyParams.add("token", token);
        bodyParams.add("page", page);
        Request request = new Request.Builder()
                .url(urlparams)
                .post(bodyParams.build())
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code=" + response.code());
                LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
                if (response.code() == 401) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == 404) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == 500) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();

                        // The refund list is always reported with 613, whatever the page.
                        OrderRefund order = gson.fromJson(responseStr, OrderRefund.class);

                        msg.what = 613;

                        msg.obj = order;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });

    }

    //请求所有订单数据
    public void requestAllOrderData(String urlparams, final Handler handler, String token, int currentPage) {
        final Message msg = new Message();
        FormBody.Builder bodyParams = new FormBody.Builder();
        publicParams(bodyParams);
        bodyParams.add("token", token);
        // The int page is converted to text for the form, for example 2 becomes "2".
        bodyParams.add("page", currentPage + "");
        Request request = new Request.Builder()
                .url(urlparams)
                .post(bodyParams.build())
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "requestWaitOfferCount response.code=" + response.code());
                LoggerOrder.d(TAG, "requestWaitOfferCount responseStr=" + responseStr);
                if (response.code() == 401) {
                    LoggerOrder.d(TAG, "requestOrderData onFail");

                }
                if (response.code() == 404) {
                    LoggerOrder.d(TAG, "requestOrderData onFail");

                }
                if (response.code() == 500) {
                    LoggerOrder.d(TAG, "requestOrderData onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();

                        Order order = gson.fromJson(responseStr, Order.class);

                        // 637 is the code for the unfiltered order list, separate from the status
                        // codes in requestOrderData.
                        msg.what = 637;

                        msg.obj = order;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });

    }

    //请求消息列表
    public void requestMsgList(String urlparams, final Handler handler, String token, String page, final String message_type) {
        final Message msg = new Message();
        FormBody.Builder bodyParams = new FormBody.Builder();
        publicParams(bodyParams);
        bodyParams.add("token", token);
        bodyParams.add("page", page);
        bodyParams.add("message_type", message_type);
        Request request = new Request.Builder()
                .url(urlparams)
                .post(bodyParams.build())
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code=" + response.code());
                LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
                if (response.code() == 401) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == 404) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == 500) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();

                        OrderMessage order = gson.fromJson(responseStr, OrderMessage.class);

                        // Only message types "1" and "2" get their own codes, 615 and 614. Any
                        // other type is still sent, with msg.what 0. A null message_type throws
                        // and sends nothing.
                        if (message_type.equals("1"))
                            msg.what = 615;
                        if (message_type.equals("2"))
                            msg.what = 614;

                        msg.obj = order;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });

    }

    //需要token
    public void uploadFeedBackImage1(String urlparams, final Handler handler, String token, String filePath, final int type) {
        LoggerOrder.d(TAG, "urlparams=" + urlparams);
        final Message msg = new Message();

        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

        MultipartBody.Builder bodyParams = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // The file is read when the request body is written, not here. A bad path surfaces later
        // as onFailure, which only logs.
        File file = new File(filePath);
        bodyParams.addFormDataPart("file",
                file.getName(),
                RequestBody.create(MEDIA_TYPE_PNG, file));
        bodyParams.addFormDataPart("token", token);
        RequestBody multipartBody = bodyParams.build();

        Request request = new Request.Builder()
                .url(urlparams)
                .post(multipartBody)
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "uploadFeedBackImage1 response.code=" + response.code());
                LoggerOrder.d(TAG, "uploadFeedBackImage1 response.string=" + responseStr);

                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            String status = "";
                            String id = "";

                            // data.id is read only when a status is present, so a response without
                            // status never yields an id.
                            if (!jsonObject.isNull("status")) {
                                status = jsonObject.getString("status");
                                if (!jsonObject.isNull("data")) {
                                    JSONObject dataObj = jsonObject.getJSONObject("data");
                                    if (!dataObj.isNull("id"))
                                        id = dataObj.getString("id");
                                }
                            }


                            // A message goes out only when status is exactly "succeed". The id
                            // stays "" if the response has no data.id.
                            if (status != null && !status.equals(""))
                                if (status.equals("succeed")) {
                                    // A type other than 1, 2 or 3 still sends the id, with
                                    // msg.what 0.
                                    if (type == 1)
                                        msg.what = 616;
                                    if (type == 2)
                                        msg.what = 617;
                                    if (type == 3)
                                        msg.what = 618;
                                    msg.obj = id;
                                    handler.sendMessage(msg);
                                }

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {

                // This is the only request in this class that logs a transport failure. No message
                // reaches the handler in either case.
                LoggerOrder.d(TAG, "uploadFeedBackImage1 onFailure=" + e.getMessage());

            }
        });

    }


    //提交反馈数据
    public void submitFeedBackData(String urlparams, final Handler handler, String token, String contact, String content, String[] img_arr) {
        final Message msg = new Message();
        FormBody.Builder bodyParams = new FormBody.Builder();
        publicParams(bodyParams);
        // FormBody.add throws on a null value, so token, contact and content must be non-null
        // before the call is enqueued.
        bodyParams.add("token", token);
        bodyParams.add("contact", contact);
        bodyParams.add("content", content);

        // At most three image ids are sent, each under the repeated key "img_arr[]". Later entries
        // are ignored. addEncoded assumes each id is already form-encoded.
        if (img_arr != null) {
            if (img_arr.length > 0)
                bodyParams.addEncoded("img_arr[]", img_arr[0]);
            if (img_arr.length > 1)
                bodyParams.addEncoded("img_arr[]", img_arr[1]);
            if (img_arr.length > 2)
                bodyParams.addEncoded("img_arr[]", img_arr[2]);
        }

        Request request = new Request.Builder()
                .url(urlparams)
                .post(bodyParams.build())
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code=" + response.code());
                LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
                if (response.code() == 401) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == 404) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == 500) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();

                        FeedBack feedBack = gson.fromJson(responseStr, FeedBack.class);

                        // 619 is sent for any 2xx reply. Whether the submission succeeded must be
                        // read from the FeedBack object.
                        msg.what = 619;

                        msg.obj = feedBack;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });

    }


    public void requestFeedBackHistory(String urlparams, final Handler handler, String token, String page) {
        final Message msg = new Message();
        FormBody.Builder bodyParams = new FormBody.Builder();
        publicParams(bodyParams);
        bodyParams.add("token", token);
        bodyParams.add("page", page);
        Request request = new Request.Builder()
                .url(urlparams)
                .post(bodyParams.build())
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code=" + response.code());
                LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
                if (response.code() == 401) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == 404) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == 500) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();

                        FeedBackHistory feedBackHistory = gson.fromJson(responseStr, FeedBackHistory.class);

                        // 620 marks one page of feedback history.
                        msg.what = 620;

                        msg.obj = feedBackHistory;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });

    }

    /**
     * The page is sent as its decimal text, for example 3 becomes "3". Empty strings for type or
     * is_reply select the "all" codes below.
     */
    public void requestCommentByType(String urlparams, final Handler handler, String token, int page, final String type, final String is_reply) {


        final Message msg = new Message();
        FormBody.Builder bodyParams = new FormBody.Builder();
        publicParams(bodyParams);
        bodyParams.add("token", token);
        bodyParams.add("page", page + "");
        bodyParams.add("is_reply", is_reply);
        bodyParams.add("type", type);

        Request request = new Request.Builder()
                .url(urlparams)
                .post(bodyParams.build())
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code=" + response.code());
                LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
                if (response.code() == 401) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == 404) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == 500) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();

                        Praise praise = gson.fromJson(responseStr, Praise.class);

                        // Only these five type and is_reply pairs get a code, from 621 to 625.
                        // Other pairs are sent with msg.what 0. Null type or is_reply throws
                        // inside the try, so nothing is sent.
                        if (type.equals("") && is_reply.equals(""))
                            msg.what = 621;
                        if (type.equals("1") && is_reply.equals("0"))
                            msg.what = 622;
                        if (type.equals("2") && is_reply.equals("0"))
                            msg.what = 623;
                        if (type.equals("3") && is_reply.equals("0"))
                            msg.what = 624;
                        if (type.equals("") && is_reply.equals("1"))
                            msg.what = 625;
                        msg.obj = praise;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });

    }


    public void replyForComment(String urlparams, final Handler handler, String token, String orders_sn, String describe) {
        final Message msg = new Message();
        FormBody.Builder bodyParams = new FormBody.Builder();
        publicParams(bodyParams);
        bodyParams.add("token", token);
        bodyParams.add("orders_sn", orders_sn);
        bodyParams.add("describe", describe);

        Request request = new Request.Builder()
                .url(urlparams)
                .post(bodyParams.build())
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code=" + response.code());
                LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
                if (response.code() == 401) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == 404) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == 500) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();

                        ReplyForComment replyForComment = gson.fromJson(responseStr, ReplyForComment.class);

                        // 626 is sent for any 2xx reply, and the handler must check the parsed
                        // body for the outcome.
                        msg.what = 626;
                        msg.obj = replyForComment;

                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });

    }




    public void requestWorkImage(String urlparams, final Handler handler, String token, int currentPage) {
        final Message msg = new Message();
        FormBody.Builder bodyParams = new FormBody.Builder();
        publicParams(bodyParams);
        bodyParams.add("token", token);
        // The page is sent as its decimal text.
        bodyParams.add("page", currentPage + "");
        Request request = new Request.Builder()
                .url(urlparams)
                .post(bodyParams.build())
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code=" + response.code());
                LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
                if (response.code() == 401) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == 404) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == 500) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();

                        DoneImage doneImage = gson.fromJson(responseStr, DoneImage.class);

                        // 627 marks one page of finished work images.
                        msg.what = 627;

                        msg.obj = doneImage;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });

    }


}
