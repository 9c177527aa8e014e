/*
 * A process-wide helper that keeps shared UI state (the main activity, one progress HUD, one
 * toast) and offers input validators, text formatters, file helpers and LeanCloud (AVOS) calls.
 * Usage counters are gathered in the private "count" SharedPreferences file. addCountData merges
 * them there as JSON maps, and submitData later sends them to the server as field increments. The
 * same file also holds the launch counter for CheckRate and the timestamp read by
 * shouldCheckUpdate. mMainActivity must be assigned before CheckRate, addCountData,
 * shouldCheckUpdate, submitData or ShowError is called, because each of them reads it directly.
 */
package com.cytavel.xiaomeixin.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateUtils;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.avos.avoscloud.AVErrorUtils;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVStatus;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.AVUtils;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.GenericObjectCallback;
import com.avos.avoscloud.GetCallback;
import com.avos.avoscloud.PaasClient;
import com.avos.avoscloud.SaveCallback;
import com.avos.avoscloud.okhttp.OkHttpClient;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.views.home.MainActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lazily created singleton; callers share one instance through getInstance, so its public fields
 * act as app-wide state.
 */
public class Tools {
	/**
	 * Letters, digits, underscore, hyphen and CJK ideographs only. The lookaheads reject a leading
	 * underscore or hyphen and a trailing underscore, so "_ab" and "ab_" fail while "a-b" passes.
	 */
	private static final String NAME_PATTERN = "^(?!_)(?!-)(?!.*?_$)[a-zA-Z0-9_\\u4e00-\\u9fa5\\-]+$";
	/**
	 * Accepts the same character set as NAME_PATTERN plus space and '#', with no rule on the first
	 * or last character.
	 */
	private static final String TAG_PATTERN = "^[a-zA-Z0-9 _#\\u4e00-\\u9fa5\\-]+$";
	private static Tools instance = null;
	/**
	 * One OkHttpClient built with the instance and handed out by getClient, so callers share its
	 * connection pool.
	 */
	private final OkHttpClient client = new OkHttpClient();
	/**
	 * Must be set by the main screen before any method that reads preferences, shows dialogs or
	 * shows errors.
	 */
	public MainActivity mMainActivity = null;
	public Integer screenWidth;
	public Integer screenHeight;
	public boolean isNoWIFIPlayVideo = false;
	public String videoPath = null;
	public Map<String, String> entryData;
	public String[] itemCat = { "衣服", "化妆品", "鞋子", "裤子", "裙子", "包包", "配饰", "美食", "家居",
			"其他" };
	/**
	 * Only the most recent HUD is tracked; ShowHud dismisses the previous one before replacing it.
	 */
	private KProgressHUD progressHUD = null;
	/**
	 * Kept so that a new toast can cancel the one still showing, instead of letting messages
	 * queue.
	 */
	private Toast mToast = null;

	/**
	 * 检查标签格式
	 * 
	 * @param nick
	 * @return
	 */
	public static boolean checkTag(String nick) {
		return Pattern.matches(TAG_PATTERN, nick);
	}

	/**
	 * 返回单例模式对象
	 * 
	 * @return
	 */
	public static Tools getInstance() {
		if (instance == null) {
			instance = new Tools();
		}
		return instance;
	}

	/**
	 * 获取加密解密AES密码
	 * 
	 * @param context
	 * @return
	 */
	public static String getPassword(Context context) {
		// md5 returns 32 hex characters, so the first branch keeps the first 16 characters. The
		// padding branch would append a power of ten whose digit count fills the rest of the 16
		// characters.
		String p = Tools.md5(context.getPackageName());
		if (p.length() > 16) {
			return p.substring(0, 16);
		} else if (p.length() < 16) {
			return p + ((int) Math.pow(10, 16 - p.length() - 1));
		}
		return p;
	}

	/*
	 * md5加密算法
	 */
	public static String md5(String string) {
		byte[] hash;
		try {
			// The string is hashed as its UTF-8 bytes.
			hash = MessageDigest.getInstance("MD5").digest(
					string.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}
		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			// Bytes below 0x10 get a leading zero so that every byte adds exactly two hex digits;
			// for example 0x0A becomes "0a", not "a".
			if ((b & 0xFF) < 0x10)
				hex.append("0");
			hex.append(Integer.toHexString(b & 0xFF));
		}
		return hex.toString();
	}

