/*
 * Sends every backend request the app makes through one lazily created singleton and reports each
 * result to a Handler supplied by the caller. Each public method builds a form, multipart or JSON
 * body, or a GET carrying the token as a header, and enqueues it on the shared OkHttpClient. In
 * the callback the reply is parsed either by hand with org.json or with Gson into a bean. Form
 * posts first call publicParams to add version and platform fields. Where a method checks the
 * reply's status, "fail" goes through error_msg as what 299 and "succeed" gets the endpoint's own
 * code; results arrive later on the Handler's thread.
 */
package net;

import android.os.Handler;
import android.os.Message;
import bean.User;
import bean.banner.BannerData;
import bean.user_page_info.UserInfo;
import bean.user_page_info.UserInfoData;
import bean.user_page_info.UserInfoDataIsBusy;
import bean.user_page_info.UserInfoDataServiceTypeGroup;
import bean.user_page_info.UserInfoDataUser;
import bean.user_page_info.UserInfoDataUserCity;
import bean.user_page_info.UserInfoDataUserWallet;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;
import util.LoggerOrder;
import bean.banner.Banner;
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
import bean.login_out.LoginOut;
import bean.orders_center.OrdersCenterDetail;
import bean.price_record.PriceRecord;
import bean.rob_business.RobBusiness;
import bean.rob_business.rob_business_get_red_package.RobGetRedPackage;
import bean.wait_price.WaitPrice;
import bean.wait_price.submit_price.SubmitPrice;
import bean.wait_price.submit_wait_order_detail_feedback.SubmitWaitFeedBack;
import bean.wait_price.wait_price_detail.WaitPriceDetail;
import bean.begin_service.BeginService;
import bean.negotiate.Negotiate;
import bean.realname_approve.ApproveInformation;
import bean.realname_approve.SubmitRealNameApprove;
import bean.refund_detail.RefundDetail;
import bean.service_area.BusinessAreaVerification;
import bean.service_area.BusinessCircle;
import bean.service_area.DeliveryArea;
import bean.work_status.UserWorkStatus;
import bean.alipay_result.AliPaySuccess;
import bean.alipay_result.alipay_refund.AlipayDefund;
import bean.realname_approve.car_type.Car;
import bean.realname_approve.deposit.Deposit;
import bean.realname_approve.service_category.ServiceCategory;
import bean.realname_approve.store_manage.StoreConfig;
import bean.realname_approve.submit_service_category.SubmitServiceCategory;
import bean.request_data_by_json.UploadArtisanStorehouseInfo;
import bean.upload_img.UploadImage;
import org.json.JSONException;
import bean.check_update.CheckVersion;
import bean.complaint.Complaint;
import bean.complaint.complaint_detail.ComplaintDetail;
import bean.manage_analyze.ManageAnalyze;
import bean.push.BindPush;
import bean.red_package.RedPackage;
import bean.mine_wallet.BillDataByMonth;
import bean.mine_wallet.MonthBill;
import bean.mine_wallet.WalletDeal;
import bean.mine_wallet.WalletDetail;
import bean.order.order_count.OrderCount;
import bean.orders_center.order_time_shaft.TimeShaft;
import bean.praise.experience.Experience;
import bean.share.ShareInfo;
import bean.msg.unread.UnRead;
import bean.orders_center.invite_master.InviteMaster;
import bean.publish_window.PublishWindow;
import bean.publish_window.PublishWindowNotify;
import bean.publish_window.PublishWindowNotifyData;
import bean.realname_approve.city.SelectCity;
import bean.task.MyTask;
import bean.error_msg.ErrorMsg;
import bean.share_red.ShareRed;
import bean.team.Team;
import bean.team.TeamInviteCode;

/**
 * Hands out one shared instance through getInstance, because the constructor is private. That
 * instance owns the OkHttpClient and two lists that requestBanner and requestUserInformation
 * replace on each reply, so this state lives as long as the process does.
 */
public class OkHttpUtil {

    /**
     * Taken from getClass at construction, so it holds the fully qualified class name and tags
     * every LoggerOrder line written here.
     */
    private final String TAG = getClass().getName();

    /**
     * Stays null until the first getOkHttpClient call builds it. Request methods go through that
     * getter rather than reading this field, so they share one client, its connection pool and its
     * timeouts.
     */
    private OkHttpClient okHttpClient = null;//okHttp

    /**
     * Swapped for a new ArrayList each time requestBanner parses a data array, and that new list
     * is handed to the Banner it sends. Because the field is replaced rather than cleared, a
     * Banner already delivered keeps its own list when a later reply arrives.
     */
    private List<BannerData> bannerDataList = new ArrayList<>();
    /**
     * Replaced with a new list in requestUserInformation whenever the reply has a data object,
     * then stored into that reply's UserInfoData; an earlier UserInfoData keeps the list it was
     * given.
     */
    private List<String> getOrdersList = new ArrayList<>();
    /**
     * Sent as client_ver on form posts through publicParams. Changing it changes the app version
     * the server sees on those requests, but not on multipart uploads, JSON posts or GETs, which
     * skip publicParams.
     */
    private String versionName = "3.0.1006";
    //单例模式
    private static OkHttpUtil instance;

    /**
     * Private so that instances come only from getInstance.
     */
    private OkHttpUtil(){
    }

    /**
     * Synchronized on the class, so when two threads make the first call together only one creates
     * the instance and both get the same object; later calls just return it.
     */
    public static synchronized OkHttpUtil getInstance(){

        if(instance==null){
            instance = new OkHttpUtil();
        }
        return  instance;
    }

