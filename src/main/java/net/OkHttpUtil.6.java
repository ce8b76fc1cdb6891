package net;

import android.os.Handler;
import android.os.Message;
import bean.check_update.CheckVersion;
import bean.complaint.Complaint;
import bean.complaint.complaint_detail.ComplaintDetail;
import bean.manage_analyze.ManageAnalyze;
import bean.order.refund.OrderRefund;
import bean.push.BindPush;
import bean.red_package.RedPackage;

import com.google.gson.Gson;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

import util.LoggerOrder;

/**
 * @Description: 网络请求工具类
 */
public class OkHttpUtil {
	private final String TAG = getClass().getName();
	/**
	 * 认证支付宝实名
	 * @param url
	 * @param handler
	 * @param token
	 * @param phone
	 * @param auth_code
	 */
	public void virifyAlipayCode(String url, final Handler handler, String token, String phone, String auth_code) {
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
				if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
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
				if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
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
				if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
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
				if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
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
				if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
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
		String urlparams = "";
		if (flag.equals("week")) {
			urlparams = "http://www.service.example/api/artisan/manage/week/version/1.0";
		} else if (flag.equals("month")) {
			urlparams = "http://www.service.example/api/artisan/manage/month/version/1.0";
		} else if (flag.equals("year")) {
			urlparams = "http://www.service.example/api/artisan/manage/year/version/1.0";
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
				if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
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
							ManageAnalyze mle = new Gson().fromJson(responseStr, ManageAnalyze.class);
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
				if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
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
		LoggerOrder.d(TAG, "urlparams=" + url);
		LoggerOrder.d(TAG, "refund_status=" + refund_status);
		final Message msg = new Message();
		FormBody.Builder formBuilder = new FormBody.Builder();
		publicParams(formBuilder);
        formBuilder.add("token", token);
        formBuilder.add("page", page);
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
				if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
					LoggerOrder.d(TAG, "Refund onFail");
				}
				if (response.isSuccessful()) {
					try {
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
				if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
					LoggerOrder.d(TAG, "Refund onFail");
				}
				if (response.isSuccessful()) {
					try {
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
				if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
					LoggerOrder.d(TAG, "Refund onFail");
				}
				if (response.isSuccessful()) {
					try {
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
				if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
					LoggerOrder.d(TAG, "Refund onFail");
				}
				if (response.isSuccessful()) {
					try {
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
				if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
					LoggerOrder.d(TAG, "Refund onFail");
				}
				if (response.isSuccessful()) {
					try {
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
				if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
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
				if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
					LoggerOrder.d(TAG, "Refund onFail");
				}
				if (response.isSuccessful()) {
					try {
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
}
