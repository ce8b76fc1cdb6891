package net;

import android.os.Handler;
import android.os.Message;
import bean.msg.unread.UnRead;
import bean.orders_center.invite_master.InviteMaster;
import bean.publish_window.PublishWindow;
import bean.publish_window.PublishWindowNotify;
import bean.publish_window.PublishWindowNotifyData;
import bean.realname_approve.city.SelectCity;
import bean.task.MyTask;

import com.google.gson.Gson;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.LoggerOrder;

//okhttp网络请求工具类
public class OkHttpUtil {

    /**
     * Logging tag for every request in this class; it takes the runtime class name, so a subclass
     * logs under its own name.
     */
    private final String TAG = getClass().getName();

    /**
     * 获取邀请师傅列表，token 放在请求头中
     */
    public void requestInviteMasterList(String url, Handler handler, String token) {
        // Each call builds its own Message because a Message may be sent only once; it is sent at
        // most once, only on a "succeed" or "fail" reply.
        Message msg = new Message();
        Request request = new Request.Builder()
                .addHeader("token", token)
                .url(url)
                .build();
        Call call = getOkHttpClient().newCall(request);
        // enqueue runs the callbacks on an OkHttp worker thread, not the main thread, so results
        // reach the UI only through the handler.
        call.enqueue(new Callback() {
            // A network failure is dropped here, so the handler gets no message at all and callers
            // must not wait on one.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once; every later step uses this string and never
                // calls response.body() again.
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                // These codes are only logged; a 401, 404 or 500 is not successful, so the block
                // below is skipped and nothing reaches the handler.
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestBusinessCircle onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String status = "";
                        // status is read only for 200 and 201; any other 2xx keeps it as "", which
                        // matches neither branch below, so no message is sent.
                        if (response.code() == 200 || response.code() == 201) {
                            // getString throws JSONException when "status" is missing, and the
                            // catch below drops that reply without telling the handler.
                            status = jsonObject.getString("status");
                        }
                        // The server marks errors in the JSON body rather than by HTTP code;
                        // error_msg handles a "fail" body.
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                         } else if (status.equals("succeed")) {
                            InviteMaster inviteMaster = new Gson().fromJson(responseStr, InviteMaster.class);
                            // The notify field is parsed by hand and attached after Gson; it is
                            // null when the body has no notify or cannot be parsed.
                            PublishWindowNotify notify = getInterfaceTpye(responseStr);
                            inviteMaster.setNotify(notify);
                            // The handler tells results apart by what; 694 marks the invite master
                            // list.
                            msg.what = 694;
                            msg.obj = inviteMaster;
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
     * 派单给邀请师傅
     */
    public void inviteMasterSendOrders(String url, Handler handler, String token, String employee_user_id,String orders_sn) {
        Message msg = new Message();
        //创建 一个 formbody
        FormBody.Builder formBuilder = new FormBody.Builder();
        // publicParams must run before the method-specific fields are added so the shared fields
        // come first in the form body.
        publicParams(formBuilder);
        formBuilder.add("token", token);
        formBuilder.add("orders_sn", orders_sn);
        formBuilder.add("employee_user_id", employee_user_id);
        Request request = new Request.Builder()
                .url(url)
                .post(formBuilder.build())
                .build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            PublishWindow publishWindow = new Gson().fromJson(responseStr, PublishWindow.class);
                            PublishWindowNotify notify = getInterfaceTpye(responseStr);
                            publishWindow.setNotify(notify);
                            msg.what = 695;
                            msg.obj = publishWindow;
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
     * 客服确认时间
     */
    public void confirmSubscribe(String url, Handler handler, String token, String orders_sn, String agreed_time) {
        LoggerOrder.d(TAG, "confirmSubscribe orders_sn=" + orders_sn + "   agreed_time=" + agreed_time);
        Message msg = new Message();
        //创建 一个 formbody
        FormBody.Builder formBuilder = new FormBody.Builder();
        publicParams(formBuilder);
        formBuilder.add("token", token);
        formBuilder.add("orders_sn", orders_sn);
        formBuilder.add("agreed_time", agreed_time);
        Request request = new Request.Builder()
                .url(url)
                .post(formBuilder.build())
                .build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            PublishWindow publishWindow = new Gson().fromJson(responseStr, PublishWindow.class);
                            PublishWindowNotify notify = getInterfaceTpye(responseStr);
                            publishWindow.setNotify(notify);
                            msg.what = 696;
                            msg.obj = publishWindow;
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
     * 到访签到
     */
    public void visitSignIn(String url, Handler handler, String token, String orders_sn, String longitude, String latitude) {
        Message msg = new Message();
        //创建 一个 formbody
        FormBody.Builder formBuilder = new FormBody.Builder();
        publicParams(formBuilder);
        formBuilder.add("token", token);
        formBuilder.add("orders_sn", orders_sn);
        formBuilder.add("sign_in_longitude", longitude);
        formBuilder.add("sign_in_latitude", latitude);
        Request request = new Request.Builder()
                .url(url)
                .post(formBuilder.build())
                .build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            PublishWindow publishWindow = new Gson().fromJson(responseStr, PublishWindow.class);
                            PublishWindowNotify notify = getInterfaceTpye(responseStr);
                            publishWindow.setNotify(notify);
                            msg.what = 697;
                            msg.obj = publishWindow;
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
     * 客户检测
     */
    public void clientInspection(String url, Handler handler, String token, String orders_sn, String images) {
        Message msg = new Message();
        //创建 一个 formbody
        FormBody.Builder formBuilder = new FormBody.Builder();
        publicParams(formBuilder);
        formBuilder.add("token", token);
        formBuilder.add("orders_sn", orders_sn);
        formBuilder.add("images", images);
        Request request = new Request.Builder()
                .url(url)
                .post(formBuilder.build())
                .build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            PublishWindow publishWindow = new Gson().fromJson(responseStr, PublishWindow.class);
                            PublishWindowNotify notify = getInterfaceTpye(responseStr);
                            publishWindow.setNotify(notify);
                            msg.what = 698;
                            msg.obj = publishWindow;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //通过编号检测
    public void clientInspectionByCode(String url, Handler handler, String token, String orders_sn,String code) {
        Message msg = new Message();
        //创建 一个 formbody
        FormBody.Builder formBuilder = new FormBody.Builder();
        publicParams(formBuilder);
        formBuilder.add("token", token);
        formBuilder.add("orders_sn", orders_sn);
        formBuilder.add("code", code);
        Request request = new Request.Builder()
                .url(url)
                .post(formBuilder.build())
                .build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            PublishWindow publishWindow = new Gson().fromJson(responseStr, PublishWindow.class);
                            PublishWindowNotify notify = getInterfaceTpye(responseStr);
                            publishWindow.setNotify(notify);
                            // This is the same what value as clientInspection, so a handler cannot
                            // tell the two replies apart by what alone.
                            msg.what = 698;
                            msg.obj = publishWindow;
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
     * 我得任务
     */

    public void requestMyTask(String url, Handler handler, String token) {
        Message msg = new Message();
        //创建 一个 formbody
        FormBody.Builder formBuilder = new FormBody.Builder();
        publicParams(formBuilder);
        formBuilder.add("token", token);
        Request request = new Request.Builder()
                .url(url)
                .post(formBuilder.build())
                .build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            MyTask myTask = new Gson().fromJson(responseStr, MyTask.class);
                            msg.what = 699;
                            msg.obj = myTask;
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
     * 获取城市列表
     */
    public void requestCityList(String url, Handler handler, String token) {
        Message msg = new Message();
        //创建 一个 formbody
        FormBody.Builder formBuilder = new FormBody.Builder();
        publicParams(formBuilder);
        formBuilder.add("token", token);
        Request request = new Request.Builder()
                .url(url)
                .post(formBuilder.build())
                .build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            SelectCity selectCity = new Gson().fromJson(responseStr, SelectCity.class);
                            msg.what = 700;
                            msg.obj = selectCity;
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
     * 获取未读消息的数量
     */
    public void requestUnReadMsgCount(String url, Handler handler, String token) {
        Message msg = new Message();
        //创建 一个 formbody
        FormBody.Builder formBuilder = new FormBody.Builder();
        publicParams(formBuilder);
        formBuilder.add("token", token);
        Request request = new Request.Builder()
                .url(url)
                .post(formBuilder.build())
                .build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            UnRead unRead = new Gson().fromJson(responseStr, UnRead.class);
                            // This matches requestCityList's what, so a handler receiving both
                            // must check the type of msg.obj.
                            msg.what = 700;
                            msg.obj = unRead;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /*******************************解析接口返回的 notify 字段，解析失败或没有时返回 null***************************************************/


    private PublishWindowNotify getInterfaceTpye(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // returns null.
            if (!jsonObject.isNull("notify")) {
                PublishWindowNotify notify = new PublishWindowNotify();
                JSONObject notifyObject = jsonObject.getJSONObject("notify");
                // Missing or null type and alert fields become "" instead of null, so setters
                // never receive null from here.
                String type = "";
                String alert = "";
                if (!notifyObject.isNull("type")) {
                    type = notifyObject.getString("type");
                }
                if (!notifyObject.isNull("alert")) {
                    alert = notifyObject.getString("alert");
                }
                notify.setType(type);
                notify.setAlert(alert);
                // type starts as "" and is only replaced by getString, so this check is always
                // true and data is always parsed when notify exists.
                if (type != null) {
                    PublishWindowNotifyData data = new PublishWindowNotifyData();
                    // getJSONObject throws when "data" is missing or not an object; the catch then
                    // makes the whole method return null, discarding type and alert too.
                    JSONObject notifyData = notifyObject.getJSONObject("data");
                    // Each data field defaults to "" when absent or JSON null, so the bean holds
                    // empty strings rather than nulls for these.
                    String info_type = "";
                    String title = "";
                    String image = "";
                    String content = "";
                    String url = "";
                    String share_image = "";
                    String tips = "";
                    String money = "";
                    String red_packet = "";
                    if (!notifyData.isNull("type"))
                        info_type = notifyData.getString("type");
                    if (!notifyData.isNull("title"))
                        title = notifyData.getString("title");
                    if (!notifyData.isNull("image"))
                        image = notifyData.getString("image");
                    if (!notifyData.isNull("content"))
                        content = notifyData.getString("content");
                    if (!notifyData.isNull("url"))
                        url = notifyData.getString("url");
                    if (!notifyData.isNull("share_image"))
                        share_image = notifyData.getString("share_image");
                    if (!notifyData.isNull("tips"))
                        tips = notifyData.getString("tips");
                    if (!notifyData.isNull("money"))
                        money = notifyData.getString("money");
                    if (!notifyData.isNull("red_packet"))
                        red_packet = notifyData.getString("red_packet");
                    // share_way is read as a string and re-parsed, so it works both as a JSON
                    // array and as a string containing a JSON array.
                    if (!notifyData.isNull("share_way")) {
                        // Any non-array value here throws JSONException and the whole notify is
                        // dropped.
                        JSONArray array = new JSONArray(notifyData.getString("share_way"));
                        List<String> shareWay = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            shareWay.add(array.getString(i));
                        }
                        // When share_way is absent, setShare_way is never called, so that field
                        // keeps whatever default the bean has.
                        data.setShare_way(shareWay);
                    }
                    data.setType(info_type);
                    data.setTitle(title);
                    data.setImage(image);
                    data.setContent(content);
                    data.setUrl(url);
                    data.setShare_image(share_image);
                    data.setTips(tips);
                    data.setRed_packet(red_packet);
                    data.setMoney(money);
                    notify.setData(data);
                }
                return notify;
            }
        } catch (JSONException e) {
            // Only JSONException is caught here; other runtime exceptions propagate to the
            // caller's catch block.
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 同意退款
     */
    public void agreeRefund(String url, Handler handler, String token,String refund_sn) {
        Message msg = new Message();
        //创建 一个 formbody
        FormBody.Builder formBuilder = new FormBody.Builder();
        publicParams(formBuilder);
        formBuilder.add("token", token);
        formBuilder.add("refund_sn", refund_sn);
        Request request = new Request.Builder()
                .url(url)
                .post(formBuilder.build())
                .build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            msg.what = 706;
                            // obj is the status string itself, not a parsed bean, because this
                            // reply carries no data the caller uses.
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
     * 拒绝退款
     */
    public void refuseRefund(String url, Handler handler, String token,String refund_sn,String refund_cause) {
        Message msg = new Message();
        //创建 一个 formbody
        FormBody.Builder formBuilder = new FormBody.Builder();
        publicParams(formBuilder);
        formBuilder.add("token", token);
        // Form field order here differs from agreeRefund; the server reads fields by name, so
        // order only changes the body layout.
        formBuilder.add("refund_cause", refund_cause);
        formBuilder.add("refund_sn", refund_sn);
        Request request = new Request.Builder()
                .url(url)
                .post(formBuilder.build())
                .build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);
                if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            msg.what = 707;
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
}
