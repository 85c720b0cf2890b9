/*
 * Keeps the signed-in user's profile, session values and app flags in the private
 * SharedPreferences file "sp_lmaq": put methods write through an Editor and commit, and get
 * methods pass the same key names to SPUtils.get with a default whose type fixes the cast. Login
 * fills the profile keys plus a small JSON copy of them, logout resets them, and other put methods
 * update single keys. Alongside sit stateless helpers for Triple DES decryption of Base64 text,
 * phone masking, text truncation, resource choice by type label, dp/px conversion,
 * BigDecimal-backed double arithmetic and the app signature's SHA-1.
 */
package com.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import com.app.lmaq.R;
import com.app.lmaq.bean.a1_regin_bean;
import com.app.lmaq.bean.forget_bean;
import com.utils.SPUtils;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

	/**
	 * Decrypts with a 24-byte Triple DES key. It returns null for null or empty data, for a key
	 * not exactly 24 bytes long, or when any cipher step throws, such as on bad padding, so
	 * callers must check for null.
	 */
	public static byte[] desedeDecrypt(byte[] data, byte[] key) {
		if (data == null || key == null || data.length <= 0 || key.length != 24)
			return null;
		try {
			Cipher cipher = Cipher.getInstance("DESede");
			DESedeKeySpec keySpec = new DESedeKeySpec(key);
			cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory
					.getInstance("DESede").generateSecret(keySpec));
			return cipher.doFinal(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getDecodeString(String data) {
		try {
			// Base64-decodes the text without line wrapping, then decrypts it with the key from
			// getp. If decryption yields null, new String(null) throws a NullPointerException,
			// which is caught, so the method returns null.
			byte[] mByte = desedeDecrypt(Base64.decode(data.getBytes(),
					Base64.NO_WRAP), getp());
			return new String(mByte);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static byte[] getp() {
		// The bytes come from the platform default charset, and desedeDecrypt rejects the key
		// unless this gives exactly 24 bytes.
		String pkey0 = "REPLACE_WITH_24_BYTE_KEY";
		return pkey0.getBytes();
	}

	public static void putXML_user_login(
			a1_regin_bean.a1_regin_bean_data uinfo, Context context) {
		JSONObject jsonObject = new JSONObject();
		try {
			// Concatenating with "" turns the value into a String, and a null id becomes the text
			// "null".
			jsonObject.put("id", uinfo.id + "");
			jsonObject.put("username", uinfo.username);
			jsonObject.put("mobile", uinfo.mobile);
			jsonObject.put("is_entrance", uinfo.is_entrance + "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SharedPreferences settings = context.getSharedPreferences("sp_lmaq",
				Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		 // The JSON copy holds only four fields, while these plain keys also keep the credit total
		 // and the read-message flag, which are read back individually by getUserValue and
		 // getIsReadMsg.
		 editor.putString("xml_userID", uinfo.id);
		 editor.putString("XML_username", uinfo.username);
		 editor.putString("XML_mobile", uinfo.mobile);
		editor.putString("XML_credit_value_total", uinfo.credit_value_total);
		editor.putString("XML_is_entrance", uinfo.is_entrance);
		editor.putString("XML_login_json", jsonObject.toString());
		editor.putString("XML_is_read_msg", uinfo.is_read_msg);
		// commit writes synchronously, so a read that follows at once sees the new values; its
		// boolean result is ignored.
		editor.commit();
	}

	public static void putXML_user_exit(Context context) {
		SharedPreferences settings = context.getSharedPreferences("sp_lmaq",	Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("xml_userID", "");
		editor.putString("XML_username", "");
		editor.putString("XML_mobile", "");
		// Entrance and credit are reset to "0" rather than "", matching the "0" defaults in
		// getIsEntrance and getUserValue, so a logged-out user reads the same as one who never
		// logged in.
		editor.putString("XML_is_entrance", "0");
		editor.putString("XML_credit_value_total", "0");
		editor.putString("XML_login_json", "");
		editor.putString("XML_idcard", "");
		editor.commit();
	}

	public static void putXML_id_card(Context context, String idcard) {
		SharedPreferences settings = context.getSharedPreferences("sp_lmaq",
				Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("XML_idcard", idcard);
		editor.commit();
	}

	public static String getIdCard(Context context) {
		return (String) SPUtils.get(context, "XML_idcard", "");
	}

	public static String getIsReadMsg(Context context) {
		return (String) SPUtils.get(context, "XML_is_read_msg", "");
	}


	public static String getJson_login(Context context) {
		return (String) SPUtils.get(context, "XML_login_json", "");
	}

	public static String getUserID(Context context) {
		return (String) SPUtils.get(context, "xml_userID", "");
	}

	public static String getMobileNumberToSecurty(String number) {
		// Expects at least 11 characters; shorter input throws StringIndexOutOfBoundsException.
		// For example, "13812345678" gives "138****5678", keeping the first three and the last
		// four digits.
		return number.substring(0, 3) + "****" + number.substring(7, 11);
	}

	public static void putXML_enter_unitlist(Context context, String unitlist) {
		SharedPreferences settings = context.getSharedPreferences("sp_lmaq",	Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("XML_enter_unitlist", unitlist);
		editor.commit();
	}

	public static String getXML_enter_unitlist(Context context) {
		return (String) SPUtils.get(context, "XML_enter_unitlist", "");
	}

	public static void putXML_version(Context context, int version) {
		SharedPreferences settings = context.getSharedPreferences("sp_lmaq",	Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		// The version number is kept under the key "XML_isFirst", and getVersion_int reads it back
		// with a default of 0.
		editor.putInt("XML_isFirst", version);
		editor.commit();
	}

	public static int getVersion_int(Context context) {
		return (Integer) SPUtils.get(context, "XML_isFirst", 0);
	}
	public static String getUserValue(Context context) {
		return (String) SPUtils.get(context, "XML_credit_value_total", "0");
	}

	public static String getIsEntrance(Context context) {
		return (String) SPUtils.get(context, "XML_is_entrance", "0");
	}

	public static String getMobile(Context context) {
		return (String) SPUtils.get(context, "XML_mobile", "");
	}

	/**
	 * Cuts the text to curLen characters and appends "..." only when it is longer. For example,
	 * "abcdef" with 3 gives "abc...", while null gives "".
	 */
	public static String getSubStrings(String msg, int curLen) {
		if (msg == null) {
			return "";
		}
		if (msg.length() <= curLen) {
			return msg;
		} else {
			String temp = msg.substring(0, curLen);
			temp += "...";
			return temp;
		}
	}

	/**
	 * Compares code with the labels from five string resources in turn, and any other value,
	 * including null, gets the sixth frame drawable.
	 */
	public static Drawable getTxtBg(Context mContext, String code) {
		if (mContext.getResources().getString(R.string.txt_stu_type1).equals(code)) {
			return mContext.getResources().getDrawable(R.drawable.a1_kuang_q1_style);

		} else if (mContext.getResources().getString(R.string.txt_stu_type2).equals(code)) {
			return mContext.getResources().getDrawable(R.drawable.a1_kuang_q2_style);

		} else if (mContext.getResources().getString(R.string.txt_stu_type3).equals(code)) {
			return mContext.getResources().getDrawable(R.drawable.a1_kuang_q3_style);

		} else if (mContext.getResources().getString(R.string.txt_stu_type4).equals(code)) {
			return mContext.getResources().getDrawable(R.drawable.a1_kuang_q4_style);

		} else if (mContext.getResources().getString(R.string.txt_stu_type5).equals(code)) {
			return mContext.getResources().getDrawable(R.drawable.a1_kuang_q5_style);

		} else {
			return mContext.getResources().getDrawable(R.drawable.a1_kuang_q6_style);
		}
	}

	/**
	 * Returns the top, main and bottom background ids in slots 0, 1 and 2. Type labels 1, 2, 3, 4
	 * and 6 map to background sets 4, 3, 5, 6 and 8, and every other code, including type 5, falls
	 * to set 7.
	 */
	public static int[] getBg(Context mContext, String code) {
		int[] resid=new int[3];
		if (mContext.getResources().getString(R.string.txt_stu_type1).equals(code)) {

			resid[0]=R.mipmap.bg_top4;
			resid[1]=R.mipmap.bg_main4;
			resid[2]=R.mipmap.bg_bottom4;

		} else if (mContext.getResources().getString(R.string.txt_stu_type2).equals(code)) {
			resid[0]=R.mipmap.bg_top3;
			resid[1]=R.mipmap.bg_main3;
			resid[2]=R.mipmap.bg_bottom3;

		} else if (mContext.getResources().getString(R.string.txt_stu_type3).equals(code)) {

			resid[0]=R.mipmap.bg_top5;
			resid[1]=R.mipmap.bg_main5;
			resid[2]=R.mipmap.bg_bottom5;

		} else if (mContext.getResources().getString(R.string.txt_stu_type4).equals(code)) {

			resid[0]=R.mipmap.bg_top6;
			resid[1]=R.mipmap.bg_main6;
			resid[2]=R.mipmap.bg_bottom6;
		} else if (mContext.getResources().getString(R.string.txt_stu_type6).equals(code)) {

			resid[0]=R.mipmap.bg_top8;
			resid[1]=R.mipmap.bg_main8;
			resid[2]=R.mipmap.bg_bottom8;
		} else {
			resid[0]=R.mipmap.bg_top7;
			resid[1]=R.mipmap.bg_main7;
			resid[2]=R.mipmap.bg_bottom7;
		}

		return resid;
	}

	//保存登录名到本地
	public static void putXML_username(String username, Context context) {
		SharedPreferences settings = context.getSharedPreferences("sp_lmaq",	Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("XML_username", username);
		editor.commit();
	}

	//保存登录密码到本地
	public static void putXML_pwd(String pwd, Context context) {
		SharedPreferences settings = context.getSharedPreferences("sp_lmaq",	Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("XML_PWD", pwd);
		editor.commit();
	}

	public static String getUsername(Context context) {
		return (String) SPUtils.get(context, "XML_username", "");
	}

	public static String getPwd(Context context) {
		return (String) SPUtils.get(context, "XML_PWD", "");
	}



	/**
	 * The username is taken from the parameter, not from the bean, and the bean's id overwrites
	 * the one stored at login.
	 */
	public static void putXML_user(forget_bean.forget_info uinfo, String username, Context context) {
		SharedPreferences settings = context.getSharedPreferences("sp_lmaq",	Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("XML_username", username);
		editor.putString("xml_userID", uinfo.id);
		editor.putString("XML_realname", uinfo.realname);
		editor.putString("XML_company_id", uinfo.company_id);
		editor.putString("XML_file_url", uinfo.file_url);
		editor.putString("XML_mobile", uinfo.mobile);
		editor.commit();
	}

	public static void putXML_is_readme(Context context) {
		SharedPreferences settings = context.getSharedPreferences("sp_lmaq",	Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt("XML_is_readme", 1);
		editor.commit();
	}

	/**
	 * Updates only the three profile fields and leaves the id and the login JSON as they are.
	 */
	public static void putXML_user(String realname, String file_url, String mobile, Context context) {
		SharedPreferences settings = context.getSharedPreferences("sp_lmaq",	Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("XML_realname", realname);
		editor.putString("XML_file_url", file_url);
		editor.putString("XML_mobile", mobile);
		editor.commit();
	}


	public static void putXML_loadingImgPath(String path, Context context) {
		SharedPreferences settings = context.getSharedPreferences("sp_lmaq",	Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("XML_loadingImg_path", path);
		editor.commit();
	}

	public static String getLoadingImgPath(Context context) {
		return (String) SPUtils.get(context, "XML_loadingImg_path", "");
	}

	public static void putXML_token(String token, Context context) {
		SharedPreferences settings = context.getSharedPreferences("sp_lmaq",	Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("XML_token", token);
		editor.commit();
	}


	public static int getIs_readme(Context context) {
		return (Integer) SPUtils.get(context, "XML_is_readme", 0);
	}


	public static String getCompany_img(Context context) {
		return (String) SPUtils.get(context, "XML_company_img", "");
	}

	public static String getCompany_name(Context context) {
		return (String) SPUtils.get(context, "XML_company_name", "");
	}

	public static String getGroup_name(Context context) {
		return (String) SPUtils.get(context, "XML_group_name", "");
	}

	public static String getGroup_id(Context context) {
		return (String) SPUtils.get(context, "XML_group_id", "");
	}

	public static String getCompany_id(Context context) {
		return (String) SPUtils.get(context, "XML_company_id", "");
	}

	public static String getRealname(Context context) {
		return (String) SPUtils.get(context, "XML_realname", "");
	}

	public static String getFace_file_url(Context context) {
		return (String) SPUtils.get(context, "XML_file_url", "");
	}
	public static String getToken(Context context) {
		// When no token has been stored, this returns a fixed non-empty default rather than "", so
		// callers cannot use an empty result to test for a missing token.
		return (String) SPUtils.get(context, "XML_token", "1234567890ABC");
	}

	/**
	 * 隐藏手机号中间位数
	 */
	public static String get_hidden_phone(String phoneNumber) {
		if (phoneNumber == null) {
			return "";
		}
		// Only numbers longer than 10 characters are masked: three digits are kept, five asterisks
		// follow, and the rest starts at index 8. For example, "13812345678" gives "138*****678".
		if (phoneNumber.length() > 10) {
			return phoneNumber.substring(0, 3) + "*****"
					+ phoneNumber.substring(8, phoneNumber.length());
		} else {
			return phoneNumber;
		}
	}

	/**
	 * 拨打电话
	 */
	public static void call(Context mContext, String number) {
		// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
		Intent phoneIntent = new Intent("android.intent.action.DIAL",

				Uri.parse("tel:" + number));
		// Needed when the context is not an Activity, such as the application context, since
		// starting an activity from there without a new task throws.
		phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// 启动
		mContext.startActivity(phoneIntent);

	}

	/**
	 * dp转px
	 */
	public static int dp2px(Context mContext, int valueDp) {
		float scale = mContext.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
		// example, 10 dp at density 2.0 gives 20.5, which becomes 20, and at density 1.5 gives
		// 15.5, which becomes 15.
		return (int) (valueDp * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// The reverse conversion rounds the same way. For example, 45 px at density 3.0 gives
		// 15.5, which becomes 15 dp.
		return (int) (pxValue / scale + 0.5f);
	}

	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 提供（相对）精确的加法运算。
	 *
	 * @param value1 被加数
	 * @param value2 加数
	 */
	public static double double_sum(double value1, double value2) {
		// Double.toString gives the shortest decimal form, so the sum is exact in decimal. For
		// example, 0.1 plus 0.2 yields 0.3 instead of 0.30000000000000004.
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		return b1.add(b2).doubleValue();
	}

	/**
	 * 提供（相对）精确的减法运算。
	 *
	 * @param value1 被减数
	 * @param value2 减数
	 */
	public static double double_sub(double value1, double value2) {
		// Same decimal route as double_sum. For example, 1.1 minus 0.2 yields 0.9 instead of
		// 0.9000000000000001.
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * 取签名SHA1值（大写十六进制）
	 */
	public static String getSHA1(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			// Only the first signing certificate is hashed.
			byte[] cert = info.signatures[0].toByteArray();
			MessageDigest md = MessageDigest.getInstance("SHA1");
			byte[] publicKey = md.digest(cert);
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < publicKey.length; i++) {
				String appendString = Integer.toHexString(0xFF & publicKey[i])
						.toUpperCase(Locale.US);
				// toHexString drops leading zeros, so a byte of 0x0A would give just "A". The pad
				// keeps each byte at two characters, making the SHA-1 result 40 characters long.
				if (appendString.length() == 1)
					hexString.append("0");
				hexString.append(appendString);
			}
			return hexString.toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached on any exception, so callers get null instead of a digest.
		return null;
	}
}
