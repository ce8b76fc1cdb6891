package net;

import android.os.Handler;
import android.os.Message;
import bean.alipay_result.AliPaySuccess;
import bean.alipay_result.alipay_refund.AlipayDefund;
import bean.realname_approve.car_type.Car;
import bean.realname_approve.deposit.Deposit;
import bean.realname_approve.service_category.ServiceCategory;
import bean.realname_approve.store_manage.StoreConfig;
import bean.realname_approve.submit_service_category.SubmitServiceCategory;
import bean.request_data_by_json.UploadArtisanStorehouseInfo;
import bean.upload_img.UploadImage;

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
import org.json.JSONException;
import org.json.JSONObject;

import util.LoggerOrder;

/**
 * Each public method posts one request asynchronously and reports back through the caller's
 * Handler. A parsed bean is sent with a method-specific `what` code (653 to 663). A server "fail"
 * status is passed to error_msg. All other outcomes send no message at all.
 */
public class OkHttpUtil {

    private final String TAG = getClass().getName();

    public void requestServiceCategory(String url, final Handler mHandler, String token) {
        // The single Message is sent at most once: either by error_msg or by the succeed branch,
        // never by both.
        final Message msg = new Message();
        RequestBody formBody;

        FormBody.Builder body = new FormBody.Builder();
        publicParams(body);
        body.add("token", token);
        formBody = body.build();
        final Request request = new Request.Builder().url(url).post(formBody).build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body can only be read once, so it is kept in responseStr and reused for
                // logging and parsing. The callback runs on an OkHttp worker thread, not on the
                // Handler's looper.
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                // This only logs. Because 401, 404 and 500 are not 2xx codes, the isSuccessful
                // block below is skipped and the handler receives nothing.
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "robBusiness onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jb = new JSONObject(responseStr);
                        String status = "";
                        // The status field is read only for 200 or 201. Any other 2xx code, such
                        // as 204, leaves status as "". That matches neither branch, so no message
                        // is sent.
                        if (response.code() == 200 || response.code() == 201) {
                            status = jb.getString("status");
                        }
                        // A status other than "fail" or "succeed" is silently ignored. A body that
                        // is not a JSON object, or lacks "status", throws into the catch below,
                        // which also sends nothing.
                        if (status.equals("fail")) { //状态fail
                            error_msg(responseStr, msg, mHandler);
                        } else if (status.equals("succeed")) {
                            ServiceCategory mServiceCategory;

                            // A new Gson is built per response. Unknown JSON fields are ignored
                            // and missing ones stay at their Java defaults in the bean.
                            Gson gson = new Gson();
                            mServiceCategory = gson.fromJson(responseStr, ServiceCategory.class);

                            // 653 tells the handler that obj is a ServiceCategory.
                            msg.what = 653;
                            msg.obj = mServiceCategory;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Each array is sent as repeated "name[]" form fields. For example, service_category {"a",
     * null, "b"} becomes service_category[]=a and service_category[]=b. Null elements are skipped
     * but still logged.
     */
    public void submitServiceCategory(String url, final Handler mHandler, String token, String[] service_category,
                                      String[] artisan_service_type, String[] artisan_skill, String[] artisan_service_commitment) {
        final Message msg = new Message();
        RequestBody formBody;
        FormBody.Builder body;

        body = new FormBody.Builder();
        publicParams(body);
        body.add("token", token);

        /**
         *  数组包装
         */
        if (service_category != null && service_category.length > 0) {
            for (int i = 0; i < service_category.length; i++) {
                if (service_category[i] != null) {
                    // addEncoded adds the value without percent-encoding it, so the value must
                    // already be in form-encoded form.
                    body.addEncoded("service_category[]", service_category[i]);
                }
                LoggerOrder.d(TAG, "service_category=" + service_category[i]);
            }
        } else {
            // A null or empty service_category still sends one empty "service_category[]" field,
            // so the key is always present. artisan_skill gets the same treatment below.
            body.addEncoded("service_category[]", "");
        }

        // Unlike service_category and artisan_skill, a null or empty artisan_service_type sends no
        // field at all. artisan_service_commitment behaves the same way.
        if (artisan_service_type != null && artisan_service_type.length > 0) {
            for (int i = 0; i < artisan_service_type.length; i++) {
                if (artisan_service_type[i] != null) {
                    body.addEncoded("artisan_service_type[]", artisan_service_type[i]);
                }
                LoggerOrder.d(TAG, "artisan_service_type=" + artisan_service_type[i]);
            }
        }
        if (artisan_skill != null && artisan_skill.length > 0) {
            for (int i = 0; i < artisan_skill.length; i++) {
                if (artisan_skill[i] != null) {
                    body.addEncoded("artisan_skill[]", artisan_skill[i]);
                }
                LoggerOrder.d(TAG, "artisan_skill=" + artisan_skill[i]);
            }
        } else {
            body.addEncoded("artisan_skill[]", "");
        }

        if (artisan_service_commitment != null && artisan_service_commitment.length > 0) {
            for (int i = 0; i < artisan_service_commitment.length; i++) {
                if (artisan_service_commitment[i] != null) {
                    body.addEncoded("artisan_service_commitment[]", artisan_service_commitment[i]);
                }
                LoggerOrder.d(TAG, "artisan_service_commitment=" + artisan_service_commitment[i]);
            }
        }
        formBody = body.build();


        final Request request = new Request.Builder().url(url).post(formBody).build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "robBusiness onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jb = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jb.getString("status");
                        }
                        if (status.equals("fail")) { //状态fail
                            error_msg(responseStr, msg, mHandler);
                        } else if (status.equals("succeed")) {
                            SubmitServiceCategory mSubmitServiceCategory;

                            Gson gson = new Gson();
                            mSubmitServiceCategory = gson.fromJson(responseStr,
                                    SubmitServiceCategory.class);

                            // 654 tells the handler that obj is a SubmitServiceCategory.
                            msg.what = 654;
                            msg.obj = mSubmitServiceCategory;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * This is a GET request. The token travels as a "token" header rather than as a form field,
     * and publicParams is not applied.
     */
    public void requestCarTypeInfo(String url, final Handler mHandler, String token) {
        final Message msg = new Message();

        final Request request = new Request.Builder()
                .addHeader("token", token) //验证
                .url(url)
                .build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "robBusiness onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jb = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jb.getString("status");
                        }
                        if (status.equals("fail")) { //状态fail
                            error_msg(responseStr, msg, mHandler);
                        } else if (status.equals("succeed")) {
                            Car mCar;

                            Gson gson = new Gson();
                            mCar = gson.fromJson(responseStr, Car.class);

                            // 655 tells the handler that obj is a Car.
                            msg.what = 655;
                            msg.obj = mCar;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * params must be a JSON object string. It is parsed and re-serialized, then posted as
     * application/json. No token or publicParams are added here, so any token must already be
     * inside params.
     */
    public void uploadCarInfo(String url, final Handler mHandler, String params) {
        LoggerOrder.d(TAG, "uploadCarInfo json=" + params);
        final Message msg = new Message();
        RequestBody uploadCarInfoBody = null;
        JSONObject jb = null;
        try {
            jb = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadCarInfoBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jb.toString());
        final Request request = new Request.Builder()
                .url(url)
                .post(uploadCarInfoBody)
                .build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "uploadCarInfo responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "robBusiness onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jb = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jb.getString("status");
                        }
                        if (status.equals("fail")) { //状态fail
                            error_msg(responseStr, msg, mHandler);
                        } else if (status.equals("succeed")) {
                            SubmitServiceCategory mSubmitServiceCategory;

                            Gson gson = new Gson();
                            mSubmitServiceCategory = gson.fromJson(responseStr, SubmitServiceCategory.class);

                            // 656 reuses the SubmitServiceCategory bean for the upload result.
                            msg.what = 656;
                            msg.obj = mSubmitServiceCategory;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * This sends a multipart form with the image under the "file" part and the token as a plain
     * part. publicParams is not applied.
     */
    public void uploadUserAvatarNew(String urlparams, final Handler mHandler, String token, final String img_path) {
        LoggerOrder.d(TAG, "urlparams=" + urlparams);
        LoggerOrder.d(TAG, "token set=" + (token != null));
        final Message msg = new Message();
        // The part is labelled image/png whatever the file's real format or extension.
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        //"name":文件,图片
        MultipartBody.Builder mBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM); //FORM表单提交

        // The file name sent is the last segment of img_path. The file is read when the request
        // body is written on the call's thread, not at this point.
        File f = new File(img_path);
        mBuilder.addFormDataPart("file", f.getName(),
                RequestBody.create(MEDIA_TYPE_PNG, f));

        mBuilder.addFormDataPart("token", token);
        RequestBody requestBody = mBuilder.build();
        final Request request = new Request.Builder().url(urlparams).post(requestBody).build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only this method logs a transport failure. Even here, the handler is not
                // notified.
                LoggerOrder.d(TAG, "uploadUserAvatar onFailure=" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "uploadUserAvatar response.code=" + response.code());
                LoggerOrder.d(TAG, "uploadUserAvatar response.string=" + responseStr);
                // Both branches are empty, so these codes fall through to the isSuccessful check
                // and send nothing.
                if (response.code() == 401 || response.code() == 404) {

                } else if (response.code() == 500) {

                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jb = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jb.getString("status");
                        }
                        if (status.equals("fail")) { //状态fail
                            error_msg(responseStr, msg, mHandler);
                        } else if (status.equals("succeed")) {
                            UploadImage mUploadImage;

                            Gson gson = new Gson();
                            mUploadImage = gson.fromJson(responseStr, UploadImage.class);

                            // 657 tells the handler that obj is an UploadImage.
                            msg.what = 657;
                            msg.obj = mUploadImage;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * This posts publicParams plus the token as a form, the same way as requestServiceCategory.
     */
    public void requestStoreConfig(String url, final Handler mHandler, String token) {
        final Message msg = new Message();
        RequestBody formBody;

        FormBody.Builder body = new FormBody.Builder();
        publicParams(body);
        body.add("token", token);
        formBody = body.build();
        final Request request = new Request.Builder().url(url).post(formBody).build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jb = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jb.getString("status");
                        }
                        if (status.equals("fail")) { //状态fail
                            error_msg(responseStr, msg, mHandler);
                        } else if (status.equals("succeed")) {
                            StoreConfig mStoreConfig;

                            Gson gson = new Gson();
                            mStoreConfig = gson.fromJson(responseStr, StoreConfig.class);

                            // 658 tells the handler that obj is a StoreConfig.
                            msg.what = 658;
                            msg.obj = mStoreConfig;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The whole bean is serialized with Gson and posted as application/json, so its field names
     * become the JSON keys. No token or publicParams are added outside the bean.
     */
    public void uploadStoreInfo(String url, final Handler mHandler, UploadArtisanStorehouseInfo bjb) {
        final Message msg = new Message();
        Gson gson = new Gson();
        String json = gson.toJson(bjb);
        LoggerOrder.d(TAG, "上传仓储信息 json=" + json);
        RequestBody uploadCarInfoBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final Request request = new Request.Builder()
                .url(url)
                .post(uploadCarInfoBody)
                .build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jb = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jb.getString("status");
                        }
                        if (status.equals("fail")) { //状态fail
                            error_msg(responseStr, msg, mHandler);
                        } else if (status.equals("succeed")) {
                            SubmitServiceCategory mSubmitServiceCategory;

                            Gson gson = new Gson();
                            mSubmitServiceCategory = gson.fromJson(responseStr,
                                    SubmitServiceCategory.class);

                            // 659 reuses the SubmitServiceCategory bean for the store upload
                            // result.
                            msg.what = 659;
                            msg.obj = mSubmitServiceCategory;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * This posts publicParams plus the token as a form.
     */
    public void requestDepositData(String url, final Handler mHandler, String token) {
        final Message msg = new Message();
        RequestBody formBody;

        FormBody.Builder body = new FormBody.Builder();
        publicParams(body);
        body.add("token", token);
        formBody = body.build();
        final Request request = new Request.Builder().url(url).post(formBody).build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jb = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jb.getString("status");
                        }
                        if (status.equals("fail")) { //状态fail
                            error_msg(responseStr, msg, mHandler);
                        } else if (status.equals("succeed")) {
                            Deposit mDeposit;

                            Gson gson = new Gson();
                            mDeposit = gson.fromJson(responseStr,
                                    Deposit.class);

                            // 660 tells the handler that obj is a Deposit.
                            msg.what = 660;
                            msg.obj = mDeposit;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * pay_type and money are sent as strings exactly as given. No formatting or range check
     * happens here.
     */
    public void requestPayDeposit(String url, final Handler mHandler, String token, String pay_type, String money) {
        final Message msg = new Message();
        RequestBody formBody;

        FormBody.Builder body = new FormBody.Builder();
        publicParams(body);
        body.add("token", token);
        body.add("pay_type", pay_type);
        body.add("money", money);
        formBody = body.build();
        final Request request = new Request.Builder().url(url).post(formBody).build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jb = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jb.getString("status");
                        }
                        if (status.equals("fail")) { //状态fail
                            error_msg(responseStr, msg, mHandler);
                        } else if (status.equals("succeed")) {
                            AliPaySuccess mAliPaySuccess;

                            Gson gson = new Gson();
                            mAliPaySuccess = gson.fromJson(responseStr,
                                    AliPaySuccess.class);

                            // 661 tells the handler that obj is an AliPaySuccess.
                            msg.what = 661;
                            msg.obj = mAliPaySuccess;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * This posts publicParams plus the token as a form. No amount is sent.
     */
    public void requestWithDrawDeposit(String url, final Handler mHandler, String token) {
        final Message msg = new Message();
        RequestBody formBody;

        FormBody.Builder body = new FormBody.Builder();
        publicParams(body);
        body.add("token", token);
        formBody = body.build();
        final Request request = new Request.Builder().url(url).post(formBody).build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jb = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jb.getString("status");
                        }
                        if (status.equals("fail")) { //状态fail
                            error_msg(responseStr, msg, mHandler);
                        } else if (status.equals("succeed")) {
                            AlipayDefund mAlipayDefund;

                            Gson gson = new Gson();
                            mAlipayDefund = gson.fromJson(responseStr,
                                    AlipayDefund.class);

                            // 662 tells the handler that obj is an AlipayDefund.
                            msg.what = 662;
                            msg.obj = mAlipayDefund;

                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * name and account are posted as plain form fields next to the token.
     */
    public void bindAlipayAccount(String url, final Handler mHandler, String token, String name, String account) {
        final Message msg = new Message();
        RequestBody formBody;

        FormBody.Builder body = new FormBody.Builder();
        publicParams(body);
        body.add("token", token);
        body.add("name", name);
        body.add("account", account);
        formBody = body.build();
        final Request request = new Request.Builder().url(url).post(formBody).build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jb = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jb.getString("status");
                        }
                        if (status.equals("fail")) { //状态fail
                            error_msg(responseStr, msg, mHandler);
                        } else if (status.equals("succeed")) {

                            // No bean is parsed here. obj is the status string itself, which on
                            // this path is always "succeed".
                            msg.obj = status;

                            // 663 tells the handler that obj is a String, not a bean.
                            msg.what = 663;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
