/*
 * Checks the shared helpers against the fake server from the test support and Robolectric's
 * Android runtime. AppUtils is tested for decrypting server answers, storing and clearing the
 * login in preferences, masking phone numbers, picking backgrounds by study type, and exact
 * decimal sums. HttpUtils is tested for posts, gets, custom headers and file downloads. Every
 * HttpUtils callback appends to the one shared answers list, and each step waits for that list to
 * grow before reading it. The image helpers, InitApp, v_2_4 and LocalImageHolderView are judged by
 * the bitmaps, files, permission requests or views they leave behind. Native graphics mode makes
 * bitmap pixels read back as real colours.
 */
package com.app.lmaq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.app.lmaq.bean.a1_regin_bean;
import com.app.lmaq.view.Activity_expire;
import com.common.AppUtils;
import com.common.InitApp;
import com.common.LocalImageHolderView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.utils.okhttputils.HttpUtils;
import com.utils.picasso.CircleTransform;
import com.utils.picasso.PicassoUtils;
import com.utils.v24.v_2_4;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;

/** The public helpers. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpersTest extends AppTestSupport {
    /**
     * Callbacks append here from OkHttp threads while the test thread reads, hence a copy-on-write
     * list. The tests wait after each request, so index i is the answer to the i-th request that
     * produced a callback.
     */
    private final List<String> answers = new CopyOnWriteArrayList<>();

    /**
     * A fresh callback per request. A failure is stored as "error " plus its message, so a failed
     * call still raises the count the test waits on.
     */
    private StringCallback record() {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                answers.add("error " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                answers.add(response);
            }
        };
    }

    /**
     * Answers arrive encrypted. Entry i is decrypted with getDecodeString and parsed as an object,
     * so this fails if that entry is an error string or a plain answer.
     */
    private JsonObject decoded(int i) {
        return JsonParser.parseString(AppUtils.getDecodeString(answers.get(i))).getAsJsonObject();
    }

    @Test
    public void appUtilsDecodesStoresMasksAndMaps() throws Exception {
        // Encrypts a known JSON text the way the server does: triple DES, ECB, PKCS5 padding and
        // the app's own key, then Base64. getDecodeString must undo both steps and keep the
        // non-ASCII character intact.
        Cipher des = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AppUtils.getp(), "DESede"));
        String sent = java.util.Base64.getEncoder().encodeToString(des.doFinal("{\"msg\":\"好\"}".getBytes("UTF-8")));
        assertEquals("{\"msg\":\"好\"}", AppUtils.getDecodeString(sent));

        // The record is written with single quotes, which Gson's fromJson accepts because it
        // parses leniently. After storing it, each getter must return its own field, in the order
        // joined below.
        AppUtils.putXML_user_login(new Gson().fromJson("{'id':'7','username':'张','mobile':'13812345678',"
                + "'credit_value_total':'30','is_entrance':'1','is_read_msg':'1'}", a1_regin_bean.a1_regin_bean_data.class), context);
        assertEquals("7|张|13812345678|30|1|1", String.join("|", AppUtils.getUserID(context), AppUtils.getUsername(context),
                AppUtils.getMobile(context), AppUtils.getUserValue(context), AppUtils.getIsEntrance(context), AppUtils.getIsReadMsg(context)));
        assertEquals("7", JsonParser.parseString(AppUtils.getJson_login(context)).getAsJsonObject().get("id").getAsString());
        AppUtils.putXML_id_card(context, "110");
        // After exit, id, mobile, stored JSON and ID card read back empty while credit value and
        // entrance read "0". So the exit also clears the ID card stored on the line before.
        AppUtils.putXML_user_exit(context);
        assertEquals("||0|0||", String.join("|", AppUtils.getUserID(context), AppUtils.getMobile(context),
                AppUtils.getUserValue(context), AppUtils.getIsEntrance(context), AppUtils.getJson_login(context), AppUtils.getIdCard(context)));

        // An 11-digit number keeps its first three and last three digits with five stars between.
        // A 7-digit input comes back unchanged. getMobileNumberToSecurty keeps the last four
        // instead.
        assertEquals("138*****678", AppUtils.get_hidden_phone("13812345678"));
        assertEquals("1381234", AppUtils.get_hidden_phone("1381234"));
        assertEquals("138****5678", AppUtils.getMobileNumberToSecurty("13812345678"));

        // getBg turns a study-type name, looked up from string resources, into three resources:
        // top, main and bottom. Type 1 gets the set numbered 4.
        int[] rescue = AppUtils.getBg(context, context.getString(R.string.txt_stu_type1));
        assertArrayEquals(new int[]{R.mipmap.bg_top4, R.mipmap.bg_main4, R.mipmap.bg_bottom4}, rescue);
        assertEquals(R.mipmap.bg_main8, AppUtils.getBg(context, context.getString(R.string.txt_stu_type6))[1]);
        assertEquals(R.mipmap.bg_main7, AppUtils.getBg(context, context.getString(R.string.txt_stu_type5))[1]);
        // getTxtBg returns a drawable, and its shadow tells which resource built it. A name that
        // matches no type, such as "其他", falls back to the q6 style.
        assertEquals(R.drawable.a1_kuang_q2_style, shadowOf(AppUtils.getTxtBg(context,
                context.getString(R.string.txt_stu_type2))).getCreatedFromResId());
        assertEquals(R.drawable.a1_kuang_q6_style, shadowOf(AppUtils.getTxtBg(context, "其他")).getCreatedFromResId());

        // Zero tolerance: plain doubles give 0.30000000000000004 and 0.19999999999999998, so these
        // pass only if the helpers avoid binary rounding error.
        assertEquals(0.3, AppUtils.double_sum(0.1, 0.2), 0);
        assertEquals(0.2, AppUtils.double_sub(0.3, 0.1), 0);
        // Text longer than n is cut to n characters and gets "..." appended. Text of exactly n
        // stays as it is, and null gives an empty string.
        assertEquals("abc...", AppUtils.getSubStrings("abcdef", 3));
        assertEquals("abc", AppUtils.getSubStrings("abc", 3));
        assertEquals("", AppUtils.getSubStrings(null, 3));
    }

    @Test
    public void httpUtilsPostsGetsAndDownloads() throws Exception {
        // The fake server's member record for the test account supplies the id to post.
        String id = server.memberFor(com.common.Constant.TEST_ACCOUNT).get("id").getAsString();
        HttpUtils.http_post_string("http://service.example/interface/getmember", "", record());
        HttpUtils.http_post_string("http://service.example/interface/getmember", "{\"member_id\":\"" + id + "\"}", record());
        // Two posts but only one answer: the empty-body post yields no callback, so answer 0
        // belongs to the post carrying member_id.
        until(() -> answers.size() == 1);
        assertEquals(com.common.Constant.TEST_ACCOUNT,
                decoded(0).getAsJsonObject("data").get("mobile").getAsString());
        HttpUtils.http_post_string("http://service.example/interface/unitnew", record());
        until(() -> answers.size() == 2);
        assertEquals(2, decoded(1).getAsJsonObject("data").get("is_new").getAsInt());
        HttpUtils.http_get_string("http://service.example/interface/wheellist", record());
        until(() -> answers.size() == 3);
        // A GET answer is checked raw, without decrypting. The answer is passed as the message so
        // a failure prints it.
        assertTrue(answers.get(2), answers.get(2).startsWith("{\"state\":1"));
        // An unknown path reaches onError, whose message carries the 404 status.
        HttpUtils.http_get_string("http://service.example/interface/nothing", record());
        until(() -> answers.size() == 4);
        assertTrue(answers.get(3).contains("404"));

        Map<String, String> seen = new ConcurrentHashMap<>();      // the headers, seen as the proxy
        // Port 0 picks a free port. Pointing http.proxyPort at this server sends the next request
        // here, so its headers can be recorded.
        HttpServer spy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        spy.createContext("/", ex -> {
            seen.put("auth", ex.getRequestHeaders().getFirst("authorization"));
            seen.put("company", ex.getRequestHeaders().getFirst("companyid"));
            // The length 2 matches the two bytes written. close() ends the exchange so the client
            // gets its answer.
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("ok".getBytes());
            ex.close();
        });
        spy.start();
        System.setProperty("http.proxyPort", String.valueOf(spy.getAddress().getPort()));
        // The finally block routes traffic back to the fake server and stops this one even if the
        // wait fails, so later requests never go to a closed port.
        try {
            HttpUtils.http_post_string_header("http://header.example/interface/index", "tok", "c9", record());
            until(() -> answers.size() == 5);
        } finally {
            server.useAsProxy();
            spy.stop(0);
        }
        // The token must arrive in the authorization header and the company id in companyid.
        assertEquals("ok|tok|c9", answers.get(4) + "|" + seen.get("auth") + "|" + seen.get("company"));
        assertEquals(5, answers.size());                        // the post with no args was never sent

        // A PNG signature followed by arbitrary bytes, so the saved file can be compared byte for
        // byte.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        server.uploads.put("/uploads/9_loading.png", png);
        File dir = new File(context.getCacheDir(), "loading");
        // The download finishes in the background. The test waits until the loading-image path
        // appears in preferences, then checks that it is the absolute path of the saved file.
        HttpUtils.downloadFile(context, "http://upload.example/uploads/9_loading.png", dir.getPath(), "l.png");
        until(() -> !AppUtils.getLoadingImgPath(context).isEmpty());
        assertEquals(new File(dir, "l.png").getAbsolutePath(), AppUtils.getLoadingImgPath(context));
        assertArrayEquals(png, Files.readAllBytes(new File(dir, "l.png").toPath()));
    }

    @Test
    public void picassoLoadsFilesAndCircleTransformCropsRound() throws Exception {
        // A 60x40 source is cropped to a 40x40 square clipped to a circle. Corner (2,2) lies
        // outside the circle and is transparent. Point (20,2) is 18 from the centre (20,20),
        // inside the radius of 20, so it stays red. Picasso expects a transform to recycle the
        // source it replaces.
        Bitmap source = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        Bitmap round = new CircleTransform().transform(source);
        assertEquals(40, round.getWidth());
        assertEquals(40, round.getHeight());
        assertEquals(0, Color.alpha(round.getPixel(2, 2)));
        assertEquals(Color.RED, round.getPixel(20, 2));
        assertTrue(source.isRecycled());

        // A 5x3 blue PNG in the cache is loaded through Picasso with a 10x6 target. A shown width
        // of 10 proves the resize, and pixel (5,3) must still be blue.
        File file = new File(context.getCacheDir(), "blue.png");
        Bitmap blue = Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(context);
        PicassoUtils.Picasso_displayImage(context, Uri.fromFile(file).toString(), 10, 6, view);
        until(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(10, shown.getWidth());
        assertEquals(Color.BLUE, shown.getPixel(5, 3));
    }

    @Test
    public void initAppMakesTheFolderAndAsksForMissingPermissions() {
        // initFolder must create the DCIM/lmaq directory, not just return its path.
        File folder = new File(InitApp.initFolder());
        assertTrue(folder.isDirectory());
        assertTrue(folder.getPath().endsWith("DCIM/lmaq"));

        // Camera is granted first. checkPermission must request only what is missing: phone state
        // is asked for and camera is not.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity_expire activity = start(Activity_expire.class, null).get();
        InitApp.checkPermission(context, activity);
        List<String> asked = Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.READ_PHONE_STATE));
        assertFalse(asked.contains(Manifest.permission.CAMERA));
    }

    @Test
    public void v24GivesTheTempPhotoAsFileAndContentUri() {
        // The file Uri points at temp.png in the app folder, and its parent directory must exist
        // afterwards. The content Uri form comes from a FileProvider authority under the lmaq
        // path.
        Uri file = v_2_4.getMediaFileUri(context);
        assertEquals("file", file.getScheme());
        assertTrue(file.getPath().endsWith("/DCIM/lmaq/temp.png"));
        assertTrue(new File(file.getPath()).getParentFile().isDirectory());
        assertEquals("content://com.zhyl.android.fileprovider/lmaq/temp.png", v_2_4.get24MediaFileUri(context).toString());
    }

    @Test
    public void localImageHolderShowsTheResource() {
        // updateUI must set the given resource on the page's ivPost image.
        View page = LayoutInflater.from(context).inflate(R.layout.item_localimage, null);
        new LocalImageHolderView(page).updateUI(R.mipmap.loading_bg);
        ImageView post = page.findViewById(R.id.ivPost);
        assertEquals(R.mipmap.loading_bg, shadowOf(post.getDrawable()).getCreatedFromResId());
    }
}
