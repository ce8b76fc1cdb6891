package net;

import android.os.Handler;
import android.os.Message;
import bean.begin_service.BeginService;
import bean.negotiate.Negotiate;
import bean.realname_approve.ApproveInformation;
import bean.realname_approve.SubmitRealNameApprove;
import bean.refund_detail.RefundDetail;
import bean.service_area.BusinessAreaVerification;
import bean.service_area.BusinessCircle;
import bean.service_area.DeliveryArea;
import bean.work_status.UserWorkStatus;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

import util.LoggerOrder;

/**
 * Wraps the app's HTTP calls. Each method posts one asynchronous OkHttp request and reports the
 * result to the caller's Handler as a Message whose `what` identifies the request. Callbacks run
 * on an OkHttp worker thread, so the Handler decides which thread sees the result.
 */
public class OkHttpUtil {
    private final String TAG = getClass().getName();

    /**
     * 上传图片
     * 
     * @param baseUrl
     * @param handler
     * @param token
     */
    public void uploadPic(String baseUrl, final Handler handler, String token,
            String path, final int number) {
        String urlparams = baseUrl;
        LoggerOrder.d(TAG, "urlparams=" + urlparams);

        // The Message is created once per call and is sent at most once, and only on a "succeed"
        // status. Failures, other status values and parse errors send nothing, so the caller must
        // not wait for a reply.
        final Message msg = new Message();

        // The file is always labelled image/png, whatever its real format.
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The file is read when the request is sent, not here, so it must still exist at that
        // point.
        File file = new File(path);
        builder.addFormDataPart("file", file.getName(),
                RequestBody.create(MEDIA_TYPE_PNG, file));
        // Unlike the form requests, this multipart body carries only the file and the token. The
        // shared parameters are not added.
        builder.addFormDataPart("token", token);
        MultipartBody mBody = builder.build();
        Request request = new Request.Builder().url(urlparams).post(mBody)
                .build();

        // onFailure only logs. A network error never reaches the handler.
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerOrder.d(TAG,
                        "uploadFeedBackImage1 onFailure="
                                + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once. Every later check uses this string.
                String responseStr = response.body().string();
                LoggerOrder.d(TAG,
                        "uploadFeedBackImage1 response.code=" + response.code());
                LoggerOrder.d(TAG, "uploadFeedBackImage1 response.string="
                        + responseStr);
                // These cases only log. The success path below is decided by isSuccessful() and
                // the status field.
                switch (response.code()) {
                case 401:
                    break;
                case 404:
                    break;
                case 500:
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        JSONObject aData;
                        // Other 2xx codes (for example 204) pass isSuccessful() but leave status
                        // empty, so nothing is sent.
                        if (response.code() == 200 || response.code() == 201) {

                            String status = "";
                            String imageId = "";

                            // status and data are optional here. A missing status stays "" and
                            // skips the send, and a missing data or id sends an empty imageId.
                            if (!json.isNull("status")) {
                                status = json.getString("status");
                                if (!json.isNull("data")) {
                                    aData = json.getJSONObject("data");
                                    if (!aData.isNull("id")) {
                                        imageId = aData.getString("id");
                                    }
                                }

                            }
                            if (status != null && !status.equals("")) {
                                if (status.equals("succeed")) {
                                    // Maps the caller's slot number to a message code: 1→616,
                                    // 2→617, 3→618, 4→639, 5→640, 6→641. Any other number leaves
                                    // `what` at 0, yet the message is still sent.
                                    if (number == 1) {
                                        msg.what = 616;
                                    }
                                    if (number == 2) {
                                        msg.what = 617;
                                    }
                                    if (number == 3) {
                                        msg.what = 618;
                                    }
                                    if (number == 4) {
                                        msg.what = 639;
                                    }
                                    if (number == 5) {
                                        msg.what = 640;
                                    }
                                    if (number == 6) {
                                        msg.what = 641;
                                    }
                                    // The handler receives the server's image id as a String, not
                                    // the parsed response.
                                    msg.obj = imageId;
                                    handler.sendMessage(msg);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /*
     * 提交完成 的证明订单图片
     */
    /**
     * 完成服务请求
     * 
     * @param baseUrl
     * @param handler
     * @param token
     */
    public void uploadDonePic(String baseUrl, final Handler handler,
            String token, String orders_sn, String[] images) {
        // Reported as what=642 with the raw status string, so "fail" reaches the handler too and
        // is not routed through error_msg.
        final Message msg = new Message();

        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("orders_sn", orders_sn);

        // A null or empty array adds no images[] field. Null entries are skipped, so the server
        // may receive fewer values than the array length.
        if (images != null && images.length > 0) {
            for (int i = 0; i < images.length; i++) {
                LoggerOrder.d(TAG, "*******images=" + images[i]);
                if (images[i] != null) {
                    // addEncoded sends the value without form-encoding. Each entry must already be
                    // URL-encoded. The key repeats once per image.
                    bodyBuilder.addEncoded("images[]", images[i]);
                }
            }
        }

        RequestBody fbody = bodyBuilder.build();

        Request request = new Request.Builder().url(baseUrl).post(fbody)
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {

            // A network failure is ignored, and no message is sent.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code=" + response.code());
                LoggerOrder.d(TAG, "uploadDonePic responseStr=" + responseStr);
                switch (response.code()) {
                case 401:
                    LoggerOrder.d(TAG, "Refund onFail");
                    break;
                case 404:
                    LoggerOrder.d(TAG, "Refund onFail");
                    break;
                case 500:
                    LoggerOrder.d(TAG, "Refund onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            // getString throws when status is missing. The catch below then
                            // swallows it and nothing is sent.
                            String status = json.getString("status");
                            msg.what = 642;
                            msg.obj = status;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /*
     * 开始服务
     */
    /**
     * 开始服务
     * 
     * @param baseUrl
     * @param handler
     * @param token
     */
    public void beginService(String baseUrl, final Handler handler,
            String token, String orders_sn) {
        // Result: what=643 with the whole response parsed as BeginService, or error_msg on "fail".
        final Message msg = new Message();

        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("orders_sn", orders_sn);

        RequestBody fbody = bodyBuilder.build();

        Request request = new Request.Builder().url(baseUrl).post(fbody)
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                switch (response.code()) {
                case 401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 500:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        // Stays "" unless the code is 200 or 201, and then neither branch runs.
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = json.getString("status");
                        }
                        // "fail" is handed to error_msg with the raw body, which decides what the
                        // handler gets.
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            Gson gson = new Gson();
                            // Gson maps the full response, not just a data field, onto
                            // BeginService.
                            BeginService service = gson.fromJson(responseStr,
                                    BeginService.class);
                            msg.what = 643;
                            msg.obj = service;
                            handler.sendMessage(msg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /*
     * 退款详情
     */
    /**
     * 退款详情
     * 
     * @param baseUrl
     * @param handler
     * @param token
     */
    public void refundDetail(String baseUrl, final Handler handler,
            String token, String refund_sn) {
        // Result: what=644 with RefundDetail, or error_msg on "fail".
        final Message msg = new Message();

        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("refund_sn", refund_sn);

        RequestBody fbody = bodyBuilder.build();

        Request request = new Request.Builder().url(baseUrl).post(fbody)
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                switch (response.code()) {
                case 401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 500:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = json.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            Gson gson = new Gson();
                            RefundDetail refundDetail = gson.fromJson(
                                    responseStr, RefundDetail.class);
                            msg.what = 644;
                            msg.obj = refundDetail;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /*
     * 协商历史
     */

    public void negotiateHistory(String baseUrl, final Handler handler,
            String token, String refund_sn, int page) {
        // Result: what=645 with Negotiate, or error_msg on "fail".
        final Message msg = new Message();

        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("refund_sn", refund_sn);
        // The page number is sent as its decimal text, for example 2 becomes "2".
        bodyBuilder.add("page", page + "");

        RequestBody fbody = bodyBuilder.build();

        Request request = new Request.Builder().url(baseUrl).post(fbody)
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                switch (response.code()) {
                case 401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 500:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = json.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            Gson gson = new Gson();
                            Negotiate negotiate = gson.fromJson(responseStr,
                                    Negotiate.class);
                            msg.what = 645;
                            msg.obj = negotiate;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 设置工作状态
     * 
     * @param baseUrl
     * @param handler
     * @param token
     */
    public void userWorkStatus(String baseUrl, final Handler handler,
            String token, String is_busy) {
        // Result: what=646 with UserWorkStatus, or error_msg on "fail". is_busy is sent as given.
        final Message msg = new Message();

        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("is_busy", is_busy);

        RequestBody fbody = bodyBuilder.build();

        Request request = new Request.Builder().url(baseUrl).post(fbody)
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                switch (response.code()) {
                case 401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 500:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = json.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            Gson gson = new Gson();
                            UserWorkStatus sets = gson.fromJson(responseStr,
                                    UserWorkStatus.class);
                            msg.what = 646;
                            msg.obj = sets;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取商圈列表 (GET, 区域码拼接在 url 后)
     * 
     * @param baseUrl
     * @param handler
     * @param token
     */
    public void requestBusinessCircle(String baseUrl, final Handler handler,
            String token, String code) {
        // GET request: the token travels in a header, and the shared form parameters are not sent.
        final Message msg = new Message();
        // code is appended directly to baseUrl with no separator or encoding. For example,
        // "…/circle/" + "110100" gives "…/circle/110100". baseUrl must end where code begins.
        Request request = new Request.Builder().addHeader("token", token)
                .url(baseUrl + code).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);

                switch (response.code()) {
                case 401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 500:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = json.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            Gson gson = new Gson();
                            BusinessCircle sets = gson.fromJson(responseStr,
                                    BusinessCircle.class);
                            // Result: what=647 with BusinessCircle.
                            msg.what = 647;
                            msg.obj = sets;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取派单区域列表 (GET, 区域码拼接在 url 后)
     * 
     * @param baseUrl
     * @param handler
     * @param token
     */
    public void requestDeliArea(String baseUrl, final Handler handler,
            String token, String code) {
        // Same GET shape as requestBusinessCircle: token header, and code appended directly to
        // baseUrl.
        final Message msg = new Message();
        Request request = new Request.Builder().addHeader("token", token)
                .url(baseUrl + code).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);

                switch (response.code()) {
                case 401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 500:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = json.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            Gson gson = new Gson();
                            DeliveryArea sets = gson.fromJson(responseStr,
                                    DeliveryArea.class);
                            // Result: what=648 with DeliveryArea.
                            msg.what = 648;
                            msg.obj = sets;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 检查商圈和派单区域
     * 
     * @param url
     * @param handler
     * @param business_area
     * @param service_area
     * */
    public void businessAreaCheck(String url, final Handler handler,
            String token, String service_city, String[] business_area,
            String[] service_area) {
        // Result: what=650 with BusinessAreaVerification, or error_msg on "fail".
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("service_city", service_city);

        // Both arrays follow the same rule: null or empty adds nothing, and null entries are
        // skipped.
        if (business_area != null && business_area.length > 0) {
            for (int i = 0; i < business_area.length; i++) {
                LoggerOrder.d(TAG, "*******business_area="
                        + business_area[i]);
                if (business_area[i] != null) {
                    // Values are sent without form-encoding and must already be URL-encoded.
                    bodyBuilder.addEncoded("business_area[]", business_area[i]);
                }
            }
        }

        if (service_area != null && service_area.length > 0) {
            for (int i = 0; i < service_area.length; i++) {
                LoggerOrder.d(TAG, "*******service_area=" + service_area[i]);
                if (service_area[i] != null) {
                    bodyBuilder.addEncoded("service_area[]", service_area[i]);
                }
            }
        }

        RequestBody fbody = bodyBuilder.build();

        Request request = new Request.Builder().url(url).post(fbody).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                switch (response.code()) {
                case 401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 500:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = json.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            Gson gson = new Gson();
                            BusinessAreaVerification verification = gson
                                    .fromJson(responseStr,
                                            BusinessAreaVerification.class);
                            msg.what = 650;
                            msg.obj = verification;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 身份认证
     */

    public void realNameApprove(String url, final Handler handler,
            String token, String name, String idcard, String idcard_image,
            String idcard_back_image, String idcard_hand_image,
            String entry_time, String province, String city, String county,
            String address) {
        // Logs every submitted field, including the id number and address, at debug level.
        LoggerOrder.d(
                TAG,
                "name=" + name + "\nidcard=" + idcard + "\nidcard_image="
                        + idcard_image + "\nidcard_back_image="
                        + idcard_back_image + "\nidcard_hand_image="
                        + idcard_hand_image + "\nentry_time=" + entry_time
                        + "\nprovince=" + province + "\ncity=" + city
                        + "\ncounty=" + county + "\naddress=" + address);
        // Result: what=651 with SubmitRealNameApprove, or error_msg on "fail".
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("name", name);
        bodyBuilder.add("idcard", idcard);
        bodyBuilder.add("idcard_image", idcard_image);
        bodyBuilder.add("idcard_back_image", idcard_back_image);
        bodyBuilder.add("idcard_hand_image", idcard_hand_image);
        bodyBuilder.add("entry_time", entry_time);
        bodyBuilder.add("province", province);
        bodyBuilder.add("city", city);
        bodyBuilder.add("county", county);
        // FormBody.Builder.add requires non-null values. Every argument must be non-null, or
        // building the request throws here before anything is sent.
        bodyBuilder.add("address", address);

        RequestBody fbody = bodyBuilder.build();

        Request request = new Request.Builder().url(url).post(fbody)
                .build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                switch (response.code()) {
                case 401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 500:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = json.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            Gson gson = new Gson();
                            SubmitRealNameApprove realNameApprove = gson
                                    .fromJson(responseStr,
                                            SubmitRealNameApprove.class);
                            msg.what = 651;
                            msg.obj = realNameApprove;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取当前身份认证信息
     */

    public void requestApproveInformation(String url, final Handler handler,
            String token) {
        // GET with the token in a header. Result: what=652 with ApproveInformation, or error_msg
        // on "fail".
        final Message msg = new Message();
        Request request = new Request.Builder().addHeader("token", token)
                .url(url).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);

                switch (response.code()) {
                case 401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case 500:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = json.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            Gson gson = new Gson();
                            ApproveInformation sets = gson.fromJson(
                                    responseStr, ApproveInformation.class);
                            msg.what = 652;
                            msg.obj = sets;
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