	/**
	 * 发布一条Status给指定的用户
	 * 
	 * @param status
	 * @param userId
	 * @param callback
	 */
	public void MySendStatus(AVStatus status, String userId,
			SaveCallback callback) {
		// With no logged-in user nothing is sent and the callback is never invoked.
		if (AVUser.getCurrentUser() != null) {
			// The query aims the status at the single _User whose objectId equals userId.
			HashMap<String, Object> query = new HashMap<String, Object>();
			query.put("className", "_User");

			HashMap<String, Object> where = new HashMap<String, Object>();
			where.put("objectId", userId);
			query.put("where", where);

			Map<String, Object> body = statusBody(status,		
					status.getInboxType(), query);
			postStatusImpl(status, body, callback);
		}
	}

	private void postStatusImpl(final AVStatus status,
			Map<String, Object> pushMap, final SaveCallback callback) {
		// The map is serialized to the REST JSON form and posted to the "statuses" endpoint. The
		// server reply is reduced to success (null exception) or a built exception passed to the
		// callback.
		String data = AVUtils.restfulServerData(pushMap);
		PaasClient.storageInstance().postObject("statuses",
				data, false, false, new GenericObjectCallback() {
					@Override
					public void onSuccess(String content, AVException e) {
						if (callback != null) {
							callback.internalDone(null);
						}
					}

					@Override
					public void onFailure(Throwable error, String content) {
						if (callback != null) {
							callback.internalDone(AVErrorUtils.createException(
									error, content));
						}
					}

				}, status.getObjectId(), null);
	}

	private Map<String, Object> statusBody(AVStatus status, String inboxType,
			Map<String, Object> query) {
		HashMap<String, Object> data = new HashMap<String, Object>();
		// The status payload is copied so that adding "source" does not change the status object's
		// own data map.
		data.putAll(status.getData());
		HashMap<String, Object> body = new HashMap<String, Object>();

		AVObject user = AVUser.getCurrentUser();
		// Marks the current user as the sender, stored in the parsed form that AVUtils produces
		// for an object reference.
		data.put("source", AVUtils.getParsedObject(user));
		body.put("data", data);
		body.put("inboxType", inboxType);
		body.put("query", query);
		return body;
	}

