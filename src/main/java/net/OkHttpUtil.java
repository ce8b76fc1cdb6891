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
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import util.LoggerOrder;

public class OkHttpUtil {

    private final String TAG = getClass().getName();

    private OkHttpClient okHttpClient = null;//okHttp

    private List<BannerData> bannerDataList = new ArrayList<>();
    private List<String> getOrdersList = new ArrayList<>();
    private String versionName = "3.0.1006";
    //单例模式
    private static OkHttpUtil instance;

    private OkHttpUtil(){
    }

    /**
     * The method is synchronized, so only one OkHttpUtil is ever created, even when the first
     * calls race on different threads.
     */
    public static synchronized OkHttpUtil getInstance(){

        if(instance==null){
            instance = new OkHttpUtil();
        }
        return  instance;
    }

    /**
     * The client is built lazily under a class lock with a second null check. Concurrent first
     * callers then get one shared OkHttpClient, so all requests share one connection pool and the
     * 60-second connect, write and read timeouts.
     */
    public OkHttpClient getOkHttpClient(){

        if(okHttpClient==null){

            synchronized (OkHttpUtil.class){

                if(okHttpClient==null){

                    okHttpClient = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60,TimeUnit.SECONDS).readTimeout(60,TimeUnit.SECONDS).build();
                }
            }
        }
        return  okHttpClient;
    }


    public void requestVerificationCode1(String url,final Handler handler,String phone,String type){

        // Each request gets its own Message because a Message cannot be sent to a Handler twice.
        // It is final so the callback below can fill it in.
        final Message msg = new Message();
        LoggerOrder.d(TAG," urlparams="+url);

        FormBody.Builder builders = new FormBody.Builder();
        publicParams(builders);
        builders.add("phone",phone);
        builders.add("type",type);


        Request request = new Request.Builder().url(url).post(builders.build()).build();
        Call call = getOkHttpClient().newCall(request);
        // enqueue runs the callbacks on an OkHttp worker thread, not the UI thread. Results reach
        // the caller only through handler.sendMessage, which posts them to the Handler's own
        // thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                msg.what = 600;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is read once into a string before isSuccessful is checked. A response
                // body can be consumed only once, and it is logged as well as parsed.
                String responseStr = response.body().string();
                LoggerOrder.d(TAG," response.code="+response.code());
                LoggerOrder.d(TAG," responseStr="+responseStr);

                // Results are sent only for HTTP 200 or 201 with a body that parses as JSON. Any
                // other status, or a parse error caught below, ends the callback without a message
                // to the handler.
                if(response.isSuccessful()){
                    try
                    {
                        JSONObject jsonObject = new JSONObject(responseStr);

                        if(response.code()==200||response.code()==201){

                            String status = "";
                            String error_status= "";
                            String token = "";

                            // Every key is guarded with isNull, so a missing or JSON-null field
                            // leaves its default empty string in the User instead of throwing.
                            if (!jsonObject.isNull("status"))
                                status = jsonObject.getString("status");

                            if (!jsonObject.isNull("token"))
                                token = jsonObject.getString("token");

                            // The error message is nested as error.error_message. When "error" is
                            // absent, error_status stays empty, and callers still receive code
                            // 601.
                            if(!jsonObject.isNull("error")){

                                JSONObject errorObject = jsonObject.getJSONObject("error");

                                if (!errorObject.isNull("error_message"))
                                    error_status = errorObject.getString("error_message");
                            }

                            User user = new User();
                            user.setStatus(status);
                            user.setLogin_token(token);
                            user.setError_message(error_status);

                            // A 601 message is sent whenever the HTTP call succeeded, even if
                            // status or error_message shows a logical failure. The handler must
                            // inspect the User fields.
                            msg.what = 601;
                            msg.obj  = user;
                            handler.sendMessage(msg);

                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * This variant also sends a token field and leaves the login token of the returned User unset.
     * It reports with the same code 601 as requestVerificationCode1.
     */
    public void requestVerificationCode(String url,final Handler handler,String token,String phone,String type){

        final Message msg = new Message();

        FormBody.Builder builders = new FormBody.Builder();
        publicParams(builders);
        builders.add("phone",phone);
        builders.add("type",type);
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

                        if(response.code()==200||response.code()==201){

                            String status = "";
                            String error_status= "";

                            if (!jsonObject.isNull("status"))
                                status = jsonObject.getString("status");

                            if(!jsonObject.isNull("error")){

                                JSONObject errorObject = jsonObject.getJSONObject("error");

                                if (!errorObject.isNull("error_message"))
                                    error_status = errorObject.getString("error_message");
                            }

                            User user = new User();
                            user.setStatus(status);
                            user.setError_message(error_status);

                            msg.what = 601;
                            msg.obj  = user;
                            handler.sendMessage(msg);

                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }



    /**
     * The uuid argument is posted under the form key "token". This request also carries a
     * "platform: android" header that the other requests do not set.
     */
    public void registerUser(String url, final Handler handler, String uuid, String phone, String code, String password){

        final Message msg = new Message();

        FormBody.Builder builders = new FormBody.Builder();
        publicParams(builders);
        builders.add("phone", phone);
        builders.add("auth_code", code);
        builders.add("password", password);
        builders.add("token", uuid);

        Request request = new Request.Builder().addHeader("platform","android").url(url).post(builders.build()).build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                msg.what = 600;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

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

                            // Registration replies use code 602. session_expire is kept as a
                            // string here, while loginUser reads the same key as an int.
                            msg.what = 602;
                            msg.obj  = user;
                            handler.sendMessage(msg);
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * The auto_login_enable argument is sent as "remember_me". The reply carries remember_token
     * and token_expiration_time alongside the session token.
     */
    public void loginUser(String url, final Handler handler, String phone, String pwd, String auto_login_enable)
    {

        final Message msg = new Message();
        FormBody.Builder requestBody = new FormBody.Builder();
        publicParams(requestBody);
        requestBody.add("account",phone);
        requestBody.add("password",pwd);
        requestBody.add("remember_me",auto_login_enable);

        Request request = new Request.Builder().url(url).post(requestBody.build()).build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {

            // A network failure produces no message, so the handler hears nothing for that
            // attempt.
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
                               // it is caught here instead of leaving onResponse.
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


                            // token_expiration_time and session_expire are read with getInt. A
                            // value that cannot be coerced to an int throws, and then no 603
                            // message is sent.
                            if (!jsonObject.isNull("token_expiration_time"))
                                token_expiration_time = jsonObject.getInt("token_expiration_time");

                            if (!jsonObject.isNull("token"))
                                token = jsonObject.getString("token");

                            if (!jsonObject.isNull("session_expire"))
                                session_expire = jsonObject.getInt("session_expire");

                            User user = new User();
                            user.setStatus(status);
                            user.setRemember_token(remember_token);
                            user.setToken_expiration_time(token_expiration_time);
                            user.setLogin_token(token);
                            user.setLogin_session_expire(session_expire);

                            LoggerOrder.d(TAG,"status="+status);
                            // Tokens are logged only as "***" when present and as an empty string
                            // when absent, so their values never reach the log.
                            LoggerOrder.d(TAG,"remember_token="+(remember_token.isEmpty() ? "" : "***"));
                            LoggerOrder.d(TAG,"token_expiration_time="+token_expiration_time);
                            LoggerOrder.d(TAG,"token="+(token.isEmpty() ? "" : "***"));
                            LoggerOrder.d(TAG,"session_expire="+session_expire);


                            msg.what = 603;
                            msg.obj  = user;
                            handler.sendMessage(msg);
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void uploadUserAvatar(String uploadUserUrl, final Handler handler, String token, String filePath)
    {

        // Only an empty or null token is logged as it is; any other value is masked as "***".
        LoggerOrder.d(TAG,"token="+(token == null || token.isEmpty() ? token : "***"));
        final Message msg = new Message();

        // The avatar file is always labelled image/png, whatever its actual format or extension.
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        File file = new File(filePath);
        // The part is named "file" and carries the file's own name. RequestBody.create streams
        // from disk when the request is written, so the file must still exist when the call runs.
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
                    JSONObject jsonObject = new JSONObject(responseStr);

                    if(response.code()==200||response.code()==201){

                        String status = "";
                        String middleSizeAvatarUrl = "";
                        String id = "";

                        // "data" is read only when "status" is present, so without a status both
                        // avatar URL and id stay empty.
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

                        // Only the exact status "succeed" yields 605 with the medium-size URL and
                        // image id; any other status, including empty, yields 606 without an
                        // object.
                        if(status!=null&&!status.equals("")&&status.equals("succeed")){

                            User user = new User();
                            user.setUserAvatar(middleSizeAvatarUrl);
                            user.setImageID(id);
                            msg.what = 605;
                            msg.obj  = user;
                            handler.sendMessage(msg);
                        }
                        else{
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

        // The token is the only field besides the common parameters that publicParams adds first.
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
                        JSONObject jsonObject = new JSONObject(responseStr);

                        if(response.code()==200||response.code()==201){

                            // The same User is sent with code 607 whether or not "data" exists.
                            // Without "data", it has no UserInfo attached, so handlers must
                            // null-check getUserInfo.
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
                            if(!jsonObject.isNull("session_expire"))
                                session_expire = jsonObject.getString("session_expire");


                            String token_expiration_time = "";
                            if(!jsonObject.isNull("token_expiration_time"))
                                token_expiration_time = jsonObject.getString("token_expiration_time");


                            String token = "";
                            if(!jsonObject.isNull("token"))
                                token = jsonObject.getString("token");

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


                                // Unlike the fields above, "get_orders" has no isNull guard, and
                                // its value is read as a string and then parsed as a JSON array.
                                // If the key is missing or its text is not an array, a
                                // JSONException goes to the catch below and no 607 message reaches
                                // the handler.
                                JSONArray getOrdersArray = new JSONArray(dataObject.getString("get_orders"));

                                for(int i=0 ; i <getOrdersArray.length(); i++) {

                                    String s= getOrdersArray.getString(i);
                                    // Entries are appended to the instance-level getOrdersList,
                                    // and that same list object is handed to userInfoData below.
                                    // Every parse therefore shares one list with the singleton.
                                    getOrdersList.add(s);
                                    LoggerOrder.d(TAG,"s="+s);
                                }


                                // is_busy, service_type_group and user objects are always created
                                // once "data" exists. Their fields are left unset when the
                                // matching key is absent.
                                userInfoDataIsBusy = new UserInfoDataIsBusy();

                                if(!dataObject.isNull("is_busy"))
                                {
                                    JSONObject isbusyObject = dataObject.getJSONObject("is_busy");

                                    String value = "";
                                    if(!isbusyObject.isNull("value"))
                                        value = isbusyObject.getString("value");

                                    userInfoDataIsBusy.setValue(value);
                                }

                                serviceTypeGroup = new UserInfoDataServiceTypeGroup();
                                if(!dataObject.isNull("service_type_group"))
                                {
                                    JSONObject groupObject = dataObject.getJSONObject("service_type_group");

                                    String group_name = "";

                                    if(!groupObject.isNull("group_name"))
                                        group_name = groupObject.getString("group_name");

                                    serviceTypeGroup.setGroup_name(group_name);
                                    // The service type group is attached only when
                                    // "service_type_group" exists. Otherwise userInfoData carries
                                    // no group even though serviceTypeGroup was created.
                                    userInfoData.setUserInfoDataServiceTypeGroup(serviceTypeGroup);
                                }



                                userInfoDataUser = new UserInfoDataUser();
                                if(!dataObject.isNull("user"))
                                {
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


                                    UserInfoDataUserCity userInfoDataUserCity = new UserInfoDataUserCity();
                                    if(!userObject.isNull("city"))
                                    {
                                        JSONObject cityObject = userObject.getJSONObject("city");

                                        String merger_name = "";

                                        // The city is attached to the user only when it has a
                                        // merger_name. A city object without that key leaves the
                                        // user without a city.
                                        if(!cityObject.isNull("merger_name"))
                                        {
                                            merger_name = cityObject.getString("merger_name");
                                            userInfoDataUserCity.setMerger_name(merger_name);

                                            userInfoDataUser.setUserInfoDataUserCity(userInfoDataUserCity);
                                        }
                                    }

                                    UserInfoDataUserWallet userInfoDataUserWallet = new UserInfoDataUserWallet();
                                    if(!userObject.isNull("wallet"))
                                    {
                                        JSONObject walletObject = userObject.getJSONObject("wallet");

                                        String assure = "";

                                        // Likewise, the wallet is attached only when it has an
                                        // "assure" value.
                                        if(!walletObject.isNull("assure"))
                                        {
                                            assure = walletObject.getString("assure");
                                            userInfoDataUserWallet.setAssure(assure);

                                            userInfoDataUser.setUserInfoDataUserWallet(userInfoDataUserWallet);
                                        }
                                    }
                                }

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
                                // The same list instance is passed, not a copy, so later calls
                                // that add to getOrdersList also change what earlier UserInfoData
                                // objects see.
                                userInfoData.setGetOrdersList(getOrdersList);


                                userInfoData.setUserInfoDataUser(userInfoDataUser);
                                userInfoData.setUserInfoDataIsBusy(userInfoDataIsBusy);

                                userInfo.setUserInfoData(userInfoData);
                                user.setUserInfo(userInfo);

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
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
