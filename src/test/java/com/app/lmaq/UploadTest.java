/*
 * Drives Activity_home's photo report under Robolectric, from the picture dialog to the upload.
 * picsel opens the dialog. Each test then answers the gallery or camera request with receiveResult
 * and checks what reached server.uploads and which toast was shown. Gallery picks resolve through
 * Media, a provider registered under the "media" authority that returns whatever path its static
 * field holds. photo writes the EXIF-rotated JPEG that both the gallery and the camera paths feed
 * in. uploaded waits for the success toast and returns the one stored image, so its size shows the
 * shrinking and turning.
 */
package com.app.lmaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.app.lmaq.view.Activity_home;
import com.common.InitApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/** Activity_home's photo report: camera or gallery, compress and rotate, upload, the url handed on. */
public class UploadTest extends AppTestSupport {

    /** The gallery's media provider: answers the picked image's file path. */
    public static class Media extends ContentProvider {
        /**
         * Static, so it must be set before the app queries the provider; it keeps its value from
         * one test to the next.
         */
        static String path;
        public boolean onCreate() { return true; }
        /**
         * Every argument is ignored: whatever image uri the app asks about, the answer is a
         * one-row cursor whose DATA column is path.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            c.addRow(new Object[]{path});
            return c;
        }
        public String getType(Uri u) { return "image/jpeg"; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Set by picsel; pickFromGallery and the tests use it to reach the activity's shadow.
     */
    private Activity_home home;

    /** Logs in, opens home and taps "+" then the check entry: the picture dialog. */
    private Dialog picsel() {
        login();
        InitApp.initFolder();                                // the splash makes DCIM/lmaq
        home = start(Activity_home.class, null).get();
        home.findViewById(R.id.radioButton1).performClick();
        ((PopupWindow) HomeTest.field(home, "pop")).getContentView().findViewById(R.id.toAdd_check).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** A 1800x900 JPEG taken with the phone turned (EXIF rotate 90). */
    private static void photo(File file) throws Exception {
        // The bitmap is written as a real JPEG first, because ExifInterface can only save
        // attributes into an existing JPEG file.
        OutputStream out = new FileOutputStream(file);
        Bitmap b = Bitmap.createBitmap(1800, 900, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ExifInterface exif = new ExifInterface(file.getPath());
        // With orientation ROTATE_90, the stored pixels are wide (1800x900) but the picture is
        // meant to stand upright, so a correct upload comes out taller than it is wide.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
    }

    /**
     * Taps the gallery button, checks that the started request is ACTION_PICK on the external
     * images uri, and returns it so the caller can answer it with receiveResult.
     */
    private IntentForResult pickFromGallery() {
        picsel().findViewById(R.id.bt2).performClick();
        IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        return pick;
    }

    /** The upload succeeded: one file stored, success toasted, its url handed on. */
    private BufferedImage uploaded() throws Exception {
        until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one stored file is expected, so a second or retried upload fails this check.
        assertEquals(1, server.uploads.size());
        String path = server.uploads.keySet().iterator().next();
        // The next started intent must carry the stored path, prefixed by the upload host, as
        // pic_url1 in its DATA bundle.
        assertEquals("http://upload.example" + path, nextStarted().getBundleExtra("DATA").getString("pic_url1"));
        // The stored bytes are decoded so callers can check the uploaded picture's size.
        return ImageIO.read(new ByteArrayInputStream(server.uploads.get(path)));
    }

    @Test
    public void galleryPhotoIsShrunkTurnedAndUploaded() throws Exception {
        File picked = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/p.jpg");
        picked.getParentFile().mkdirs();
        photo(picked);
        // The path is set before the provider is registered under "media", so the content uri
        // below resolves to this file.
        Media.path = picked.getPath();
        Robolectric.setupContentProvider(Media.class, "media");

        IntentForResult pick = pickFromGallery();
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Halving 1800x900 gives 900x450, and the EXIF turn swaps the sides, so the upload must be
        // 450 wide and 900 high.
        BufferedImage up = uploaded();
        assertEquals(450, up.getWidth());                    // 1800x900 halved to fit 900x1200, then turned
        assertEquals(900, up.getHeight());
    }

    @Test
    public void cameraAsksPermissionsThenShootsIntoTheSharedFile() throws Exception {
        picsel().findViewById(R.id.bt1).performClick();
        // The first tap, without the camera permission, must ask for CAMERA and start a request
        // with code 7001.
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(7001, shadowOf(home).getNextStartedActivityForResult().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With CAMERA granted, reopening the dialog and tapping again asks for
        // WRITE_EXTERNAL_STORAGE: the permissions are requested one at a time, camera first.
        home.Dialog_picsel(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt1).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Shoot";
        // Registers an activity that answers ACTION_IMAGE_CAPTURE, so the package manager can
        // resolve the capture intent.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        home.Dialog_picsel(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt1).performClick();
        IntentForResult shoot = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.intent.getAction());
        Uri out = shoot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // A cancelled shot must stay silent: after a second of idling there is no upload and no
        // toast.
        shadowOf(home).receiveResult(shoot.intent, Activity.RESULT_CANCELED, null);
        idle(1000);
        assertTrue(server.uploads.isEmpty());
        assertNull(ShadowToast.getLatestToast());
        File shot = new File(InitApp.initFolder(), "temp.png");
        // EXTRA_OUTPUT must be the FileProvider uri of temp.png in the app folder, so the camera
        // writes into a file the app can read back.
        assertEquals(FileProvider.getUriForFile(context, "com.zhyl.android.fileprovider", shot), out);
        photo(shot);             // the camera writes the photo there
        // The result carries no data intent, so the app has to read the photo from the shared
        // file.
        shadowOf(home).receiveResult(shoot.intent, Activity.RESULT_OK, null);
        // A height of 900 shows the camera photo got the same halving and turning as a gallery
        // pick.
        assertEquals(900, uploaded().getHeight());
    }

    @Test
    public void missingFileAndRefusedUploadAreShown() throws Exception {
        IntentForResult pick = pickFromGallery();
        // A file uri to a file that does not exist must give the missing-file toast rather than an
        // upload.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("/sdcard/gone.jpg"))));
        assertEquals("图片文件不存在", ShadowToast.getTextOfLatestToast());

        // Here the picked photo is passed as a plain file uri, not through the media provider.
        File picked = new File(context.getCacheDir(), "p.jpg");
        photo(picked);
        // With uploadRefusal set, the server answers state 0 with this text; the app must show
        // that text as a toast and store nothing.
        server.uploadRefusal = "图片过大";
        home.Dialog_picsel(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt2).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        until(() -> "图片过大".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.uploads.isEmpty());
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK,  // not the photo picked before
                new Intent().setData(Uri.fromFile(new File("/sdcard/gone.jpg"))));
        assertEquals("图片文件不存在", ShadowToast.getTextOfLatestToast());
        // Drains every intent started during the test; none may carry a DATA bundle, so no url is
        // handed on after a failure.
        for (Intent i; (i = nextStarted()) != null; ) {
            assertNull(i.getBundleExtra("DATA"));
        }
    }
}