    /**
     * Builds the client lazily with a check, a lock on the class and a second check, so the build
     * cost is paid once and concurrent first callers end up with one client.
     */
    public OkHttpClient getOkHttpClient(){

        if(okHttpClient==null){

            // Taken only when the field looked null, so calls after the client exists need no
            // lock.
            synchronized (OkHttpUtil.class){

                // Checked again under the lock because another thread may have built the client
                // while this one was waiting to enter.
                if(okHttpClient==null){

                    // Connect, write and read each time out after 60 seconds, and a stalled
                    // request then ends in the call's onFailure with an IOException.
                    // addInterceptor registers an application interceptor, so it runs once per
                    // call, before any redirect or retry.
                    okHttpClient = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60,TimeUnit.SECONDS).readTimeout(60,TimeUnit.SECONDS).addInterceptor(new Interceptor() {
                        // With the system property server.url set (e.g. http://127.0.0.1:8090), every request goes
                        // to that scheme, host and port, keeping its path and query.
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // HttpUrl.parse returns null for text that is not an http or https
                            // URL, and the empty default is such text, so with the property unset
                            // the request goes out untouched. A plain http value without a port
                            // makes requests go to port 80, the scheme default.
                            HttpUrl server = HttpUrl.parse(System.getProperty("server.url", ""));
                            if (server != null) {
                                // Request and HttpUrl are immutable, so the url is rebuilt through
                                // newBuilder; headers, method and body carry over from the
                                // original request unchanged.
                                request = request.newBuilder().url(request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
                            }
                            // Hands the possibly rewritten request on down the chain and returns
                            // the response it gets back.
                            return chain.proceed(request);
                        }
                    }).build();
                }
            }
        }
        return  okHttpClient;
    }


    /**
     * Posts phone and type with the common fields. On a 200 or 201 JSON reply it sends what 601
     * with a User carrying status, token and the nested error message; keys that are missing or
     * null stay as empty strings.
     */
    public void requestVerificationCodeWithoutToken(String url,final Handler handler,String phone,String type){

        // One Message per call, captured by the callback. Android rejects sending a Message that
        // is already in use, so each path here sends it at most once.
        final Message msg = new Message();
        LoggerOrder.d(TAG," urlparams="+url);

        FormBody.Builder builders = new FormBody.Builder();
        // Called before the endpoint fields, so client_ver, platform and partner come first in the
        // encoded form.
        publicParams(builders);
        builders.add("phone",phone);
        builders.add("type",type);


        // FormBody sets the content type to application/x-www-form-urlencoded. url must be an
        // absolute http or https URL, or Request.Builder throws before anything is enqueued.
        Request request = new Request.Builder().url(url).post(builders.build()).build();
        Call call = getOkHttpClient().newCall(request);
        // enqueue returns at once. OkHttp runs the callback on its own dispatcher thread, which is
        // why results go back through the Handler instead of being used here.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                msg.what = 600;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body can be read only once, so it is kept in responseStr and reused for
                // logging and parsing; string() also closes the body.
                String responseStr = response.body().string();
                LoggerOrder.d(TAG," response.code="+response.code());
                LoggerOrder.d(TAG," responseStr="+responseStr);

                // isSuccessful is true for codes 200 to 299. Any other code falls through, and the
                // handler receives nothing from this method.
                if(response.isSuccessful()){
                    try
                    {
                        // A body that is not a JSON object makes this throw JSONException, which
                        // is caught at the end, so nothing is sent.
                        JSONObject jsonObject = new JSONObject(responseStr);

                        // Narrower than isSuccessful: a 204 or another 2xx code passes the check
                        // above but sends nothing.
                        if(response.code()==200||response.code()==201){

                            String status = "";
                            String error_status= "";
                            String token = "";

                            // isNull is true both for a missing key and for a JSON null, so either
                            // case leaves status as the empty string.
                            if (!jsonObject.isNull("status"))
                                status = jsonObject.getString("status");

                            if (!jsonObject.isNull("token"))
                                token = jsonObject.getString("token");

                            // error must be an object here. If it holds a string instead,
                            // getJSONObject throws and the whole reply is dropped in the catch.
                            if(!jsonObject.isNull("error")){

                                JSONObject errorObject = jsonObject.getJSONObject("error");

                                if (!errorObject.isNull("error_message"))
                                    error_status = errorObject.getString("error_message");
                            }

                            // User is filled only with what this endpoint returns; its other
                            // fields keep whatever defaults the bean has.
                            User user = new User();
                            user.setStatus(status);
                            user.setLogin_token(token);
                            user.setError_message(error_status);

                            // 601 is shared with requestVerificationCode, so the code alone does
                            // not tell the handler which of the two calls produced it.
                            msg.what = 601;
                            msg.obj  = user;
                            handler.sendMessage(msg);

                        }
                    }
                    catch (Exception e){
                        // Any parse failure ends here with a stack trace and no message, so a
                        // caller waiting on 601 gets no callback for it.
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * This variant also sends a token field and leaves the login token of the returned User unset.
     * It reports with the same code 601 as requestVerificationCodeWithoutToken.
     */
    public void requestVerificationCode(String url,final Handler handler,String token,String phone,String type){

        // Same Message lifecycle as the variant without a token: created here, then filled and
        // sent once from the callback.
        final Message msg = new Message();

        FormBody.Builder builders = new FormBody.Builder();
        publicParams(builders);
        builders.add("phone",phone);
        builders.add("type",type);
        // The token goes last in the form, after the common fields, phone and type, because fields
        // are encoded in add order.
        builders.add("token",token);


        Request request = new Request.Builder().url(url).post(builders.build()).build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                msg.what = 600;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String responseStr = response.body().string();
                LoggerOrder.d(TAG,"requestVerificationCode response.code="+response.code());
                LoggerOrder.d(TAG,"requestVerificationCode responseStr="+responseStr);

                if(response.isSuccessful()){
                    try
                    {
                        JSONObject jsonObject = new JSONObject(responseStr);

                        // A successful code other than 200 or 201 skips the parse and sends
                        // nothing.
                        if(response.code()==200||response.code()==201){

                            String status = "";
                            String error_status= "";

                            if (!jsonObject.isNull("status"))
                                status = jsonObject.getString("status");

                            // Only the error_message string inside error is read; other keys in
                            // that object are ignored.
                            if(!jsonObject.isNull("error")){

                                JSONObject errorObject = jsonObject.getJSONObject("error");

                                if (!errorObject.isNull("error_message"))
                                    error_status = errorObject.getString("error_message");
                            }

                            // No token is read from this reply, so the User's login token is left
                            // at its default.
                            User user = new User();
                            user.setStatus(status);
                            user.setError_message(error_status);

                            msg.what = 601;
                            msg.obj  = user;
                            handler.sendMessage(msg);

                        }
                    }
                    catch (Exception e){
                        // A reply that fails to parse is printed and dropped, so no 601 reaches
                        // the handler for it.
                        e.printStackTrace();
                    }
                }
            }
        });
    }



    /**
     * Posts phone, auth_code, password and the caller's uuid under the token field. It then sends
     * what 602 with a User carrying status, token, session_expire and any nested error message.
     */
    public void registerUser(String url, final Handler handler, String uuid, String phone, String code, String password){

        final Message msg = new Message();

        FormBody.Builder builders = new FormBody.Builder();
        publicParams(builders);
        builders.add("phone", phone);
        builders.add("auth_code", code);
        builders.add("password", password);
        builders.add("token", uuid);

        // Adds a platform header of android on top of the platform form field from publicParams;
        // this request is the only one in the class that sets that header.
        Request request = new Request.Builder().addHeader("platform","android").url(url).post(builders.build()).build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                msg.what = 600;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Read once and reused for both the log lines and the JSON parse.
                String responseStr = response.body().string();
                LoggerOrder.d(TAG,"registerUser response.code="+response.code());
                LoggerOrder.d(TAG,"registerUser response.string="+responseStr);

                if(response.isSuccessful()){
                    try
                    {
                        JSONObject jsonObject = new JSONObject(responseStr);

                        if(response.code()==200||response.code()==201){

                            String status = "";
                            String error_message = "";
                            String token = "";
                            String session_expire = "";

                            if (!jsonObject.isNull("status"))
                                status = jsonObject.getString("status");

                            if (!jsonObject.isNull("token"))
                                token = jsonObject.getString("token");

                            // Read as a string here, whereas loginUser reads session_expire with
                            // getInt and stores it through a separate setter on User.
                            if (!jsonObject.isNull("session_expire"))
                                session_expire = jsonObject.getString("session_expire");

                            if(!jsonObject.isNull("error")){

                                JSONObject errorObject = jsonObject.getJSONObject("error");

                                if (!errorObject.isNull("error_message"))
                                    error_message = errorObject.getString("error_message");
                            }

                            User user = new User();
                            user.setError_message(error_message);
                            user.setStatus(status);
                            user.setLogin_token(token);
                            user.setSession_expire(session_expire);

                            // 602 is sent whatever status says, so the handler has to check status
                            // and error_message on the User itself.
                            msg.what = 602;
                            msg.obj  = user;
                            handler.sendMessage(msg);
                        }
                    }
                    catch (Exception e){
                        // Parse failures are printed only; no 602 reaches the handler for them.
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Posts account, password and remember_me, then sends what 603 with a User holding status,
     * remember_token, token and the two expiry numbers.
     */
    public void loginUser(String url, final Handler handler, String phone, String pwd, String auto_login_enable)
    {

        final Message msg = new Message();
        FormBody.Builder requestBody = new FormBody.Builder();
        publicParams(requestBody);
        requestBody.add("account",phone);
        requestBody.add("password",pwd);
        requestBody.add("remember_me",auto_login_enable);

        // No extra header is added here, unlike registerUser; the platform value travels only in
        // the form.
        Request request = new Request.Builder().url(url).post(requestBody.build()).build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                LoggerOrder.d(TAG,"registerUser response.code="+response.code());

                if(response.isSuccessful()){
                    try
                    {
                               // The body is read inside the try, so an IOException while reading
                               // it is caught and printed here instead of propagating out of
                               // onResponse.
                               JSONObject jsonObject = new JSONObject(response.body().string());

                        if(response.code()==200||response.code()==201){

                            String status = "";
                            String remember_token = "";
                            int token_expiration_time = 0;
                            String token = "";
                            int session_expire = 0;

                            if (!jsonObject.isNull("status"))
                                status = jsonObject.getString("status");

                            if (!jsonObject.isNull("remember_token"))
                                remember_token = jsonObject.getString("remember_token");


                            // getInt turns a numeric string such as "3600" into 3600 and throws
                            // for anything that is not numeric. That exception aborts the whole
                            // reply, so 603 is not sent.
                            if (!jsonObject.isNull("token_expiration_time"))
                                token_expiration_time = jsonObject.getInt("token_expiration_time");

                            if (!jsonObject.isNull("token"))
                                token = jsonObject.getString("token");

                            // As with token_expiration_time, a missing or null value leaves 0
                            // rather than an empty string, since both are ints.
                            if (!jsonObject.isNull("session_expire"))
                                session_expire = jsonObject.getInt("session_expire");

                            User user = new User();
                            user.setStatus(status);
                            user.setRemember_token(remember_token);
                            user.setToken_expiration_time(token_expiration_time);
                            user.setLogin_token(token);
                            // session_expire goes to setLogin_session_expire here, not to the
                            // setSession_expire that registerUser uses.
                            user.setLogin_session_expire(session_expire);

                            LoggerOrder.d(TAG,"status="+status);
                            // Tokens are masked in the log: an empty value prints as empty and
                            // anything else prints as three asterisks.
                            LoggerOrder.d(TAG,"remember_token="+(remember_token.isEmpty() ? "" : "***"));
                            LoggerOrder.d(TAG,"token_expiration_time="+token_expiration_time);
                            LoggerOrder.d(TAG,"token="+(token.isEmpty() ? "" : "***"));
                            LoggerOrder.d(TAG,"session_expire="+session_expire);


                            // 603 is sent for any 200 or 201 JSON reply with no check of status,
                            // so a rejected login still arrives as 603 and the handler must read
                            // status.
                            msg.what = 603;
                            msg.obj  = user;
                            handler.sendMessage(msg);
                        }
                    }
                    catch (Exception e){
                        // Parse failures, including a non-numeric expiry, stop here with nothing
                        // sent.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Uploads the file at filePath as a multipart form together with the token. On succeed it
     * sends 605 with a User holding the medium image URL and image id; otherwise it sends 606 with
     * no object.
     */
    public void uploadUserAvatar(String uploadUserUrl, final Handler handler, String token, String filePath)
    {

        // Null or empty tokens are logged as they are; any other value is masked as three
        // asterisks.
        LoggerOrder.d(TAG,"token="+(token == null || token.isEmpty() ? token : "***"));
        final Message msg = new Message();

        // The part is labelled image/png whatever the file really holds, so the server sees only
        // this declared type.
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        File file = new File(filePath);
        // The file is not opened here; OkHttp reads it while writing the request, so a missing
        // file surfaces as an IOException in onFailure, which only logs.
        builder.addFormDataPart("file",file.getName(),RequestBody.create(MEDIA_TYPE_PNG,file));
        builder.addFormDataPart("token",token);

        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder().url(uploadUserUrl).post(requestBody).build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            LoggerOrder.d(TAG,"uploadUserAvatar onFailure="+e.getMessage());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {

            String responseStr = response.body().string();
            LoggerOrder.d(TAG,"uploadUserAvatar response.code="+response.code());
            LoggerOrder.d(TAG,"uploadUserAvatar response.string="+responseStr);

            if(response.isSuccessful()){
                try
                {
                    // Parsed before the code check, so a non-JSON body throws here even for a 2xx
                    // code other than 200 or 201.
                    JSONObject jsonObject = new JSONObject(responseStr);

                    if(response.code()==200||response.code()==201){

                        String status = "";
                        String middleSizeAvatarUrl = "";
                        String id = "";

                        // data is examined only when status is present, so a reply with data but
                        // no status yields an empty URL and id and ends as 606.
                        if (!jsonObject.isNull("status"))
                        {
                            status = jsonObject.getString("status");

                            if (!jsonObject.isNull("data"))
                            {
                                JSONObject dataObject = jsonObject.getJSONObject("data");

                                if (!dataObject.isNull("medium_url")) {
                                    middleSizeAvatarUrl = dataObject.getString("medium_url");
                                }

                                if (!dataObject.isNull("id")){
                                    id = dataObject.getString("id");
                                }
                            }
                        }

                        // Only the exact string succeed leads to 605; fail, an empty status or any
                        // other text leads to 606. Example: {"status":"fail"} gives 606 with obj
                        // left null.
                        if(status!=null&&!status.equals("")&&status.equals("succeed")){

                            User user = new User();
                            user.setUserAvatar(middleSizeAvatarUrl);
                            user.setImageID(id);
                            msg.what = 605;
                            msg.obj  = user;
                            handler.sendMessage(msg);
                        }
                        else{
                            // 606 carries no object, so the handler must not cast msg.obj for this
                            // code.
                            msg.what = 606;
                            handler.sendMessage(msg);
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    });
}

//    获取用户信息
    public void requestUserInformation(String url,final Handler handler,String token){

        // Posts only the token with the common fields. The reply is parsed by hand into a User
        // wrapping a UserInfo and, when data is present, a full UserInfoData tree; the result is
        // sent as what 607.
        final Message msg = new Message();
        FormBody.Builder builders = new FormBody.Builder();
        publicParams(builders);
        builders.add("token",token);

        Request request = new Request.Builder().url(url).post(builders.build()).build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                LoggerOrder.d(TAG,"requestUserInformation fail");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String responseStr = response.body().string();
                LoggerOrder.d(TAG,"requestUserInformation response.code="+response.code());
                LoggerOrder.d(TAG,"requestUserInformation response.string="+responseStr);

                if(response.isSuccessful()){
                    try
                    {
                        // A 2xx body that is not a JSON object throws here, and the handler
                        // receives nothing.
                        JSONObject jsonObject = new JSONObject(responseStr);

                        if(response.code()==200||response.code()==201){

                            // Created before the data check so that both branches below send the
                            // same kind of object.
                            User user = new User();

                            UserInfo userInfo = new UserInfo();

                            String status = "";
                            if(!jsonObject.isNull("status"))
                            {
                                status = jsonObject.getString("status");
                            }

                            String remember_token = "";
                            if(!jsonObject.isNull("remember_token"))
                                remember_token = jsonObject.getString("remember_token");

                            String session_expire = "";
                            // Read as strings here, unlike loginUser, which reads session_expire
                            // and token_expiration_time as ints.
                            if(!jsonObject.isNull("session_expire"))
                                session_expire = jsonObject.getString("session_expire");


                            String token_expiration_time = "";
                            if(!jsonObject.isNull("token_expiration_time"))
                                token_expiration_time = jsonObject.getString("token_expiration_time");


                            String token = "";
                            if(!jsonObject.isNull("token"))
                                token = jsonObject.getString("token");

                            // These five fields come from the top level of the reply, outside
                            // data, so they are read even when data is missing.
                            userInfo.setStatus(status);
                            userInfo.setRemember_token(remember_token);
                            userInfo.setToken_expiration_time(token_expiration_time);
                            userInfo.setToken(token);
                            userInfo.setSession_expire(session_expire);



                            UserInfoData userInfoData = new UserInfoData();

                            String notify_type               = "";
                            String id                        = "";
                            String user_id                   = "";
                            String total_score               = "";
                            String quality_score             = "";
                            String attitude_score            = "";
                            String speed_score               = "";
                            String waybill_number            = "";
                            String good_appraise_rate        = "";
                            String certification             = "";
                            String auth_real_info            = "";
                            String auth_base_info            = "";
                            String auth_real_info_reason     = "";
                            String auth_base_info_reason     = "";
                            String auth_service_category     = "";
                            String auth_service_area         = "";
                            String auth_service_category_reason = "";
                            String auth_service_area_reason  = "";
                            String intro                     = "";
                            // Null until the data branch builds them; outside that branch they are
                            // not attached to anything.
                            UserInfoDataUser userInfoDataUser = null;
                            UserInfoDataIsBusy userInfoDataIsBusy = null;
                            UserInfoDataServiceTypeGroup serviceTypeGroup = null;


                            if(!jsonObject.isNull("data"))
                            {
                                JSONObject dataObject = jsonObject.getJSONObject("data");

                                if(!dataObject.isNull("notify_type"))
                                    notify_type = dataObject.getString("notify_type");

                                if(!dataObject.isNull("id"))
                                    id = dataObject.getString("id");

                                if(!dataObject.isNull("user_id"))
                                    user_id = dataObject.getString("user_id");

                                if(!dataObject.isNull("total_score"))
                                    total_score = dataObject.getString("total_score");

                                if(!dataObject.isNull("quality_score"))
                                    quality_score = dataObject.getString("quality_score");

                                if(!dataObject.isNull("attitude_score"))
                                    attitude_score = dataObject.getString("attitude_score");

                                if(!dataObject.isNull("speed_score"))
                                    speed_score = dataObject.getString("speed_score");

                                if(!dataObject.isNull("waybill_number"))
                                    waybill_number = dataObject.getString("waybill_number");

                                if(!dataObject.isNull("good_appraise_rate"))
                                    good_appraise_rate = dataObject.getString("good_appraise_rate");

                                if(!dataObject.isNull("certification"))
                                    certification = dataObject.getString("certification");

                                if(!dataObject.isNull("auth_real_info"))
                                    auth_real_info = dataObject.getString("auth_real_info");

                                if(!dataObject.isNull("auth_base_info"))
                                    auth_base_info = dataObject.getString("auth_base_info");

                                if(!dataObject.isNull("auth_real_info_reason"))
                                    auth_real_info_reason = dataObject.getString("auth_real_info_reason");

                                if(!dataObject.isNull("auth_base_info_reason"))
                                    auth_base_info_reason = dataObject.getString("auth_base_info_reason");

                                if(!dataObject.isNull("auth_service_category"))
                                    auth_service_category = dataObject.getString("auth_service_category");

                                if(!dataObject.isNull("auth_service_area"))
                                    auth_service_area = dataObject.getString("auth_service_area");

                                if(!dataObject.isNull("auth_service_category_reason"))
                                    auth_service_category_reason = dataObject.getString("auth_service_category_reason");

                                if(!dataObject.isNull("auth_service_area_reason"))
                                    auth_service_area_reason = dataObject.getString("auth_service_area_reason");

                                if(!dataObject.isNull("intro"))
                                    intro = dataObject.getString("intro");


                                // get_orders is read as text and re-parsed as an array. getString
                                // throws when the key is missing, so a data object without
                                // get_orders drops the whole reply. Example: ["a","b"] gives a
                                // list of two strings.
                                JSONArray getOrdersArray = new JSONArray(dataObject.getString("get_orders"));

                                // A fresh list each time, so UserInfoData objects from earlier
                                // replies keep the list they were given.
                                getOrdersList = new ArrayList<>();
                                for(int i=0 ; i <getOrdersArray.length(); i++) {

                                    String s= getOrdersArray.getString(i);
                                    getOrdersList.add(s);
                                    LoggerOrder.d(TAG,"s="+s);
                                }


                                // Created even when is_busy is absent and attached further down in
                                // either case; its value is set only when the object carries a
                                // value key.
                                userInfoDataIsBusy = new UserInfoDataIsBusy();

                                if(!dataObject.isNull("is_busy"))
                                {
                                    // is_busy must be an object when present. A plain value there
                                    // makes getJSONObject throw, and the reply is dropped.
                                    JSONObject isbusyObject = dataObject.getJSONObject("is_busy");

                                    String value = "";
                                    if(!isbusyObject.isNull("value"))
                                        value = isbusyObject.getString("value");

                                    userInfoDataIsBusy.setValue(value);
                                }

                                // Created in either case, but attached to UserInfoData only when
                                // service_type_group is present, unlike is_busy.
                                serviceTypeGroup = new UserInfoDataServiceTypeGroup();
                                if(!dataObject.isNull("service_type_group"))
                                {
                                    JSONObject groupObject = dataObject.getJSONObject("service_type_group");

                                    String group_name = "";

                                    if(!groupObject.isNull("group_name"))
                                        group_name = groupObject.getString("group_name");

                                    serviceTypeGroup.setGroup_name(group_name);
                                    // Attached inside the if, so a reply without
                                    // service_type_group leaves the UserInfoData's group unset.
                                    userInfoData.setUserInfoDataServiceTypeGroup(serviceTypeGroup);
                                }



                                // Attached further down even when the reply has no user object, in
                                // which case its fields keep the bean's defaults.
                                userInfoDataUser = new UserInfoDataUser();
                                if(!dataObject.isNull("user"))
                                {
                                    // user must be an object when present; its avatar, name,
                                    // mobile and account default to empty strings.
                                    JSONObject userObject = dataObject.getJSONObject("user");

                                    String avatar = "";
                                    String name = "";
                                    String mobile = "";
                                    String account = "";


                                    if(!userObject.isNull("avatar"))
                                        avatar = userObject.getString("avatar");

                                    if(!userObject.isNull("name"))
                                        name = userObject.getString("name");

                                    if(!userObject.isNull("mobile"))
                                        mobile = userObject.getString("mobile");

                                    if(!userObject.isNull("account"))
                                        account = userObject.getString("account");

                                    userInfoDataUser.setAvatar(avatar);
                                    userInfoDataUser.setName(name);
                                    userInfoDataUser.setMobile(mobile);
                                    userInfoDataUser.setAccount(account);


                                    // The city bean is attached only when the city object has
                                    // merger_name; a city without it leaves the user's city unset.
                                    UserInfoDataUserCity userInfoDataUserCity = new UserInfoDataUserCity();
                                    if(!userObject.isNull("city"))
                                    {
                                        JSONObject cityObject = userObject.getJSONObject("city");

                                        String merger_name = "";

                                        if(!cityObject.isNull("merger_name"))
                                        {
                                            merger_name = cityObject.getString("merger_name");
                                            userInfoDataUserCity.setMerger_name(merger_name);

                                            userInfoDataUser.setUserInfoDataUserCity(userInfoDataUserCity);
                                        }
                                    }

                                    // Same rule as for city: the wallet is attached only when
                                    // assure is present.
                                    UserInfoDataUserWallet userInfoDataUserWallet = new UserInfoDataUserWallet();
                                    if(!userObject.isNull("wallet"))
                                    {
                                        JSONObject walletObject = userObject.getJSONObject("wallet");

                                        String assure = "";

                                        if(!walletObject.isNull("assure"))
                                        {
                                            assure = walletObject.getString("assure");
                                            userInfoDataUserWallet.setAssure(assure);

                                            userInfoDataUser.setUserInfoDataUserWallet(userInfoDataUserWallet);
                                        }
                                    }
                                }

                                // Each scalar is set whether or not its key was found, so absent
                                // values arrive as empty strings rather than nulls.
                                userInfoData.setIntro(intro);
                                userInfoData.setAuth_service_category_reason(auth_service_category_reason);
                                userInfoData.setAuth_service_area_reason(auth_service_area_reason);
                                userInfoData.setAuth_service_category(auth_service_category);
                                userInfoData.setAuth_service_area(auth_service_area);
                                userInfoData.setAuth_base_info_reason(auth_base_info_reason);
                                userInfoData.setAuth_real_info_reason(auth_real_info_reason);
                                userInfoData.setAuth_base_info(auth_base_info);
                                userInfoData.setAuth_real_info(auth_real_info);
                                userInfoData.setId(id);
                                userInfoData.setNotify_type(notify_type);
                                userInfoData.setUser_id(user_id);
                                userInfoData.setTotal_score(total_score);
                                userInfoData.setQuality_score(quality_score);
                                userInfoData.setAttitude_score(attitude_score);
                                userInfoData.setSpeed_score(speed_score);
                                userInfoData.setWaybill_number(waybill_number);
                                userInfoData.setGood_appraise_rate(good_appraise_rate);
                                userInfoData.setCertification(certification);
                                // The list stored here is the same object now held in the
                                // getOrdersList field.
                                userInfoData.setGetOrdersList(getOrdersList);


                                userInfoData.setUserInfoDataUser(userInfoDataUser);
                                userInfoData.setUserInfoDataIsBusy(userInfoDataIsBusy);

                                userInfo.setUserInfoData(userInfoData);
                                user.setUserInfo(userInfo);

                                // 607 goes out with no check of status, so a failed lookup still
                                // reaches the handler as 607.
                                msg.what = 607;
                                msg.obj  = user;
                                handler.sendMessage(msg);
                            }
                            else
                            {
                                // without "data" the bare user is sent
                                msg.what = 607;
                                msg.obj  = user;
                                handler.sendMessage(msg);
                            }
                        }
                    }
                    catch (Exception e){
                        // Parse failures, for example a data object without get_orders, are
                        // printed and no 607 is sent.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void requestWaitOfferCount(String urlparams, final Handler handler, String token) {
        // Posts the token and sends what 608 with a WaitOfferOrder holding status, data as text
        // and any notify block.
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
                        // Parsed before the code check; a non-JSON 2xx body ends in the catch.
                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            String status = "";
                            String data = "";

                            if (!jsonObject.isNull("status"))
                                status = jsonObject.getString("status");
                            // getString returns the text of whatever data holds, so a number 5 and
                            // a string "5" both become "5".
                            if (!jsonObject.isNull("data"))
                                data = jsonObject.getString("data");


                            WaitOfferOrder order = new WaitOfferOrder();
                            order.setStatus(status);
                            order.setData(data);
                            // parseNotify re-parses the raw text and returns null when there is no
                            // notify or it cannot be read, so the order's notify can be null.
                            order.setNotify(parseNotify(responseStr));


                            LoggerOrder.d(TAG, "status=" + status);
                            LoggerOrder.d(TAG, "data=" + data);

                            // 608 is sent for any 200 or 201 JSON reply; status is only copied
                            // into the bean, not checked.
                            msg.what = 608;
                            msg.obj = order;
                            handler.sendMessage(msg);

                        }


                    } catch (Exception e) {
                        // Exceptions are printed only; 608 is not sent for them.
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });

    }


    public void requestBanner(String urlparams, final Handler handler, String token) {
        // Posts the token and sends what 609 with a Banner whose list holds one BannerData per
        // element of data.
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
                        // A 2xx body that is not a JSON object throws here, and no Banner is sent.
                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {

                            Banner banner = new Banner();
                            if (!jsonObject.isNull("status")) {
                                jsonObject.getString("status");
                            }

                            if (!jsonObject.isNull("data")) {
                                // data is read as text and re-parsed as an array; if data is not
                                // an array this throws and no Banner is sent.
                                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                                bannerDataList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // An item that lacks a key gets an empty string for it, not
                                    // the value of the item before.
                                    String id = "";
                                    String title = "";
                                    String type = "";
                                    String image = "";
                                    String link = "";
                                    // Each element is taken as text and re-parsed; an element that
                                    // is not an object throws and drops the whole reply.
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

                                    bannerDataList.add(bannerData);

                                }
                                // The list is attached only when data exists; without data the
                                // Banner goes out with the bean's default list.
                                banner.setBannerDataList(bannerDataList);

                            }

                            // requestOrderData also produces 609, for status "3,6", so a handler
                            // shared by both must tell them apart by the obj type.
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
     * Posts token, a status filter and a page, maps the whole reply onto Order with Gson, and
     * picks the message code from the status string the caller passed.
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
                // These code checks only log. A 401, 404 or 500 is not successful, so the block
                // below is skipped and nothing is sent.
                if (response.code() == ConstantUtils.ERROR_CODE_401) {
                    LoggerOrder.d(TAG, "requestOrderData onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_404) {
                    LoggerOrder.d(TAG, "requestOrderData onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "requestOrderData onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        // A fresh Gson per reply; it keeps no state between calls.
                        Gson gson = new Gson();

                        // Gson ignores keys the bean lacks and leaves missing ones at their
                        // defaults; malformed JSON throws and is caught below.
                        Order order = gson.fromJson(responseStr, Order.class);
                        // status is final so the callback can read it; a null status sends
                        // nothing.
                        if (status != null) {
                            // Exact matches only: "3,6" gives 609, "4" gives 610, "5" gives 611,
                            // "-1" gives 612, "7" gives 690, "8" gives 691 and "9" gives 692. For
                            // any other value what stays at 0, and the message is still sent
                            // below.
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
                            // The Order is sent whatever status the reply itself reports; the
                            // handler reads that from the bean.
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
        // Posts token and page and sends what 613 with the OrderRefund that Gson maps from the
        // reply, with no status check; requestRefundManageData uses the same code and bean.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_404) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();

                        // Gson maps the reply directly, so a fail reply still arrives as 613
                        // carrying whatever fields match.
                        OrderRefund orderRefund = gson.fromJson(responseStr, OrderRefund.class);

                        msg.what = 613;

                        msg.obj = orderRefund;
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
        // Posts token and the page number and sends what 637 with the reply mapped onto Order,
        // whatever its status.
        final Message msg = new Message();
        FormBody.Builder bodyParams = new FormBody.Builder();
        publicParams(bodyParams);
        bodyParams.add("token", token);
        // The int is turned into text by concatenation, so page 2 is sent as "2".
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
                if (response.code() == ConstantUtils.ERROR_CODE_401) {
                    LoggerOrder.d(TAG, "requestOrderData onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_404) {
                    LoggerOrder.d(TAG, "requestOrderData onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "requestOrderData onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();

                        // Same bean as requestOrderData, but reported under 637 instead of a
                        // status-dependent code.
                        Order order = gson.fromJson(responseStr, Order.class);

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
        // Posts token, page and message_type, then sends the OrderMessage with 615 for type "1" or
        // 614 for type "2".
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
                if (response.code() == ConstantUtils.ERROR_CODE_401) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_404) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();

                        // Gson maps the whole reply without reading status first.
                        OrderMessage orderMessage = gson.fromJson(responseStr, OrderMessage.class);

                        // Two independent checks on the exact text; message_type is final so the
                        // callback can read it.
                        if (message_type.equals("1"))
                            msg.what = 615;
                        if (message_type.equals("2"))
                            msg.what = 614;

                        // For a message_type other than "1" or "2", what stays at 0 and the
                        // message is still sent.
                        msg.obj = orderMessage;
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
    public void uploadFeedBackImage(String urlparams, final Handler handler, String token, String filePath, final int type) {
        // Uploads a file with the token as multipart and, on succeed, sends the new image id as a
        // String with a code chosen by type.
        LoggerOrder.d(TAG, "urlparams=" + urlparams);
        final Message msg = new Message();

        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

        MultipartBody.Builder bodyParams = new MultipartBody.Builder().setType(MultipartBody.FORM);

        File file = new File(filePath);
        bodyParams.addFormDataPart("file",
                file.getName(),
                RequestBody.create(MEDIA_TYPE_PNG, file));
        // Multipart bodies skip publicParams, so this upload carries no client_ver, platform or
        // partner fields.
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
                LoggerOrder.d(TAG, "uploadFeedBackImage response.code=" + response.code());
                LoggerOrder.d(TAG, "uploadFeedBackImage response.string=" + responseStr);

                if (response.isSuccessful()) {
                    try {
                        // A 2xx body that is not a JSON object throws here; the upload result is
                        // then lost to the handler.
                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            String status = "";
                            String id = "";

                            // The id is read only when status is present, so a reply with data but
                            // no status sends nothing.
                            if (!jsonObject.isNull("status")) {
                                status = jsonObject.getString("status");
                                if (!jsonObject.isNull("data")) {
                                    JSONObject dataObj = jsonObject.getJSONObject("data");
                                    if (!dataObj.isNull("id"))
                                        id = dataObj.getString("id");
                                }
                            }


                            // Only the text succeed sends anything; other statuses and parse
                            // failures leave the handler without a message.
                            if (status != null && !status.equals(""))
                                if (status.equals("succeed")) {
                                    // type 1 gives 616, 2 gives 617 and 3 gives 618; uploadPic
                                    // uses the same three codes for number 1 to 3.
                                    if (type == 1)
                                        msg.what = 616;
                                    if (type == 2)
                                        msg.what = 617;
                                    if (type == 3)
                                        msg.what = 618;
                                    // The obj is the image id as text, or "" when data had no id;
                                    // it is not a bean.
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

                // Transport failures are only logged; the handler is not told.
                LoggerOrder.d(TAG, "uploadFeedBackImage onFailure=" + e.getMessage());

            }
        });

    }


    //提交反馈数据
    public void submitFeedBackData(String urlparams, final Handler handler, String token, String contact, String content, String[] img_arr) {
        // Posts token, contact, content and up to three image ids, then sends what 619 with the
        // FeedBack that Gson maps from the reply, with no status check.
        final Message msg = new Message();
        FormBody.Builder bodyParams = new FormBody.Builder();
        publicParams(bodyParams);
        bodyParams.add("token", token);
        bodyParams.add("contact", contact);
        bodyParams.add("content", content);

        // Only indices 0 to 2 are read, so an array of five sends three ids; a null array sends
        // none.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_404) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();

                        // Gson maps the reply directly, so a fail reply still arrives as 619.
                        FeedBack feedBack = gson.fromJson(responseStr, FeedBack.class);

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
        // Posts token and page and sends what 620 with the FeedBackHistory that Gson maps from the
        // reply.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_404) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();

                        // No status check; whatever Gson maps is sent.
                        FeedBackHistory feedBackHistory = gson.fromJson(responseStr, FeedBackHistory.class);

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
     * Posts token, page, is_reply and type, then sends a Praise with a code picked from the pair
     * of type and is_reply.
     */
    public void requestCommentByType(String urlparams, final Handler handler, String token, int page, final String type, final String is_reply) {


        final Message msg = new Message();
        FormBody.Builder bodyParams = new FormBody.Builder();
        publicParams(bodyParams);
        bodyParams.add("token", token);
        // page is an int here and is sent as its decimal text.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_404) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();

                        // Gson maps the reply before the code is chosen, so a mapping failure
                        // sends nothing.
                        Praise praise = gson.fromJson(responseStr, Praise.class);

                        // Pairs: ("","") gives 621, ("1","0") 622, ("2","0") 623, ("3","0") 624
                        // and ("","1") 625. The checks exclude one another, so at most one sets
                        // what; an unlisted pair such as ("1","1") leaves what at 0.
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
        // Posts token, orders_sn and describe, then sends what 626 with the ReplyForComment that
        // Gson maps from the reply.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_404) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();

                        // No status check; a fail reply arrives as 626 too.
                        ReplyForComment replyForComment = gson.fromJson(responseStr, ReplyForComment.class);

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
        // Posts token and page and sends what 627 with the DoneImage that Gson maps from the
        // reply.
        final Message msg = new Message();
        FormBody.Builder bodyParams = new FormBody.Builder();
        publicParams(bodyParams);
        bodyParams.add("token", token);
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
                if (response.code() == ConstantUtils.ERROR_CODE_401) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_404) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }
                if (response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "Refund onFail");

                }

                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();

                        // Mapped without reading status, so the handler gets 627 for any 2xx JSON
                        // reply Gson can map.
                        DoneImage doneImage = gson.fromJson(responseStr, DoneImage.class);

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


    //报价记录
    public void requestPriceRecordData(final String url, final Handler handler, final String token, final int page) {
        // Posts token and page and sends what 628 with the PriceRecord that Gson maps from the
        // reply, with no status check.
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("page", page + "");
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
                // Logs 401, 404 and 500 as failures; those codes are not successful, so nothing is
                // sent for them.
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "Refund onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        // Gson maps the reply directly with no status check, so a fail reply still
                        // arrives as 628 with whatever fields match.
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
        // Posts token and page plus four optional filter arrays, each as repeated keys, then sends
        // what 629 with the WaitPrice that Gson maps from the reply.
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("page", page + "");
        // A null or empty array leaves its key out of the form. Example: service_category
        // {"1","3"} adds two service_category[] fields, 1 and 3, in that order.
        if (service_category != null && service_category.length > 0) {
            for (int i = 0; i < service_category.length; i++) {
                LoggerOrder.d(TAG, "aaa=" + service_category[i]);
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "Refund onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        // No status check here; the list arrives as 629 whatever the reply
                        // reports.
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
        // Posts token and orders_sn and sends what 630 with the WaitPriceDetail that Gson maps
        // from the reply.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "Refund onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        // Gson maps directly; a mapping failure is printed and nothing is sent.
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
        // Posts the quote together with its expiry time. A succeed reply becomes 631 with
        // SubmitPrice; a fail reply goes to error_msg as 299.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "submitPrice onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        String status = "";
                        JSONObject jsonObject = new JSONObject(responseStr);
                        // status is read only for 200 or 201. getString throws when the key is
                        // missing, which ends in the catch with nothing sent.
                        if (response.code() == 200 || response.code() == 201) {
                            status = jsonObject.getString("status");
                        }
                        // Any status other than fail or succeed, including the empty string left
                        // for other 2xx codes, sends nothing.
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            // Gson maps the same text again; the JSONObject above only served to
                            // read status.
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
        // Same request as the overload above minus offer_expiry_time. Success is again 631, so the
        // handler cannot tell which overload answered.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // error_msg fills and sends this same Message, so nothing else may use
                            // msg on this path.
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            SubmitPrice submitPrice = new Gson().fromJson(responseStr, SubmitPrice.class);
                            // notify is filled from the raw reply through parseNotify; the
                            // overload with an expiry time leaves it unset.
                            submitPrice.setNotify(parseNotify(responseStr));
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
        // Posts token, orders_sn and one content[] field per entry of contents, then sends what
        // 632 with the SubmitWaitFeedBack that Gson maps from the reply.
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("orders_sn", orders_sn);
        // A null array sends no content[] field, and an empty one likewise adds nothing.
        if (contents != null) {
            for (int i = 0; i < contents.length; i++) {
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "Refund onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        // No status check; the reply arrives as 632 whatever it reports.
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
        // Posts only the token; succeed gives 633 with RobBusiness, and fail gives 299 through
        // error_msg.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Mapped only after status is known to be succeed.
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
        // Adds page to the robBusiness request and reports with the same 633 and bean.
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Same bean and code as robBusiness, so the handler receives both
                            // requests the same way.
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
        // Posts name, mobile and introduce with the token; succeed gives 634 with
        // RobGetRedPackage.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Mapped only on succeed; fail goes to error_msg above.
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
        // Searches with page and keywords; succeed gives 635 with the reply mapped onto Order, the
        // same bean requestOrderData uses.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Same Order bean as the order lists, under its own code 635.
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
        // Posts the token; succeed gives 636 with LoginOut, and fail gives 299.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Mapped only on succeed; other statuses send nothing.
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
        // Posts orders_sn; succeed gives 638 with OrdersCenterDetail.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Mapped only after status equals succeed.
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


    /**
     * 上传图片
     * 
     * @param baseUrl
     * @param handler
     * @param token
     */
    public void uploadPic(String baseUrl, final Handler handler, String token,
            String path, final int number) {
        // Uploads one image with the token; on succeed the image id text is sent with a code
        // picked from number.
        LoggerOrder.d(TAG, "urlparams=" + baseUrl);

        final Message msg = new Message();

        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(path);
        builder.addFormDataPart("file", file.getName(),
                RequestBody.create(MEDIA_TYPE_PNG, file));
        // No publicParams here, as with the other multipart uploads.
        builder.addFormDataPart("token", token);
        MultipartBody mBody = builder.build();
        Request request = new Request.Builder().url(baseUrl).post(mBody)
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerOrder.d(TAG,
                        "uploadFeedBackImage onFailure="
                                + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG,
                        "uploadFeedBackImage response.code=" + response.code());
                LoggerOrder.d(TAG, "uploadFeedBackImage response.string="
                        + responseStr);
                switch (response.code()) {
                case ConstantUtils.ERROR_CODE_401:
                    break;
                case ConstantUtils.ERROR_CODE_404:
                    break;
                case ConstantUtils.ERROR_CODE_500:
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        // A 2xx body that is not a JSON object throws here and nothing is sent.
                        JSONObject json = new JSONObject(responseStr);
                        JSONObject aData;
                        if (response.code() == 200 || response.code() == 201) {

                            String status = "";
                            String imageId = "";

                            if (!json.isNull("status")) {
                                status = json.getString("status");
                                if (!json.isNull("data")) {
                                    aData = json.getJSONObject("data");
                                    if (!aData.isNull("id")) {
                                        imageId = aData.getString("id");
                                    }
                                }

                            }
                            // Only the text succeed sends anything; other statuses leave the
                            // handler without a message.
                            if (status != null && !status.equals("")) {
                                if (status.equals("succeed")) {
                                    // number 1 to 6 map to 616, 617, 618, 639, 640 and 641; 1 to 3
                                    // share codes with uploadFeedBackImage's type.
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
                                    // obj is the id text, or "" when data had no id.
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
        // Posts orders_sn and one images[] field per non-null image id, then sends what 642 with
        // the status text itself.
        final Message msg = new Message();

        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("orders_sn", orders_sn);

        if (images != null && images.length > 0) {
            for (int i = 0; i < images.length; i++) {
                LoggerOrder.d(TAG, "*******images=" + images[i]);
                // Null entries are skipped but still logged above; for example {"a", null, "b"}
                // sends two images[] fields.
                if (images[i] != null) {
                    bodyBuilder.addEncoded("images[]", images[i]);
                }
            }
        }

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
                // Read once and reused for the log and the parse.
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "Refund response.code=" + response.code());
                LoggerOrder.d(TAG, "uploadDonePic responseStr=" + responseStr);
                switch (response.code()) {
                case ConstantUtils.ERROR_CODE_401:
                    LoggerOrder.d(TAG, "Refund onFail");
                    break;
                case ConstantUtils.ERROR_CODE_404:
                    LoggerOrder.d(TAG, "Refund onFail");
                    break;
                case ConstantUtils.ERROR_CODE_500:
                    LoggerOrder.d(TAG, "Refund onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        if (response.code() == 200 || response.code() == 201) {
                            // No fail or succeed branching here: whatever status holds, fail
                            // included, goes out as 642, so the handler has to inspect the string.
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
        // Posts orders_sn; succeed gives 643 with BeginService, and fail gives 299.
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
                case ConstantUtils.ERROR_CODE_401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_500:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        String status = "";
                        // status stays empty for successful codes other than 200 and 201, so
                        // neither branch below runs.
                        if (response.code() == 200 || response.code() == 201) {
                            status = json.getString("status");
                        }
                        if (status.equals("fail")) {
                            // The fail reply is handed to error_msg, which sends it as 299 with an
                            // ErrorMsg.
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            Gson gson = new Gson();
                            // Mapped only when status equals succeed.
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
        // Posts refund_sn; succeed gives 644 with RefundDetail.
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
                case ConstantUtils.ERROR_CODE_401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_500:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            // getString throws when status is missing, and the reply is then
                            // dropped in the catch.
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
        // Posts refund_sn and page; succeed gives 645 with Negotiate.
        final Message msg = new Message();

        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("refund_sn", refund_sn);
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
                case ConstantUtils.ERROR_CODE_401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_500:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            // Same status rule as the other checked calls: only fail and succeed
                            // lead to a message.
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
        // Posts is_busy; succeed gives 646 with UserWorkStatus.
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
                case ConstantUtils.ERROR_CODE_401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_500:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            // status is read only for 200 or 201, and a missing key throws into
                            // the catch.
                            status = json.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            Gson gson = new Gson();
                            UserWorkStatus workStatus = gson.fromJson(responseStr,
                                    UserWorkStatus.class);
                            msg.what = 646;
                            msg.obj = workStatus;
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
        // A GET: the token goes in a header and code is appended to baseUrl with no separator, so
        // baseUrl must end where code begins; for example …/circle/ plus 42 gives …/circle/42.
        // Succeed gives 647.
        final Message msg = new Message();
        // Request.Builder defaults to GET when no method is set, and a GET has no body, so
        // publicParams is not used.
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
                case ConstantUtils.ERROR_CODE_401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_500:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        // A 2xx body that is not a JSON object throws here and nothing is sent.
                        JSONObject json = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = json.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            Gson gson = new Gson();
                            BusinessCircle businessCircle = gson.fromJson(responseStr,
                                    BusinessCircle.class);
                            msg.what = 647;
                            msg.obj = businessCircle;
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
        // Same GET form as requestBusinessCircle; succeed gives 648 with DeliveryArea.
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
                // Read once and reused for the log and the parse.
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "response.code=" + response.code());
                LoggerOrder.d(TAG, "responseStr=" + responseStr);

                switch (response.code()) {
                case ConstantUtils.ERROR_CODE_401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_500:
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
                            DeliveryArea deliveryArea = gson.fromJson(responseStr,
                                    DeliveryArea.class);
                            msg.what = 648;
                            msg.obj = deliveryArea;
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
        // Posts service_city and repeated business_area[] and service_area[] fields, skipping
        // nulls; succeed gives 650 with BusinessAreaVerification.
        final Message msg = new Message();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        publicParams(bodyBuilder);
        bodyBuilder.add("token", token);
        bodyBuilder.add("service_city", service_city);

        // A null or empty array adds no field for that key.
        if (business_area != null && business_area.length > 0) {
            for (int i = 0; i < business_area.length; i++) {
                LoggerOrder.d(TAG, "*******business_area="
                        + business_area[i]);
                if (business_area[i] != null) {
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
                case ConstantUtils.ERROR_CODE_401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_500:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            // getString throws when status is missing; the check then sends
                            // nothing.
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
        LoggerOrder.d(
                TAG,
                "name=" + name + "\nidcard=" + idcard + "\nidcard_image="
                        + idcard_image + "\nidcard_back_image="
                        + idcard_back_image + "\nidcard_hand_image="
                        + idcard_hand_image + "\nentry_time=" + entry_time
                        + "\nprovince=" + province + "\ncity=" + city
                        + "\ncounty=" + county + "\naddress=" + address);
        // Posts name, the id card number, the three id card image fields, entry_time and the
        // address parts; succeed gives 651 with SubmitRealNameApprove.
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
                case ConstantUtils.ERROR_CODE_401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_500:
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
                        // Fail goes to error_msg as 299 so the handler can show the server's error
                        // text.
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
        // GET with the token header; succeed gives 652 with ApproveInformation.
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
                case ConstantUtils.ERROR_CODE_401:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_404:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                case ConstantUtils.ERROR_CODE_500:
                    LoggerOrder.d(TAG, "robBusiness onFail");
                    break;
                }

                if (response.isSuccessful()) {
                    try {
                        // A 2xx body that is not a JSON object ends in the catch with nothing
                        // sent.
                        JSONObject json = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            status = json.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            Gson gson = new Gson();
                            ApproveInformation approveInformation = gson.fromJson(
                                    responseStr, ApproveInformation.class);
                            msg.what = 652;
                            msg.obj = approveInformation;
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
     * Posts the token; succeed gives 653 with ServiceCategory, and fail gives 299.
     */
    public void requestServiceCategory(String url, final Handler mHandler, String token) {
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            ServiceCategory mServiceCategory;

                            Gson gson = new Gson();
                            // Mapped only on succeed.
                            mServiceCategory = gson.fromJson(responseStr, ServiceCategory.class);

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
     * Posts four arrays as repeated keys; succeed gives 654 with SubmitServiceCategory.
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
                    body.addEncoded("service_category[]", service_category[i]);
                }
                // Logged even for null entries, which were skipped from the form.
                LoggerOrder.d(TAG, "service_category=" + service_category[i]);
            }
        } else {
            // A null or empty service_category still sends one empty service_category[] field, so
            // the key is present in the form. artisan_skill is handled the same way; the other two
            // arrays are simply omitted.
            body.addEncoded("service_category[]", "");
        }

        if (artisan_service_type != null && artisan_service_type.length > 0) {
            for (int i = 0; i < artisan_service_type.length; i++) {
                // Null entries are skipped. artisan_service_type and artisan_service_commitment
                // send nothing when their array is null or empty.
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
            // As with service_category, an empty value keeps artisan_skill[] in the form.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "robBusiness onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jb = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            // status is read only for 200 or 201; other 2xx codes send nothing.
                            status = jb.getString("status");
                        }
                        if (status.equals("fail")) { //状态fail
                            error_msg(responseStr, msg, mHandler);
                        } else if (status.equals("succeed")) {
                            SubmitServiceCategory mSubmitServiceCategory;

                            Gson gson = new Gson();
                            mSubmitServiceCategory = gson.fromJson(responseStr,
                                    SubmitServiceCategory.class);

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
     * GET with the token header; succeed gives 655 with Car.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Mapped only when status equals succeed.
                            mCar = gson.fromJson(responseStr, Car.class);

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

    public void uploadCarInfo(String url, final Handler mHandler, String params) {
        // Posts params as a JSON body with no token header and no common fields, so the caller's
        // JSON is the whole request; succeed gives 656 with SubmitServiceCategory.
        LoggerOrder.d(TAG, "uploadCarInfo json=" + params);
        final Message msg = new Message();
        RequestBody uploadCarInfoBody = null;
        JSONObject jb = null;
        try {
            jb = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The text is parsed and serialized again, so whitespace in params is dropped; the charset
        // in the content type marks the bytes as UTF-8.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "robBusiness onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        // A separate JSONObject for the reply, shadowing the request-side one of
                        // the same name.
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
     * Uploads an image with the token as multipart; succeed gives 657 with UploadImage, and fail
     * gives 299.
     */
    public void uploadImage(String urlparams, final Handler mHandler, String token, final String img_path) {
        LoggerOrder.d(TAG, "urlparams=" + urlparams);
        // Logs only whether a token was given, not its value.
        LoggerOrder.d(TAG, "token set=" + (token != null));
        final Message msg = new Message();
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        //"name":文件,图片
        MultipartBody.Builder mBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM); //FORM表单提交

        File f = new File(img_path);
        // The file is read while the request is written, so a missing file ends in onFailure,
        // which only logs.
        mBuilder.addFormDataPart("file", f.getName(),
                RequestBody.create(MEDIA_TYPE_PNG, f));

        mBuilder.addFormDataPart("token", token);
        RequestBody requestBody = mBuilder.build();
        final Request request = new Request.Builder().url(urlparams).post(requestBody).build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerOrder.d(TAG, "uploadUserAvatar onFailure=" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String responseStr = response.body().string();
                LoggerOrder.d(TAG, "uploadUserAvatar response.code=" + response.code());
                LoggerOrder.d(TAG, "uploadUserAvatar response.string=" + responseStr);
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404) {

                } else if (response.code() == ConstantUtils.ERROR_CODE_500) {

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
                            // Mapped only on succeed; the image fields come from whatever
                            // UploadImage declares.
                            mUploadImage = gson.fromJson(responseStr, UploadImage.class);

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
     * Posts the token; succeed gives 658 with StoreConfig.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Mapped only on succeed.
                            mStoreConfig = gson.fromJson(responseStr, StoreConfig.class);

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
     * Serializes storehouseInfo with Gson as the JSON body, and Gson leaves out null fields by
     * default. Succeed gives 659 with SubmitServiceCategory, the same bean uploadCarInfo uses.
     */
    public void uploadStoreInfo(String url, final Handler mHandler, UploadArtisanStorehouseInfo storehouseInfo) {
        final Message msg = new Message();
        Gson gson = new Gson();
        String json = gson.toJson(storehouseInfo);
        LoggerOrder.d(TAG, "上传仓储信息 json=" + json);
        // The Gson text becomes the whole body; no token or common fields are added outside it.
        RequestBody storeInfoBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final Request request = new Request.Builder()
                .url(url)
                .post(storeInfoBody)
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Same bean as uploadCarInfo, but under its own code 659.
                            mSubmitServiceCategory = gson.fromJson(responseStr,
                                    SubmitServiceCategory.class);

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
     * Posts the token; succeed gives 660 with Deposit.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Mapped only on succeed.
                            mDeposit = gson.fromJson(responseStr,
                                    Deposit.class);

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
     * Posts pay_type and money; succeed gives 661 with AliPaySuccess.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Mapped only on succeed; fail goes out as 299.
                            mAliPaySuccess = gson.fromJson(responseStr,
                                    AliPaySuccess.class);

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
     * Posts the token; succeed gives 662 with AlipayDefund.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Mapped only on succeed.
                            mAlipayDefund = gson.fromJson(responseStr,
                                    AlipayDefund.class);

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
     * Posts name and account; succeed gives 663 with the status text as obj.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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

                            // In this branch status is always the text succeed, so obj adds
                            // nothing beyond the code.
                            msg.obj = status;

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

	/**
	 * 认证支付宝实名
	 * @param url
	 * @param handler
	 * @param token
	 * @param phone
	 * @param auth_code
	 */
	public void virifyAlipayCode(String url, final Handler handler, String token, String phone, String auth_code) {
		// Posts phone and auth_code; succeed gives 664 with the status text.
		final Message msg = new Message();
		FormBody.Builder formBuilder = new FormBody.Builder();
		publicParams(formBuilder);
		formBuilder.add("token", token);
		formBuilder.add("phone", phone);
		formBuilder.add("auth_code", auth_code);
		RequestBody requestBody = formBuilder.build();
		
		Request request = new Request.Builder().url(url).post(requestBody).build();
		getOkHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String responseStr = response.body().string();
				LoggerOrder.d(TAG, "response.code=" + response.code());
				LoggerOrder.d(TAG, "responseStr=" + responseStr);
				if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
					LoggerOrder.d(TAG, "requestStoreConfig onFail");
				}
				if (response.isSuccessful()) {
					try {
						String status = "";
						JSONObject json = new JSONObject(responseStr);
						if (response.code() == 200 || response.code() == 201) {
							status = json.getString("status");
						}
						if (status.equals("fail")) {
							error_msg(responseStr, msg, handler);
						} else if (status.equals("succeed")) {
							msg.what = 664;
							// obj is the text succeed here, since this branch is reached only by
							// that match.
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
	 * 设置双重支付密码
	 * @param url
	 * @param handler
	 * @param token
	 * @param pwd
	 */
	public void setDoublePayPwd(String url, final Handler handler, String token, String pwd) {
		// Posts the new pay password under password; succeed gives 665.
		final Message msg = new Message();
		FormBody.Builder formBuilder = new FormBody.Builder();
		publicParams(formBuilder);
		formBuilder.add("token", token);
		formBuilder.add("password", pwd);
		RequestBody requestBody = formBuilder.build();
		
		Request request = new Request.Builder().url(url).post(requestBody).build();
		getOkHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String responseStr = response.body().string();
				LoggerOrder.d(TAG, "response.code=" + response.code());
				LoggerOrder.d(TAG, "responseStr=" + responseStr);
				if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
					LoggerOrder.d(TAG, "requestStoreConfig onFail");
				}
				if (response.isSuccessful()) {
					try {
						String status = "";
						JSONObject json = new JSONObject(responseStr);
						if (response.code() == 200 || response.code() == 201) {
							status = json.getString("status");
						}
						if (status.equals("fail")) {
							// Fail goes to error_msg as 299.
							error_msg(responseStr, msg, handler);
						} else if (status.equals("succeed")) {
							msg.what = 665;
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
	 * 输入支付密码提取余额
	 * @param url
	 * @param handler
	 * @param token
	 * @param money
	 * @param type
	 * @param pay_pwd
	 */
	public void inputPwdGetMoney(String url, final Handler handler, String token, String money, String type, String pay_pwd) {
		// Posts money and type, and sends pay_pwd under the field name password; succeed gives
		// 666.
		final Message msg = new Message();
		FormBody.Builder formBuilder = new FormBody.Builder();
		publicParams(formBuilder);
		formBuilder.add("token", token);
		formBuilder.add("password", pay_pwd);
		formBuilder.add("money", money);
		formBuilder.add("type", type);
		RequestBody requestBody = formBuilder.build();
		
		Request request = new Request.Builder().url(url).post(requestBody).build();
		getOkHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String responseStr = response.body().string();
				LoggerOrder.d(TAG, "response.code=" + response.code());
				LoggerOrder.d(TAG, "responseStr=" + responseStr);
				if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
					LoggerOrder.d(TAG, "requestStoreConfig onFail");
				}
				if (response.isSuccessful()) {
					try {
						String status = "";
						JSONObject json = new JSONObject(responseStr);
						if (response.code() == 200 || response.code() == 201) {
							status = json.getString("status");
						}
						if (status.equals("fail")) {
							error_msg(responseStr, msg, handler);
						} else if (status.equals("succeed")) {
							// 666 carries only the status text.
							msg.what = 666;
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
	 * 修改登录密码
	 * 
	 * @param url
	 * @param handler
	 * @param token
	 * @param pwd
	 */
	public void modifyLoginPwd(String url, final Handler handler, String token, String pwd) {
		// Posts the new login password; succeed gives 668.
		final Message msg = new Message();
		FormBody.Builder formBuilder = new FormBody.Builder();
		publicParams(formBuilder);
		formBuilder.add("token", token);
		formBuilder.add("password", pwd);
		RequestBody requestBody = formBuilder.build();
		Request request = new Request.Builder()
			.url(url)
			.post(requestBody)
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
				if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
					LoggerOrder.d(TAG, "requestStoreConfig onFail");
				}
				if (response.isSuccessful()) {
					try {
						String status = "";
						JSONObject json = new JSONObject(responseStr);
						if (response.code() == 200 || response.code() == 201) {
							status = json.getString("status");
						}
						if (status.equals("fail")) {
							error_msg(responseStr, msg, handler);
						} else if (status.equals("succeed")) {
							msg.what = 668;
							// 668 carries only the status text.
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
	 * 修改绑定手机号
	 * @param url
	 * @param handler
	 * @param token
	 * @param phone
	 * @param auth_code
	 */
	public void changeNoticeMobile(String url, final Handler handler, String token, String phone, String auth_code) {
		// Posts phone and auth_code; succeed gives 669.
		final Message msg = new Message();
		FormBody.Builder formBuilder = new FormBody.Builder();
		publicParams(formBuilder);
		formBuilder.add("token", token);
		formBuilder.add("phone", phone);
		formBuilder.add("auth_code", auth_code);
		RequestBody requestBody = formBuilder.build();
		
		Request request = new Request.Builder().url(url).post(requestBody).build();
		getOkHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String responseStr = response.body().string();
				LoggerOrder.d(TAG, "response.code=" + response.code());
				LoggerOrder.d(TAG, "responseStr=" + responseStr);
				if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
					LoggerOrder.d(TAG, "requestStoreConfig onFail");
				}
				if (response.isSuccessful()) {
					try {
						String status = "";
						JSONObject json = new JSONObject(responseStr);
						if (response.code() == 200 || response.code() == 201) {
							status = json.getString("status");
						}
						if (status.equals("fail")) {
							error_msg(responseStr, msg, handler);
						} else if (status.equals("succeed")) {
							// 669 carries only the status text.
							msg.what = 669;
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
	 * 请求经营分析数据
	 * @param flag week、month 或 year
	 * @param handler
	 * @param token
	 */
	public void requestManageAnalyze(String flag, final Handler handler, String token) {
		// flag must be exactly week, month or year, case-sensitive, to pick one of three fixed
		// endpoints. Any other value leaves the url empty, and Request.Builder throws
		// IllegalArgumentException before anything is sent; a null flag throws at the first
		// equals.
		String urlparams = "";
		if (flag.equals("week")) {
			urlparams = "https://www.service.example/api/artisan/manage/week/version/1.0";
		} else if (flag.equals("month")) {
			urlparams = "https://www.service.example/api/artisan/manage/month/version/1.0";
		} else if (flag.equals("year")) {
			urlparams = "https://www.service.example/api/artisan/manage/year/version/1.0";
		}
		LoggerOrder.d(TAG, "urlparams=" + urlparams);
		final Message msg = new Message();
		FormBody.Builder formBuilder = new FormBody.Builder();
		publicParams(formBuilder);
        formBuilder.add("token", token);
		RequestBody postBody = formBuilder.build();
		Request request = new Request.Builder()
		        .url(urlparams)
		        .post(postBody)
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
				if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
					LoggerOrder.d(TAG, "requestStoreConfig onFail");
				}
				if (response.isSuccessful()) {
					try {
						String status = "";
						JSONObject json = new JSONObject(responseStr);
						if (response.code() == 200 || response.code() == 201) {
							status = json.getString("status");
						}
						if (status.equals("fail")) {
							error_msg(responseStr, msg, handler);
						} else if (status.equals("succeed")) {
							// Mapped only on succeed.
							ManageAnalyze mle = new Gson().fromJson(responseStr, ManageAnalyze.class);
							// 667 sits between inputPwdGetMoney's 666 and modifyLoginPwd's 668.
							msg.what = 667;
							msg.obj = mle;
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
	 * 上传个人简介
	 * @param url
	 * @param handler
	 * @param token
	 * @param desc
	 */
	public void uploadMeDesc(String url, final Handler handler, String token, String desc) {
		// Posts desc under the field name intro; succeed gives 670.
		final Message msg = new Message();
		FormBody.Builder formBuilder = new FormBody.Builder();
		publicParams(formBuilder);
		formBuilder.add("token", token);
		formBuilder.add("intro", desc);
		RequestBody requestBody = formBuilder.build();
		
		Request request = new Request.Builder().url(url).post(requestBody).build();
		getOkHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String responseStr = response.body().string();
				LoggerOrder.d(TAG, "response.code=" + response.code());
				LoggerOrder.d(TAG, "responseStr=" + responseStr);
				if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
					LoggerOrder.d(TAG, "requestStoreConfig onFail");
				}
				if (response.isSuccessful()) {
					try {
						String status = "";
						JSONObject json = new JSONObject(responseStr);
						if (response.code() == 200 || response.code() == 201) {
							status = json.getString("status");
						}
						if (status.equals("fail")) {
							error_msg(responseStr, msg, handler);
						} else if (status.equals("succeed")) {
							msg.what = 670;
							// 670 carries only the status text.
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
	 * 退款管理数据
	 * @param url
	 * @param handler
	 * @param token
	 * @param page
	 * @param refund_status
	 */
	public void requestRefundManageData(String url, final Handler handler, String token, String page, String refund_status) {
		// Posts page and an optional refund_status; the reply is sent as 613 with OrderRefund, the
		// same code requestOrderRefundData uses.
		LoggerOrder.d(TAG, "urlparams=" + url);
		LoggerOrder.d(TAG, "refund_status=" + refund_status);
		final Message msg = new Message();
		FormBody.Builder formBuilder = new FormBody.Builder();
		publicParams(formBuilder);
        formBuilder.add("token", token);
        formBuilder.add("page", page);
        // An empty refund_status leaves the field out of the form rather than sending it empty.
        if(!"".equals(refund_status)){
        	formBuilder.add("refund_status", refund_status);
        }
		RequestBody postBody = formBuilder.build();
		Request request = new Request.Builder().url(url).post(postBody).build();
		getOkHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String responseStr = response.body().string();
				LoggerOrder.d(TAG, "Refund response.code=" + response.code());
				LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
				if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
					LoggerOrder.d(TAG, "Refund onFail");
				}
				if (response.isSuccessful()) {
					try {
						// No status check; Gson maps whatever arrives.
						OrderRefund refund = new Gson().fromJson(responseStr, OrderRefund.class);
						msg.what = 613;
						msg.obj = refund;
						handler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	/**
	 * 订单投诉记录
	 * @param url
	 * @param handler
	 * @param token
	 * @param page
	 */
	public void requestComplaintRecord(String url, final Handler handler, String token, String page) {
		// Posts page and sends 671 with Complaint, with no status check.
		final Message msg = new Message();
		FormBody.Builder formBuilder = new FormBody.Builder();
		publicParams(formBuilder);
        formBuilder.add("token", token);
        formBuilder.add("page", page);
		RequestBody postBody = formBuilder.build();
		Request request = new Request.Builder().url(url).post(postBody).build();
		getOkHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String responseStr = response.body().string();
				LoggerOrder.d(TAG, "Refund response.code=" + response.code());
				LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
				if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
					LoggerOrder.d(TAG, "Refund onFail");
				}
				if (response.isSuccessful()) {
					try {
						// Gson maps the reply directly, so a fail reply still arrives as 671.
						Complaint complaint = new Gson().fromJson(responseStr, Complaint.class);
						msg.what = 671;
						msg.obj = complaint;
						handler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	/**
	 * 投诉记录详情
	 * @param url
	 * @param handler
	 * @param token
	 * @param order_id
	 */
	public void requestComplaintRecordDetail(String url, final Handler handler, String token, String order_id) {
		// Sends order_id under orders_sn, then sends 672 with ComplaintDetail.
		final Message msg = new Message();
		FormBody.Builder formBuilder = new FormBody.Builder();
		publicParams(formBuilder);
        formBuilder.add("token", token);
        formBuilder.add("orders_sn", order_id);
		RequestBody postBody = formBuilder.build();
		Request request = new Request.Builder().url(url).post(postBody).build();
		getOkHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String responseStr = response.body().string();
				LoggerOrder.d(TAG, "Refund response.code=" + response.code());
				LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
				if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
					LoggerOrder.d(TAG, "Refund onFail");
				}
				if (response.isSuccessful()) {
					try {
						// No status check; 672 is sent for any 2xx reply Gson can map.
						ComplaintDetail cmpla = new Gson().fromJson(responseStr, ComplaintDetail.class);
						msg.what = 672;
						msg.obj = cmpla;
						handler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	/**
	 * 检测更新
	 * @param url
	 * @param handler
	 * @param token
	 */
	public void checkVersion(String url, final Handler handler, String token) {
		// Posts the token with the common fields, so versionName reaches the server as client_ver;
		// sends 673 with CheckVersion.
		final Message msg = new Message();
		FormBody.Builder formBuilder = new FormBody.Builder();
		publicParams(formBuilder);
        formBuilder.add("token", token);
		RequestBody postBody = formBuilder.build();
		Request request = new Request.Builder().url(url).post(postBody).build();
		getOkHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String responseStr = response.body().string();
				LoggerOrder.d(TAG, "Refund response.code=" + response.code());
				LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
				if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
					LoggerOrder.d(TAG, "Refund onFail");
				}
				if (response.isSuccessful()) {
					try {
						// Gson maps directly; a reply that cannot be mapped is printed and
						// dropped.
						CheckVersion cv = new Gson().fromJson(responseStr, CheckVersion.class);
						msg.what = 673;
						msg.obj = cv;
						handler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	/**
	 * 绑定推送
	 * @param url
	 * @param handler
	 * @param token
	 * @param push_type
	 * @param register_id
	 */
	public void bindPush(String url, final Handler handler, String token, String push_type, String register_id) {
		// Posts push_type and register_id and sends 674 with BindPush, with no status check.
		final Message msg = new Message();
		FormBody.Builder formBuilder = new FormBody.Builder();
		publicParams(formBuilder);
        formBuilder.add("token", token);
        formBuilder.add("push_type", push_type);
        formBuilder.add("register_id", register_id);
		RequestBody postBody = formBuilder.build();
		Request request = new Request.Builder().url(url).post(postBody).build();
		getOkHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String responseStr = response.body().string();
				LoggerOrder.d(TAG, "Refund response.code=" + response.code());
				LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
				if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
					LoggerOrder.d(TAG, "Refund onFail");
				}
				if (response.isSuccessful()) {
					try {
						// Mapped without reading status.
						BindPush bp = new Gson().fromJson(responseStr, BindPush.class);
						msg.what = 674;
						msg.obj = bp;
						handler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * 设置推送消息的类型
	 * @param url
	 * @param handler
	 * @param token
	 * @param notify_type
	 */
	public void setPushMsgType(String url, final Handler handler, String token, String notify_type) {
		// Posts notify_type; succeed gives 675.
		final Message msg = new Message();
		FormBody.Builder formBuilder = new FormBody.Builder();
		publicParams(formBuilder);
        formBuilder.add("token", token);
        formBuilder.add("notify_type", notify_type);
		RequestBody postBody = formBuilder.build();
		Request request = new Request.Builder().url(url).post(postBody).build();
		getOkHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String responseStr = response.body().string();
				LoggerOrder.d(TAG, "response.code=" + response.code());
				LoggerOrder.d(TAG, "responseStr=" + responseStr);
				if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
					LoggerOrder.d(TAG, "requestStoreConfig onFail");
				}
				if (response.isSuccessful()) {
					try {
						String status = "";
						JSONObject json = new JSONObject(responseStr);
						if (response.code() == 200 || response.code() == 201) {
							status = json.getString("status");
						}
						if (status.equals("fail")) {
							// Fail goes to error_msg as 299.
							error_msg(responseStr, msg, handler);
						} else if (status.equals("succeed")) {
							msg.what = 675;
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
	 * 红包列表
	 * @param url
	 * @param handler
	 * @param token
	 * @param page
	 */
	public void requestRedPackage(String url, final Handler handler, String token, int page) {
		// Posts page and sends 676 with RedPackage.
		final Message msg = new Message();
		FormBody.Builder formBuilder = new FormBody.Builder();
		publicParams(formBuilder);
        formBuilder.add("token", token);
        formBuilder.add("page", "" + page);
		RequestBody postBody = formBuilder.build();
		Request request = new Request.Builder().url(url).post(postBody).build();
		getOkHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String responseStr = response.body().string();
				LoggerOrder.d(TAG, "Refund response.code=" + response.code());
				LoggerOrder.d(TAG, "Refund responseStr=" + responseStr);
				if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
					LoggerOrder.d(TAG, "Refund onFail");
				}
				if (response.isSuccessful()) {
					try {
						// No status check here.
						RedPackage rp = new Gson().fromJson(responseStr, RedPackage.class);
						msg.what = 676;
						msg.obj = rp;
						handler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}


    /******请求红包********/
    public void pullDownRed(String url, final Handler handler, String token,
                            String red_packet) {
        // Posts red_packet; succeed gives 677 with the status text.
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("red_packet", red_packet);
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

                if((response.code())==ConstantUtils.ERROR_CODE_401||(response.code())==ConstantUtils.ERROR_CODE_404||(response.code())==ConstantUtils.ERROR_CODE_500){
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObj = new JSONObject(responseStr);
                        String status = "";
                        if(response.code()==200||response.code()==201)
                            status = jsonObj.getString("status");
                        // Fail goes to error_msg; any status other than fail or succeed sends
                        // nothing.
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
        // Posts page and sends 678 with the same RedPackage bean that requestRedPackage uses under
        // 676.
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

                if((response.code())==ConstantUtils.ERROR_CODE_401||(response.code())==ConstantUtils.ERROR_CODE_404||(response.code())==ConstantUtils.ERROR_CODE_500){
                    LoggerOrder.d(TAG, "Refund onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();
                        // Mapped without reading status.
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
        // GET with the token header; succeed gives 679 with WalletDetail.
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

                if((response.code())==ConstantUtils.ERROR_CODE_401||(response.code())==ConstantUtils.ERROR_CODE_404||(response.code())==ConstantUtils.ERROR_CODE_500){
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
                            // Mapped only on succeed.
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
        // Posts page and sends 680 with WalletDeal.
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

                if((response.code())==ConstantUtils.ERROR_CODE_401||(response.code())==ConstantUtils.ERROR_CODE_404||(response.code())==ConstantUtils.ERROR_CODE_500){
                    LoggerOrder.d(TAG, "Refund onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();
                        // No status check here.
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
        // Posts the token and sends 681 with MonthBill.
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

                if((response.code())==ConstantUtils.ERROR_CODE_401||(response.code())==ConstantUtils.ERROR_CODE_404||(response.code())==ConstantUtils.ERROR_CODE_500){
                    LoggerOrder.d(TAG, "Refund onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();
                        // Mapped without reading status.
                        MonthBill monthBill = gson.fromJson(responseStr, MonthBill.class);
                        msg.what = 681;
                        msg.obj = monthBill;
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
        // Posts page, year and month as given and sends 682 with BillDataByMonth.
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

                if((response.code())==ConstantUtils.ERROR_CODE_401||(response.code())==ConstantUtils.ERROR_CODE_404||(response.code())==ConstantUtils.ERROR_CODE_500){
                    LoggerOrder.d(TAG, "Refund onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();
                        // No status check here.
                        BillDataByMonth billDataByMonth = gson.fromJson(responseStr, BillDataByMonth.class);
                        msg.what = 682;
                        msg.obj = billDataByMonth;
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
        // Posts name and account; succeed gives 683.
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

                if((response.code())==ConstantUtils.ERROR_CODE_401||(response.code())==ConstantUtils.ERROR_CODE_404||(response.code())==ConstantUtils.ERROR_CODE_500){
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObj = new JSONObject(responseStr);
                        String status = "";
                        if(response.code()==200||response.code()==201)
                            status = jsonObj.getString("status");
                        if(status.equals("fail")){
                            // Fail goes to error_msg as 299.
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
        // GET with the token header; succeed gives 684 with ShareInfo.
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

                if((response.code())==ConstantUtils.ERROR_CODE_401||(response.code())==ConstantUtils.ERROR_CODE_404||(response.code())==ConstantUtils.ERROR_CODE_500){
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
                            // Mapped only on succeed.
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
        // Posts name, avatar and intro; succeed gives 685.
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

                if((response.code())==ConstantUtils.ERROR_CODE_401||(response.code())==ConstantUtils.ERROR_CODE_404||(response.code())==ConstantUtils.ERROR_CODE_500){
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObj = new JSONObject(responseStr);
                        String status = "";
                        if(response.code()==200||response.code()==201)
                            status = jsonObj.getString("status");
                        if(status.equals("fail")){
                            // Fail goes to error_msg as 299.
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
        // Posts desc and mobile and joins the image ids into one comma-separated image field;
        // succeed gives 686.
        final Message msg = new Message();
        StringBuffer sBuffer = new StringBuffer();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("desc", desc);
        builder.add("mobile", mobile);
        if (image != null) {
            for (int i = 0; i < image.length; i++) {
                LoggerOrder.d(TAG, "image[i]="+image[i]);
                // Each id is followed by a comma, and the trailing one is cut below. Example:
                // {"a","b"} builds "a,b," and sends "a,b".
                sBuffer.append(image[i] + ",");
            }
        }
        // An empty buffer, which comes from a null or empty array, leaves the image field out.
        if (sBuffer.toString().length() > 0) {
            LoggerOrder.d(TAG, "image Str="+ sBuffer.toString().substring(0, sBuffer.toString().length() - 1));
            // addEncoded keeps %XX sequences already in the joined text instead of escaping them
            // again.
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

                if((response.code())==ConstantUtils.ERROR_CODE_401||(response.code())==ConstantUtils.ERROR_CODE_404||(response.code())==ConstantUtils.ERROR_CODE_500){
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
        // Posts page; succeed gives 687 with Experience.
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

                if((response.code())==ConstantUtils.ERROR_CODE_401||(response.code())==ConstantUtils.ERROR_CODE_404||(response.code())==ConstantUtils.ERROR_CODE_500){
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
                            // Mapped only on succeed.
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
        // Posts the int id as text; succeed gives 688.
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

                if((response.code())==ConstantUtils.ERROR_CODE_401||(response.code())==ConstantUtils.ERROR_CODE_404||(response.code())==ConstantUtils.ERROR_CODE_500){
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObj = new JSONObject(responseStr);
                        String status = "";
                        if(response.code()==200||response.code()==201)
                            status = jsonObj.getString("status");
                        if(status.equals("fail")){
                            // Fail goes to error_msg as 299.
                            error_msg(responseStr, msg, handler);

                        }else if(status.equals("succeed")){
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
        // Posts the token; succeed gives 689 with OrderCount.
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

                if((response.code())==ConstantUtils.ERROR_CODE_401||(response.code())==ConstantUtils.ERROR_CODE_404||(response.code())==ConstantUtils.ERROR_CODE_500){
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
                            // Mapped only on succeed.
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
        // Posts orders_sn; succeed gives 693 with TimeShaft.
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

                if((response.code())==ConstantUtils.ERROR_CODE_401||(response.code())==ConstantUtils.ERROR_CODE_404||(response.code())==ConstantUtils.ERROR_CODE_500){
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
                            // Mapped only on succeed.
                            TimeShaft timeShaft = gson.fromJson(responseStr, TimeShaft.class);
                            msg.what = 693;
                            msg.obj = timeShaft;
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
     * 获取邀请师傅列表，token 放在请求头中
     */
    public void requestInviteMasterList(String url, Handler handler, String token) {
        // GET with the token header; on succeed the reply becomes an InviteMaster whose notify is
        // filled from parseNotify, sent as 694. msg is not declared final but is never reassigned,
        // so the callback can capture it.
        Message msg = new Message();
        Request request = new Request.Builder()
                .addHeader("token", token)
                .url(url)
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "requestBusinessCircle onFail");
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
                            // Gson maps the bean first, then the notify block is parsed separately
                            // from the same text.
                            InviteMaster inviteMaster = new Gson().fromJson(responseStr, InviteMaster.class);
                            // notify may be null when the reply has none or its data object is
                            // missing.
                            PublishWindowNotify notify = parseNotify(responseStr);
                            inviteMaster.setNotify(notify);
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
        // Posts employee_user_id and orders_sn; succeed gives 695 with a PublishWindow carrying
        // its notify.
        Message msg = new Message();
        //创建 一个 formbody
        FormBody.Builder formBuilder = new FormBody.Builder();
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Mapped only on succeed, then given its notify.
                            PublishWindow publishWindow = new Gson().fromJson(responseStr, PublishWindow.class);
                            PublishWindowNotify notify = parseNotify(responseStr);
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
        // Posts agreed_time for the order; succeed gives 696 with PublishWindow and notify.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // notify is attached from parseNotify and may be null.
                            PublishWindow publishWindow = new Gson().fromJson(responseStr, PublishWindow.class);
                            PublishWindowNotify notify = parseNotify(responseStr);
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
        // Sends the coordinates as text under sign_in_longitude and sign_in_latitude; succeed
        // gives 697.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Mapped only on succeed; notify may be null.
                            PublishWindow publishWindow = new Gson().fromJson(responseStr, PublishWindow.class);
                            PublishWindowNotify notify = parseNotify(responseStr);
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
        // Posts images as one string field; succeed gives 698 with PublishWindow and notify.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Mapped only on succeed, then given its notify.
                            PublishWindow publishWindow = new Gson().fromJson(responseStr, PublishWindow.class);
                            PublishWindowNotify notify = parseNotify(responseStr);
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
        // Posts a code instead of images and reports with the same 698 and bean as
        // clientInspection.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            PublishWindowNotify notify = parseNotify(responseStr);
                            publishWindow.setNotify(notify);
                            // Same code as clientInspection, so the handler cannot tell the two
                            // apart from what alone.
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
        // Posts the token; succeed gives 699 with MyTask.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Mapped only on succeed.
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
        // Posts the token; succeed gives 700 with SelectCity.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Mapped only on succeed.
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
        // Posts the token; succeed gives 700 with UnRead, the same code requestCityList uses, so a
        // handler receiving both must check the obj type.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Mapped only on succeed.
                            UnRead unRead = new Gson().fromJson(responseStr, UnRead.class);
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


    private PublishWindowNotify parseNotify(String json) {
        // Returns null when the reply is not JSON or has no notify; otherwise it builds a notify
        // with type, alert and a data block.
        try {
            JSONObject jsonObject = new JSONObject(json);
            // isNull covers a missing key and a JSON null alike.
            if (!jsonObject.isNull("notify")) {
                PublishWindowNotify notify = new PublishWindowNotify();
                JSONObject notifyObject = jsonObject.getJSONObject("notify");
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
                if (type != null) {
                    PublishWindowNotifyData data = new PublishWindowNotifyData();
                    // notify must carry a data object. When it is missing, getJSONObject throws,
                    // the catch below runs, and the method returns null even though type and alert
                    // were read.
                    JSONObject notifyData = notifyObject.getJSONObject("data");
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
                    if (!notifyData.isNull("share_way")) {
                        // share_way is read as text and re-parsed as an array; without it the
                        // data's share list is left unset.
                        JSONArray array = new JSONArray(notifyData.getString("share_way"));
                        List<String> shareWay = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            shareWay.add(array.getString(i));
                        }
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
                // Returned only when every step succeeded; each JSONException path falls through
                // to the null below.
                return notify;
            }
        } catch (JSONException e) {
            // Only JSONException is caught; other runtime errors propagate to the calling
            // callback's own catch.
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 同意退款
     */
    public void agreeRefund(String url, Handler handler, String token,String refund_sn) {
        // Posts refund_sn; succeed gives 706.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
                    LoggerOrder.d(TAG, "requestStoreConfig onFail");
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String status = "";
                        if (response.code() == 200 || response.code() == 201) {
                            // status is read only for 200 or 201; other 2xx codes send nothing.
                            status = jsonObject.getString("status");
                        }
                        if (status.equals("fail")) {
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
                            msg.what = 706;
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
        // Posts refund_cause and refund_sn; succeed gives 707.
        Message msg = new Message();
        //创建 一个 formbody
        FormBody.Builder formBuilder = new FormBody.Builder();
        publicParams(formBuilder);
        formBuilder.add("token", token);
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404 || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Fail goes to error_msg as 299.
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




    /**
     * 团队列表
     */
    public void requestTeamList(final String url, final Handler handler,
                                final String token, final int page) {
        // Posts page; succeed gives 709 with Team.
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("page", page+"");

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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404
                        || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            Gson gson = new Gson();
                            // Mapped only on succeed.
                            Team team = gson.fromJson(responseStr, Team.class);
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
        // Posts id and employee_user_id; succeed gives 710.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404
                        || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Fail goes to error_msg as 299.
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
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
        // Posts mobile; succeed gives 711 with TeamInviteCode.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404
                        || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Mapped only on succeed.
                            TeamInviteCode teamInviteCode = gson.fromJson(responseStr, TeamInviteCode.class);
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
        // Posts employee_user_id and auth_code; succeed gives 712.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404
                        || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Fail goes to error_msg as 299.
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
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
        // Posts pay_type, password, reason and money; succeed gives 713.
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("pay_type", pay_type);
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404
                        || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Fail goes to error_msg as 299.
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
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
        // Posts orders_sn; succeed gives 714.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404
                        || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Fail goes to error_msg as 299.
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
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
        // Posts orders_sn and one images[] field per non-null id; succeed gives 715.
        final Message msg = new Message();
        FormBody.Builder builder = new FormBody.Builder();
        publicParams(builder);
        builder.add("token", token);
        builder.add("orders_sn", orders_sn);

        if(null != images && images.length > 0){
            for (int i=0; i<images.length; i++){
                LoggerOrder.d(TAG, "*******images="+images[i]);
                if(null != images[i]){
                    // Null entries are skipped, so {"a", null} sends a single images[] field.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404
                        || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Fail goes to error_msg as 299.
                            error_msg(responseStr, msg, handler);
                        } else if (status.equals("succeed")) {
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
        // Posts the token; succeed gives 716 with ShareRed.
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
                if (response.code() == ConstantUtils.ERROR_CODE_401 || response.code() == ConstantUtils.ERROR_CODE_404
                        || response.code() == ConstantUtils.ERROR_CODE_500) {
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
                            // Mapped only on succeed.
                            ShareRed shareRed = gson.fromJson(responseStr, ShareRed.class);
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
        // Maps the raw reply onto ErrorMsg and sends it as 299 using the caller's Message, which
        // must not be touched or sent again afterwards; a Gson failure here propagates to the
        // caller's catch.
        Gson gson = new Gson();
        ErrorMsg errorMsg = gson.fromJson(responseStr, ErrorMsg.class);
        // 299 is the code that error_msg uses for a fail reply whichever endpoint sent it, so the
        // handler sees one code for server-side errors.
        msg.what = 299;
        msg.obj = errorMsg;
        handler.sendMessage(msg);
    }



    /**
     * Adds client_ver, platform and partner to a form builder, and callers invoke it before adding
     * their own fields. Multipart uploads, JSON posts and GETs do not call it.
     */
    private void publicParams(FormBody.Builder builder){
        builder.add("client_ver", versionName);
        builder.add("platform", "android");
        builder.add("partner", "android");
    }
}