	/**
	 * 启动次数达到一定值时提示用户评分
	 */
	public void CheckRate() {
		SharedPreferences sharedPreferences = mMainActivity
				.getSharedPreferences("count", Activity.MODE_PRIVATE);
		// Once the user has accepted the prompt, the counter stops growing and the dialog is never
		// shown again.
		Boolean isRate = sharedPreferences.getBoolean("hasRate", false);
		if (!isRate) { // 用户还没有评分的情况下。。
			Long count = sharedPreferences.getLong("start_count", 0);
			SharedPreferences.Editor preferencesEditor = sharedPreferences
					.edit();
			// The counter is stored already incremented, but the test below uses the value read
			// before the increment. The dialog therefore appears on the 11th, 31st and 71st call.
			preferencesEditor.putLong("start_count", count + 1);
			preferencesEditor.apply();
			if (count == 10 || count == 30 || count == 70) {
				new MaterialDialog.Builder(
						mMainActivity)
						.dividerColorRes(R.color.md_dark_primary_text)
						.contentColorRes(R.color.md_dark_primary_text)
						.negativeColorRes(R.color.md_dark_primary_text)
						.positiveColorRes(R.color.md_dark_primary_text)
						.widgetColorRes(R.color.md_dark_primary_text)
						.titleColorRes(R.color.md_dark_primary_text)
						.title("评分")
						.content("女人何苦为难女人,帮我评个分吧! ^_^")
						.positiveText("好")
						.negativeText("不要")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog materialDialog,
									DialogAction dialogAction) {
								// The flag is saved before the market is opened, so a device
								// without a market app still stops prompting. Choosing the
								// negative button saves nothing, so the prompt returns at the next
								// threshold.
								SharedPreferences.Editor preferencesEditor = sharedPreferences
										.edit();
								preferencesEditor.putBoolean("hasRate", true);
								preferencesEditor.apply();
								try {
									Uri uri = Uri
											.parse("market://details?id="
													+ mMainActivity
															.getPackageName());
									Intent intent = new Intent(
											Intent.ACTION_VIEW, uri);
									// The intent asks for a new task so that the store opens as
									// its own task.
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									mMainActivity.startActivity(intent);
								} catch (ActivityNotFoundException anfe) {
									Toast.makeText(mMainActivity,
											"没有安装任何App市场应用 !",
											Toast.LENGTH_SHORT).show();
								}
							}
						}).show();
			}
		}
	}

	public void HideHud() {
		if (progressHUD != null) {
			progressHUD.dismiss();
		}
	}

	/**
	 * 显示错误说明
	 * 
	 * @param activity
	 * @param errorCode
	 *            错误代码
	 */
	public void ShowError(Activity activity, int errorCode) {
		// ShowToast hides the HUD as well, so any spinner is gone before the message appears.
		HideHud();
		String errorString = "网络错误!";
		// Codes are server error codes such as AVException.getCode() values. Any code not listed
		// falls to the generic network-error text.
		switch (errorCode) {
		case 1:
			errorString = "网络故障";
			break;
		case 100:
			errorString = "网络故障";
			break;
		case 101:
			errorString = "找不到";
			break;
		case 124:
			errorString = "请求超时";
			break;
		case 125:
			errorString = "邮箱地址无效";
			break;
		case 126:
			errorString = "用户不存在";
			break;
		case 127:
			errorString = "手机号码无效";
			break;
		case 28:
			errorString = "网络连接超时，请重试!";
			break;
		case 200:
			errorString = "没有提供用户名";
			break;
		case 201:
			errorString = "没有提供密码，或者密码为空";
			break;
		case 202:
			errorString = "用户名已经被占用";
			break;
		case 203:
			errorString = "邮箱已经被占用";
			break;
		case 204:
			errorString = "没有提供电子邮箱地址";
			break;
		case 205:
			errorString = "找不到电子邮箱地址对应的用户";
			break;
		case 206:
			errorString = "未登录";
			break;
		case 208:
			errorString = "第三方帐号已经绑定到一个用户，不可绑定到其他用户";
			break;
		case 210:
			errorString = "用户名和密码不匹配";
			break;
		case 211:
			errorString = "找不到用户";
			break;
		case 212:
			errorString = "请提供手机号码";
			break;
		case 213:
			errorString = "手机号码对应的用户不存在。";
			break;
		case 214:
			errorString = "手机号码已经被注册";
			break;
		case 215:
			errorString = "未验证的手机号码";
			break;
		case 216:
			errorString = "未验证的邮箱地址";
			break;
		case 217:
			errorString = "无效的用户名，不允许空白用户名";
			break;
		case 218:
			errorString = "无效的密码，不允许空白密码";
			break;
		case 250:
			errorString = "连接的第三方账户没有返回用户唯一标示 id";
			break;
		case 251:
			errorString = "无效的账户连接，一般是因为 access token 非法引起的";
			break;
		case 252:
			errorString = "无效的微信授权信息";
			break;
		case 401:
			errorString = "未经授权的访问，没有提供 App id，或者 App id 和 App key 校验失败，请检查配置";
			break;
		case 503:
			errorString = "超过流量访问限制";
			break;
		case 601:
			errorString = "发送短信过于频繁";
			break;
		case 602:
			errorString = "发送短信失败";
			break;
		case 603:
			errorString = "无效的短信验证码，通常是不匹配或者过期";
			break;
		case 502:
			errorString = "服务器维护中";
			break;
		default:
			errorString = "网络错误!";
		}
		// The toast is shown through mMainActivity, so that field must be non-null.
		ShowToast(mMainActivity, errorString);
	}

	public void ShowHud(Context context) {
		if (progressHUD != null) {
			progressHUD.dismiss();
			progressHUD = null;
		}
		// The spinner has a fixed label and no progress value.
		progressHUD = KProgressHUD.create(context).setLabel("请等待一下哈!")
				.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
		progressHUD.show();
	}

	public void ShowToast(Context context, String message) {
		HideHud();
		// Cancelling first means a rapid run of messages shows only the latest.
		if (mToast != null)
			mToast.cancel();
		mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		mToast.show();
	}

	/**
	 * 将计数数据累加到本地缓存，稍后由submitData提交服务器
	 */
	public void addCountData(String objectId, String field,
			Map<String, Integer> data) {
		SharedPreferences sharedPreferences = mMainActivity
				.getSharedPreferences("count", Activity.MODE_PRIVATE);
		// The preference key is the server class name. The string "0" marks an empty slot, which
		// is also what submitData writes back after it uploads.
		String itemResJson = sharedPreferences.getString(field, "0");
		Map<String, Map<String, Integer>> itemMap = null;
		if (itemResJson.equals("0")) {
			itemMap = new HashMap<String, Map<String, Integer>>();
		} else {
			itemMap = JSON
					.parseObject(
							itemResJson,
							new TypeReference<Map<String, Map<String, Integer>>>() {
							});
		}
		// Counts are summed per field. Stored {"likes":2} merged with {"likes":1,"views":3}
		// becomes {"likes":3,"views":3}. A new objectId stores the caller's map itself.
		if (itemMap.get(objectId) != null) {// 如果该项目数据存在
			Map<String, Integer> oldMap = itemMap.get(objectId);
			for (String key : data.keySet()) {
				Integer d = oldMap.get(key);
				if (d != null) {
					oldMap.put(key, d + data.get(key));
				} else {
					oldMap.put(key, data.get(key));
				}
			}
			// 放回
			itemMap.put(objectId, oldMap);
		} else {
			// 放回
			itemMap.put(objectId, data);
		}
		// The whole merged map is rewritten as one JSON string. apply() saves it asynchronously.
		SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
		preferencesEditor.putString(field, JSON.toJSONString(itemMap));
		preferencesEditor.apply();
	}

	public BitmapDrawable blur(Bitmap sentBitmap, Resources resources) {
		// An 800x600 source becomes a 100x75 overlay before blurring, which keeps the blur cheap.
		// A side under 8 pixels gives a zero dimension, and Bitmap.createBitmap rejects that with
		// an exception.
		float scaleFactor = 8, radius = 20;
		Bitmap overlay = Bitmap.createBitmap(
				(int) (sentBitmap.getWidth() / scaleFactor),
				(int) (sentBitmap.getHeight() / scaleFactor),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(overlay);
		// Scaling the canvas makes the full-size bitmap draw into the small overlay.
		// FILTER_BITMAP_FLAG smooths the downsampling.
		canvas.scale(1 / scaleFactor, 1 / scaleFactor);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(sentBitmap, 0, 0, paint);
		// The third argument is passed as true to FastBlur.doBlur.
		Bitmap map = FastBlur.doBlur(overlay, (int) radius, true);
		return new BitmapDrawable(resources, map);
	}

	public boolean checkNickLength(String nick) {
		// Counts UTF-16 chars, so a two-ideograph nickname has length 2. The range is inclusive at
		// both ends.
		return nick.length() >= 2 && nick.length() <= 10;
	}

	/**
	 * 检查昵称格式
	 * 
	 * @param nick
	 * @return
	 */
	public boolean checkNickName(String nick) {
		return Pattern.matches(NAME_PATTERN, nick);
	}

	/**
	 * 检查昵称的长度和格式，不合格时提示第一个不合格的规则
	 */
	public boolean checkNick(Context context, String nick) {
		// The length rule is tested first, so an over-long nickname shows the length message even
		// if its characters are also invalid.
		if (!checkNickLength(nick)) {
			ShowToast(context, "昵称要2到10个字哦!");
			return false;
		}
		if (!checkNickName(nick)) {
			ShowToast(context, "昵称只能用中文、字母、数字、下划线和减号!");
			return false;
		}
		return true;
	}

	/**
	 * 通过昵称创建新用户账号
	 * 
	 * @param nickName
	 * @return
	 */
	public String createNewUserName(String nickName) {
		// System.currentTimeMillis() currently has 13 digits, so the joined string is always
		// longer than 10. Only its last 9 characters, all digits of the time, are kept, and the
		// nickname does not appear in the result.
		String username = nickName + System.currentTimeMillis();
		if (username.length() > 10) {
			username = username.substring(username.length() - 9);
		}
		return username;
	}

	/**
	 * 两个日期差几天
	 * 
	 * @param date1
	 * @param date2
	 * @return
	 */
	public int daysOfTwo(Date date1, Date date2) {
		Calendar aCalendar = Calendar.getInstance();
		aCalendar.setTime(date1);
		// Adding the zone and DST offsets turns UTC milliseconds into local time, so integer
		// division counts local calendar days. Local 23:50 and 00:10 the next day give 1, even
		// though only 20 minutes lie between them.
		long day1 = (date1.getTime() + aCalendar.get(Calendar.ZONE_OFFSET) + aCalendar.get(Calendar.DST_OFFSET)) / DateUtils.DAY_IN_MILLIS; // 本地日历日，跨年也成立
		aCalendar.setTime(date2);
		long day2 = (date2.getTime() + aCalendar.get(Calendar.ZONE_OFFSET) + aCalendar.get(Calendar.DST_OFFSET)) / DateUtils.DAY_IN_MILLIS;
		// The result is negative when date2 falls on an earlier local day than date1.
		return (int) (day2 - day1);
	}

	/**
	 * 读取assets中的加密文件并解密为字符串
	 * 
	 * @param context
	 * @return
	 */
	public String decryption(Context context, String dataFile) {
		String data = null;
		try {
			InputStream in = context.getAssets().open(dataFile);
			int length = 0;
			byte[] buf = new byte[1024];
			String temp = new String();
			StringBuilder strValue = new StringBuilder();
			// The asset is read in 1024-byte chunks, each turned into a String with the platform
			// default charset.
			while ((length = in.read(buf)) > 0) {
				temp = new String(buf, 0, length);
				strValue.append(temp);
			}
			temp = null;
			// The key comes from getPassword, so only files written with this package name's key
			// decode.
			data = AES.decode(strValue.toString(),
					Tools.getPassword(context));
			in.close();
		} catch (IOException e) {
			// An IOException is printed and null is returned.
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 加密内容并存储到文件
	 * 
	 * @param context
	 */
	public void encryption(Context context, String content) {
		try {
			// The directory and the file are created if absent. Failures in those steps are
			// ignored, and the FileOutputStream below then reports any remaining problem as an
			// IOException.
			File p = new File(Constants.APK_DOWNLOAD_PATH);
			if (!p.exists()) {
				try {
					p.mkdirs();
				} catch (Exception e) {
				}
			}
			File f = new File(Constants.APK_DOWNLOAD_PATH + "/mnr.mss");
			if (!f.exists()) {
				try {
					f.createNewFile();
				} catch (Exception e) {
				}
			}
			f = new File(Constants.APK_DOWNLOAD_PATH + "/mnr.mss");
			// FileOutputStream without append mode truncates, so each call replaces the previous
			// content of mnr.mss.
			OutputStream out = new BufferedOutputStream(
					new FileOutputStream(f));
			out.write(AES.encode(content, Tools.getPassword(context))
					.getBytes());
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public OkHttpClient getClient() {
		return client;
	}

	public String getDisplayCount(long count) {
		String DisplayCount;
		// Below 10000 the exact number is shown.
		if (count < 10000) {
			DisplayCount = String.valueOf(count);
		} else {
			long dd = count / 10000;
			Long c2 = count - dd * 10000;
			// The decimal is truncated, not rounded. 12345 gives dd=1, c2=2345, c2/1000=2, so "1.2
			// 万", and 19999 gives "1.9 万".
			DisplayCount = dd + "." + c2 / 1000 + " 万";
		}
		return DisplayCount;
	}

	/**
	 * 使用mediametadatarRetriever（android提供了一种统一的接口，用于从输入的媒体文件取得帧和元数据。）
	 * 
	 * @param path
	 *            视频文件的路径
	 * @return 保存的截图文件路径，失败时为null
	 */
	public String getImageFromVideo(String path, int second) {
		String imgPath;
		MediaMetadataRetriever media = new MediaMetadataRetriever();
		media.setDataSource(path);
		// getFrameAtTime takes microseconds, hence the two factors of 1000. OPTION_CLOSEST_SYNC
		// returns the nearest key frame rather than the exact frame.
		Bitmap bitmap = media.getFrameAtTime(second * 1000 * 1000,
				MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
		// The file name comes from the current time in milliseconds, placed at the root of
		// external storage.
		imgPath = Environment.getExternalStorageDirectory()
				+ File.separator
				+ System.currentTimeMillis() + ".jpg";
		try {
			// The retriever is released before the frame is written, since the Bitmap is already
			// decoded.
			media.release();
			FileOutputStream out = new FileOutputStream(imgPath);
			// JPEG quality is 80. If no frame was found, bitmap is null, compress throws, and the
			// catch below turns that into a null return.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			imgPath = null;
		}
		return imgPath;

	}

	public String getMsgCount(int msgCount) {
		String count;
		// Counts above 99 are capped for display, so 100 becomes "99+" while 99 stays "99".
		if (msgCount > 99) {
			count = "99+";
		} else {
			count = String.valueOf(msgCount);
		}
		return count;
	}

	/**
	 * 根据链接获取淘宝或者天猫商品编号
	 * 
	 * @param url
	 * @return
	 */
	public String getTBorTMallItemIdByUrl(String url) {
		Uri uri = Uri.parse(url);
		// "itemId" is tried first, then "id". A URL with neither gives null.
		String rst = uri.getQueryParameter("itemId");
		if (rst == null) {
			rst = uri.getQueryParameter("id");
		}
		return rst;
	}

	/**
	 * 初始化网络请求来获取用户的最新数据
	 */
	public void initNetWork() {
		final AVUser currentUser = AVUser.getCurrentUser();
		if (currentUser != null) {
			// fetch() runs synchronously on the calling thread, and a failure is ignored.
			if (currentUser.isDataAvailable()) {
				try {
					currentUser.fetch();
				} catch (AVException e) {
				}
			}
			// 获取User-data信息
			AVObject data = currentUser.getAVObject("user_data");
			// The user_data pointer is refreshed in the background. The empty callback means the
			// result is used only through the object's own cached state.
			data.fetchInBackground(new GetCallback<AVObject>() {
				@Override
				public void done(AVObject avObject, AVException e) {
				}
			});
		}
	}

	/**
	 * 验证手机号码正确与否
	 * 
	 * @param inputString
	 * @return
	 */
	public boolean isMobileNum(String inputString) {
		// Eleven-digit numbers starting 13x, 15x except 154, 18x or 176 to 178. Anything that
		// fails this is tried against the second pattern.
		String phoneStr = "^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[6-8]))\\d{8}$";
		Pattern p = Pattern.compile(phoneStr);
		Matcher m = p.matcher(inputString);
		if (!m.matches()) {
			// The fallback covers numbers starting with 170 followed by one selected digit and
			// seven more digits.
			String phoneStrDX = "^((170)[0|5|9])\\d{7}$";
			Pattern pDX = Pattern.compile(phoneStrDX);
			m = pDX.matcher(inputString);
		}
		return m.matches();
	}

	/**
	 * 用户输入的密码格式是否合法
	 * 
	 * @param inputString
	 * @return
	 */
	public boolean isPassword(String inputString) {
		// Six to twenty ASCII letters, digits or underscores. Any other character, including a
		// space, fails.
		String str = "^[0-9_a-zA-Z]{6,20}$";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(inputString);
		return m.matches();
	}

	/**
	 * 是否需要检查App更新
	 * 
	 * @return
	 */
	public boolean shouldCheckUpdate() {
		boolean isCheck;
		SharedPreferences sharedPreferences = mMainActivity
				.getSharedPreferences("count", Activity.MODE_PRIVATE);
		Long lastCheckUpdateDay = sharedPreferences.getLong(
				"last_check_app_update", 0);
		// The value 0 means no check has been recorded. The first call records now and asks for a
		// check.
		if (lastCheckUpdateDay == 0) {
			isCheck = true;
			SharedPreferences.Editor preferencesEditor = sharedPreferences
					.edit();
			preferencesEditor.putLong("last_check_app_update",
					System.currentTimeMillis());
			preferencesEditor.apply();
		} else {
			Date today = new Date();
			Date dayValue = new Date(lastCheckUpdateDay);
			// Counts local calendar days, not 24-hour spans. Checking at 23:50 and again at 00:10
			// the next day returns true.
			int day = daysOfTwo(dayValue, today);
			// The timestamp is only refreshed when a check is granted, so repeated calls on the
			// same day keep returning false.
			if (day >= 1) {
				isCheck = true;
				SharedPreferences.Editor preferencesEditor = sharedPreferences
						.edit();
				preferencesEditor.putLong("last_check_app_update",
						System.currentTimeMillis());
				preferencesEditor.apply();
			} else {
				isCheck = false;
			}
		}
		return isCheck;
	}

	/**
	 * 日期字符串格式化
	 * 
	 * @param startTime
	 *            开始时间
	 * @return
	 */
	public String stringFromDate(Date startTime) {
		String time;
		Date endTime = new Date();
		long diff = endTime.getTime() - startTime.getTime();
		long second = diff / 1000;
		long minute = second / 60;
		// Differences under five minutes, including a startTime in the future, read as "刚刚". At 90
		// minutes the next branch gives 90/60 = 1 hour.
		if (minute < 5) {
			time = "刚刚";
		} else if (minute < 60) {
			time = minute + "分钟前";
		} else if (minute < 60 * 24) {
			time = (minute / 60) + "小时前";
		} else if (minute < 60 * 24 * 2) {
			time = "昨天";
		} else if (minute < 60 * 24 * 3) {
			time = "前天";
		} else {
			// From three days on, the absolute month, day and time are shown, with no year.
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
			time = dateFormat.format(startTime);
		}
		return time;
	}

	/**
	 * 将本地存储的计数数据提交服务器
	 */
	public void submitData() {
		// These keys match the class names that addCountData callers use as the field argument,
		// and each is uploaded separately.
		String[] objects = new String[] { "tb_items", "Post", "user_data" };
		SharedPreferences sharedPreferences = mMainActivity
				.getSharedPreferences("count", Activity.MODE_PRIVATE);
		for (int i = 0; i < objects.length; i++) {
			String itemResJson = sharedPreferences.getString(objects[i], "0");
			if (!itemResJson.equals("0")) {// 该类型有数据
				final Map<String, Map<String, Integer>> countMap = JSON
						.parseObject(
								itemResJson,
								new TypeReference<Map<String, Map<String, Integer>>>() {
								});
				final Set<String> keys = countMap.keySet();
				if (!keys.isEmpty()) {
					// 前面清除数据
					SharedPreferences.Editor preferencesEditor = sharedPreferences
							.edit();
					// The stored counts are reset before the query starts. Counts added while the
					// query runs go into a fresh map, and they do not affect the countMap captured
					// here.
					preferencesEditor.putString(objects[i], "0");
					preferencesEditor.apply();
					// 如果不为空
					AVQuery<AVObject> query = new AVQuery<AVObject>(objects[i]);
					// Matches every object whose id has pending counts, up to 1000 results from
					// the limit below.
					query.whereContainedIn("objectId", keys);
					query.limit(1000);
					// On a query error the callback does nothing, and the counts already cleared
					// above are not written back.
					query.findInBackground(new FindCallback<AVObject>() {
						public void done(List<AVObject> avObjects, AVException e) {
							if (e == null) {
								// Each returned object receives one increment per counted field,
								// and all of them are then saved in one background batch. Ids that
								// no longer exist on the server are simply not returned, so their
								// counts are not applied.
								for (int j = 0; j < avObjects.size(); j++) {
									AVObject avObject = avObjects.get(j);
									String key = avObject.getObjectId();
									Map<String, Integer> oldMap = countMap
											.get(key);
									for (String key2 : oldMap.keySet()) {
										avObject.increment(key2,
												oldMap.get(key2));
									}
								}
								// 批量保存
								AVObject.saveAllInBackground(avObjects);
							}
						}
					});
				}
			}
		}
	}
}
