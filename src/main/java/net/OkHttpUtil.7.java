package net;

import android.os.Handler;
import android.os.Message;
import bean.mine_wallet.BillDataByMonth;
import bean.mine_wallet.MonthBill;
import bean.mine_wallet.WalletDeal;
import bean.mine_wallet.WalletDetail;
import bean.order.order_count.OrderCount;
import bean.orders_center.order_time_shaft.TimeShaft;
import bean.praise.experience.Experience;
import bean.red_package.RedPackage;
import bean.share.ShareInfo;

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
    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getName();

    /******请求红包********/
    public void pullDownRed(String url, final Handler handler, String token,
                            String red_packet) {
        // One Message per call, captured by the callback and sent at most once, because each
        // branch below sends it once at most.
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("red_packet", red_packet);
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        // enqueue runs the callback on an OkHttp worker thread, not the caller's thread. The
        // Handler passes the Message to its own looper thread, so UI work belongs in that handler.
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            // A network or I/O failure sends no message, so the handler hears nothing back for
            // this request.
            @Override
            public void onFailure(Call arg0, IOException arg1) {
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string here and reused for
                // logging and parsing.
                final String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code="+response.code());
                LoggerOrder.d(TAG, "responseStr="+responseStr);

                // This only logs. These codes also fail isSuccessful(), so no message is sent for
                // them.
                if((response.code())==401||(response.code())==404||(response.code())==500){
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObj = new JSONObject(responseStr);
                        String status = "";
                        // status stays "" for any 2xx code other than 200 or 201, so neither
                        // branch matches and no message is sent.
                        if(response.code()==200||response.code()==201)
                            status = jsonObj.getString("status");
                        // Any status value other than "fail" or "succeed" is ignored without a
                        // message.
                        if(status.equals("fail")){
                            error_msg(responseStr, msg, handler);

                        }else if(status.equals("succeed")){
                            msg.what = 677;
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

    /******无门槛红包********/
    public void requestNoRedPackage(String url, final Handler handler, String token,
                            int page) {
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("page", page+"");
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                final String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code="+response.code());
                LoggerOrder.d(TAG, "Refund responseStr="+responseStr);

                if((response.code())==401||(response.code())==404||(response.code())==500){
                    LoggerOrder.d(TAG, "Refund onFail");
                }
                // Unlike the status-checked calls, this parses the whole body into RedPackage
                // without reading "status". A "fail" reply still reaches the handler as what 678.
                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();
                        RedPackage redPackage = gson.fromJson(responseStr, RedPackage.class);
                        msg.what = 678;
                        msg.obj = redPackage;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /******钱包信息********/
    public void requestWalletDetail(String url, final Handler handler, String token) {
        final Message msg = new Message();
        // No method is set on the builder, so OkHttp sends this request as a GET.
        Request request = new Request.Builder().addHeader("token",token).url(url).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                final String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code="+response.code());
                LoggerOrder.d(TAG, "responseStr="+responseStr);

                if((response.code())==401||(response.code())==404||(response.code())==500){
                    LoggerOrder.d(TAG, "robBusiness onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObj = new JSONObject(responseStr);
                        String status = "";
                        if(response.code()==200||response.code()==201)
                            status = jsonObj.getString("status");
                        if(status.equals("fail")){
                            error_msg(responseStr, msg, handler);

                        }else if(status.equals("succeed")){
                            // The whole response body, not only a data field, is mapped onto
                            // WalletDetail. The handler receives it as what 679.
                            Gson gson = new Gson();
                            WalletDetail walletDetail = gson.fromJson(responseStr, WalletDetail.class);
                            msg.what = 679;
                            msg.obj = walletDetail;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /******交易记录********/
    public void requestWalletDeal(String url, final Handler handler, String token, int page) {
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("page", page+"");
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                final String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code="+response.code());
                LoggerOrder.d(TAG, "Refund responseStr="+responseStr);

                if((response.code())==401||(response.code())==404||(response.code())==500){
                    LoggerOrder.d(TAG, "Refund onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();
                        WalletDeal walletDeal = gson.fromJson(responseStr, WalletDeal.class);
                        msg.what = 680;
                        msg.obj = walletDeal;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /******5个月账单********/
    public void requestFiveMonthBill(String url, final Handler handler, String token) {
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                final String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code="+response.code());
                LoggerOrder.d(TAG, "Refund responseStr="+responseStr);

                if((response.code())==401||(response.code())==404||(response.code())==500){
                    LoggerOrder.d(TAG, "Refund onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();
                        MonthBill walletDeal = gson.fromJson(responseStr, MonthBill.class);
                        msg.what = 681;
                        msg.obj = walletDeal;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /******按月查看账单********/
    public void requestBillDataByMonth(String url, final Handler handler, String token, int page, String year, String month) {
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("page", page+"");
        builder.add("year", year);
        builder.add("month", month);
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                final String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code="+response.code());
                LoggerOrder.d(TAG, "Refund responseStr="+responseStr);

                if((response.code())==401||(response.code())==404||(response.code())==500){
                    LoggerOrder.d(TAG, "Refund onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();
                        BillDataByMonth walletDeal = gson.fromJson(responseStr, BillDataByMonth.class);
                        msg.what = 682;
                        msg.obj = walletDeal;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**解除绑定支付宝**/
    public void unbindAlipay(String url, final Handler handler, String token, String name, String account){
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("name", name);
        builder.add("account", account);
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                final String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code="+response.code());
                LoggerOrder.d(TAG, "responseStr="+responseStr);

                if((response.code())==401||(response.code())==404||(response.code())==500){
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObj = new JSONObject(responseStr);
                        String status = "";
                        if(response.code()==200||response.code()==201)
                            status = jsonObj.getString("status");
                        if(status.equals("fail")){
                            error_msg(responseStr, msg, handler);

                        }else if(status.equals("succeed")){
                            msg.what = 683;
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

    /**优惠券分享内容**/
    public void couponShare(String url, final Handler handler, String token) {
        final Message msg = new Message();
        Request request = new Request.Builder().addHeader("token",token).url(url).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                final String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code="+response.code());
                LoggerOrder.d(TAG, "responseStr="+responseStr);

                if((response.code())==401||(response.code())==404||(response.code())==500){
                    LoggerOrder.d(TAG, "robBusiness onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObj = new JSONObject(responseStr);
                        String status = "";
                        if(response.code()==200||response.code()==201)
                            status = jsonObj.getString("status");
                        if(status.equals("fail")){
                            error_msg(responseStr, msg, handler);

                        }else if(status.equals("succeed")){
                            Gson gson = new Gson();
                            ShareInfo shareInfo = gson.fromJson(responseStr, ShareInfo.class);
                            msg.what = 684;
                            msg.obj = shareInfo;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**修改基本信息**/
    public void updateMasterInfo(String url, final Handler handler, String token, String avatar, String intro, String name){
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("name", name);
        builder.add("avatar", avatar);
        builder.add("intro", intro);
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                final String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code="+response.code());
                LoggerOrder.d(TAG, "responseStr="+responseStr);

                if((response.code())==401||(response.code())==404||(response.code())==500){
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObj = new JSONObject(responseStr);
                        String status = "";
                        if(response.code()==200||response.code()==201)
                            status = jsonObj.getString("status");
                        if(status.equals("fail")){
                            error_msg(responseStr, msg, handler);

                        }else if(status.equals("succeed")){
                            msg.what = 685;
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

    /**添加体验记录**/
    public void addExperience(String url, final Handler handler, String token, String desc, String[] image, String mobile){
        final Message msg = new Message();
        StringBuffer sBuffer = new StringBuffer();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("desc", desc);
        builder.add("mobile", mobile);
        // A null array leaves the buffer empty, so no image field is posted at all.
        if (image != null) {
            for (int i = 0; i < image.length; i++) {
                LoggerOrder.d(TAG, "image[i]="+image[i]);
                // Every entry gets a trailing comma, and the last one is cut off below. For
                // example, {"a.jpg","b.jpg"} gives "a.jpg,b.jpg,", and then "a.jpg,b.jpg" is
                // posted.
                sBuffer.append(image[i] + ",");
            }
        }
        // An empty array also leaves the buffer empty, so the image field is left out rather than
        // sent blank.
        if (sBuffer.toString().length() > 0) {
            LoggerOrder.d(TAG, "image Str="+ sBuffer.toString().substring(0, sBuffer.toString().length() - 1));
            // addEncoded sends the joined text as-is, without percent-encoding, so the entries
            // must already be form-safe. The commas go through literally.
            builder.addEncoded("image", sBuffer.toString().substring(0, sBuffer.toString().length() - 1));
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                final String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code="+response.code());
                LoggerOrder.d(TAG, "responseStr="+responseStr);

                if((response.code())==401||(response.code())==404||(response.code())==500){
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObj = new JSONObject(responseStr);
                        String status = "";
                        if(response.code()==200||response.code()==201)
                            status = jsonObj.getString("status");
                        if(status.equals("fail")){
                            error_msg(responseStr, msg, handler);

                        }else if(status.equals("succeed")){
                            msg.what = 686;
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

    /**体验记录列表**/
    public void experienceList(String url, final Handler handler, String token, int page){
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("page", page+"");
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                final String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code="+response.code());
                LoggerOrder.d(TAG, "responseStr="+responseStr);

                if((response.code())==401||(response.code())==404||(response.code())==500){
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObj = new JSONObject(responseStr);
                        String status = "";
                        if(response.code()==200||response.code()==201)
                            status = jsonObj.getString("status");
                        if(status.equals("fail")){
                            error_msg(responseStr, msg, handler);

                        }else if(status.equals("succeed")){
                            Gson gson = new Gson();
                            Experience experience = gson.fromJson(responseStr, Experience.class);
                            msg.what = 687;
                            msg.obj = experience;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**删除体验记录**/
    public void delExperience(String url, final Handler handler, String token, int id){
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("id", id+"");
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                final String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code="+response.code());
                LoggerOrder.d(TAG, "responseStr="+responseStr);

                if((response.code())==401||(response.code())==404||(response.code())==500){
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObj = new JSONObject(responseStr);
                        String status = "";
                        if(response.code()==200||response.code()==201)
                            status = jsonObj.getString("status");
                        if(status.equals("fail")){
                            error_msg(responseStr, msg, handler);

                        }else if(status.equals("succeed")){
                            Gson gson = new Gson();
                            msg.what = 688;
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

    /**订单数量**/
    public void ordersCount(String url, final Handler handler, String token){
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                final String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code="+response.code());
                LoggerOrder.d(TAG, "responseStr="+responseStr);

                if((response.code())==401||(response.code())==404||(response.code())==500){
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObj = new JSONObject(responseStr);
                        String status = "";
                        if(response.code()==200||response.code()==201)
                            status = jsonObj.getString("status");
                        if(status.equals("fail")){
                            error_msg(responseStr, msg, handler);

                        }else if(status.equals("succeed")){
                            Gson gson = new Gson();
                            OrderCount orderCount = gson.fromJson(responseStr, OrderCount.class);
                            msg.what = 689;
                            msg.obj = orderCount;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**订单时间轴**/
    public void ordersShaft(String url, final Handler handler, String token, String orders_sn){
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("orders_sn", orders_sn);
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                final String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code="+response.code());
                LoggerOrder.d(TAG, "responseStr="+responseStr);

                if((response.code())==401||(response.code())==404||(response.code())==500){
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObj = new JSONObject(responseStr);
                        String status = "";
                        if(response.code()==200||response.code()==201)
                            status = jsonObj.getString("status");
                        if(status.equals("fail")){
                            error_msg(responseStr, msg, handler);

                        }else if(status.equals("succeed")){
                            Gson gson = new Gson();
                            TimeShaft orderCount = gson.fromJson(responseStr, TimeShaft.class);
                            // The handler tells replies apart by what alone, so this value has to
                            // stay distinct from the other codes in this class.
                            msg.what = 693;
                            msg.obj = orderCount;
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
