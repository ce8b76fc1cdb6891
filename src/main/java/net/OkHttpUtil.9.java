package net;

import android.os.Handler;
import android.os.Message;
import bean.error_msg.ErrorMsg;
import bean.share_red.ShareRed;
import bean.team.Team;
import bean.team.TeamInviteCode;

import com.google.gson.Gson;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;

import util.LoggerOrder;

/**
 * 网络访问方式的工具类
 */
public class OkHttpUtil {

    /**
     * Log tag for every request in this class. It is the runtime class name.
     */
    private final String TAG = getClass().getName();

    /**
     * Sent as client_ver with every request through publicParams.
     */
    private String versionName = "3.0.1006";

    /**
     * 团队列表
     */
    public void requestTeamList(final String url, final Handler handler,
                                final String token, final int page) {
        // One Message per call, sent at most once, either the success result or the error from
        // error_msg. A Message must not be sent twice.
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        // The common fields go in first, so every request carries client_ver, platform and partner
        // ahead of its own fields.
        publicParams(builder);
        builder.add("token", token);
        // The page number is sent as its decimal string, for example 2 becomes "2".
        builder.add("page", page+"");

        Request request = new Request.Builder().url(url).post(builder.build())
                .build();
        // The callback runs on an OkHttp worker thread, not the caller's thread. Results reach the
        // UI only through the handler's message queue.
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string for both the logging
                // and the parsing below.
                String responseStr = response.body().string();

                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                // These codes are only logged. None of them counts as successful, so no message
                // reaches the handler for them.
                if (response.code() == 401 || response.code() == 404
                        || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestBusinessCircle onFail");
                }
                // Only 2xx responses are parsed. Any other response, and any network failure in
                // onFailure, ends without a message, so the caller's handler hears nothing.
                if (response.isSuccessful()) {
                    try {
                        // The status stays empty for 2xx codes other than 200 and 201. It then
                        // matches neither branch below, and no message is sent.
                        String status = "";
                        JSONObject object = new JSONObject(responseStr);
                        if (response.code() == 200
                                || response.code() == 201) {
                            // If the body has no "status" key, or is not a JSON object, this
                            // throws. The catch below then swallows it, and the handler gets no
                            // message.
                            status = object.getString("status");
                        }

                        // A "fail" status is routed to the shared error path with what = 299. Any
                        // status other than "fail" or "succeed" is ignored.
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            Gson gson = new Gson();
                            Team team = gson.fromJson(responseStr, Team.class);
                            // 709 tells the handler that obj is a parsed Team.
                            msg.what = 709;
                            msg.obj = team;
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
     * 团队-删除
     */
    public void delTeamList(final String url, final Handler handler,
                                final String token, final String id,final String employee_user_id) {
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("id", id);
        builder.add("employee_user_id", employee_user_id);

        Request request = new Request.Builder().url(url).post(builder.build())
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
                if (response.code() == 401 || response.code() == 404
                        || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestBusinessCircle onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        String status = "";
                        JSONObject object = new JSONObject(responseStr);
                        if (response.code() == 200
                                || response.code() == 201) {
                            status = object.getString("status");
                        }

                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            // 710 signals a successful delete. obj is only the status string
                            // "succeed", not any returned data.
                            msg.what = 710;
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

    /**
     * 获取邀请码
     */
    public void requestInviteCode(final String url, final Handler handler,final String token,
                              final String mobile) {
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("mobile", mobile);

        Request request = new Request.Builder().url(url).post(builder.build())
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
                if (response.code() == 401 || response.code() == 404
                        || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        String status = "";
                        JSONObject object = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            status = object.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            Gson gson = new Gson();
                            TeamInviteCode teamInviteCode = gson.fromJson(responseStr, TeamInviteCode.class);
                            // 711 tells the handler that obj is a TeamInviteCode parsed from the
                            // whole response.
                            msg.what = 711;
                            msg.obj = teamInviteCode;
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
     * 添加团队
     */
    public void addTeamList(final String url, final Handler handler,final String token,
                            final String employee_user_id, final String auth_code) {
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("employee_user_id", employee_user_id);
        builder.add("auth_code", auth_code);

        Request request = new Request.Builder().url(url).post(builder.build())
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
                if (response.code() == 401 || response.code() == 404
                        || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        String status = "";
                        JSONObject object = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            status = object.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            // 712 signals that adding to the team succeeded. obj is the status
                            // string.
                            msg.what = 712;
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


    /**
     * 申请退押金
     */
    public void backDepositMoney(String url, final Handler handler,String token,
                                  String pay_type,String password,String reason,String money) {
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("pay_type", pay_type);
        // The password is sent as a plain form field in the request body.
        builder.add("password", password);
        builder.add("reason", reason);
        builder.add("money", money);

        Request request = new Request.Builder().url(url).post(builder.build()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();

                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404
                        || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        String status = "";
                        JSONObject object = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            status = object.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            // 713 signals that the deposit refund request was accepted. obj is the
                            // status string.
                            msg.what = 713;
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

    /**
     * 不上传提货图片
     */
    public void noUpdatePickUpImage(String url, final Handler handler,String token,
                                 String orders_sn) {
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("orders_sn", orders_sn);

        Request request = new Request.Builder().url(url).post(builder.build()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();

                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404
                        || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        String status = "";
                        JSONObject object = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            status = object.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            // 714 signals success for the no-image pickup. obj is the status
                            // string.
                            msg.what = 714;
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

    /**
     * 修复提货图片
     */
    public void repairPickUpPic(String url, final Handler handler,String token,
                                 String orders_sn,String[] images) {
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("orders_sn", orders_sn);

        // A null or empty array sends the request without any images[] field.
        if(null != images && images.length > 0){
            for (int i=0; i<images.length; i++){
                LoggerOrder.d(TAG, "*******images="+images[i]);
                // Null entries are skipped, so the number of images[] values can be smaller than
                // images.length.
                if(null != images[i]){
                    // addEncoded does not percent-encode the value, so each entry must already be
                    // form-encoded. Each entry becomes a repeated "images[]" field, in array
                    // order.
                    builder.addEncoded("images[]", images[i]);
                }
            }
        }

        Request request = new Request.Builder().url(url).post(builder.build()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();

                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404
                        || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        String status = "";
                        JSONObject object = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            status = object.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            // 715 signals that the pickup images were repaired. obj is the status
                            // string.
                            msg.what = 715;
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

    /**
     * 分享返红包
     */
    public void shareBackToRed(String url, final Handler handler,String token) {
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);

        Request request = new Request.Builder().url(url).post(builder.build()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();

                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404
                        || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        String status = "";
                        JSONObject object = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            status = object.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            Gson gson = new Gson();
                            ShareRed shareRed = gson.fromJson(responseStr, ShareRed.class);
                            // 716 tells the handler that obj is a parsed ShareRed.
                            msg.what = 716;
                            msg.obj = shareRed;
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
     * 错误信息
     */
    private void error_msg(String responseStr, Message msg, Handler handler) {
        // This is called only after the status was "fail", so the body is known to be valid JSON.
        // The handler receives whatever ErrorMsg fields Gson could map.
        Gson gson = new Gson();
        ErrorMsg errorMsg = gson.fromJson(responseStr, ErrorMsg.class);
        // 299 is shared by every request in this class, so the handler cannot tell which call
        // failed from what alone.
        msg.what = 299;
        msg.obj = errorMsg;
        handler.sendMessage(msg);
    }



    /**
     * Adds the fields that every request in this class shares. platform and partner are both fixed
     * to "android".
     */
    private void publicParams(FormBody.Builder builder){
        builder.add("client_ver", versionName);
        builder.add("platform", "android");
        builder.add("partner", "android");
    }
}
