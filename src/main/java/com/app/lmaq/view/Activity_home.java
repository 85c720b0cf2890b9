/*
 * Runs the main screen. A bottom bar of three radio buttons switches between two fragments in one
 * container, and its middle button opens a dimmed popup menu that starts a photo submission. The
 * fields index and pre_index carry tab state between the click handler, changeMenuView and the
 * popup dismiss listeners. A menu entry stores its kind in index_dialog and opens a
 * camera-or-gallery dialog, and the camera branch passes two runtime permission checks before
 * capture starts. onActivityResult hands the image to startPhotoZoom, which compresses and rotates
 * it into cropedpicPath; toNet_pic uploads that file, and pic_do reads the reply and starts a
 * follow-up screen chosen by index_dialog.
 */
package com.app.lmaq.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.lmaq.MyApp;
import com.app.lmaq.R;
import com.app.lmaq.bean.upload_bean;
import com.app.lmaq.fragment.Fragment_lecturhall;
import com.app.lmaq.fragment.Fragment_work;
import com.app.lmaq.view1.Activity_reg_login;
import com.common.AppUtils;
import com.common.Constant;
import com.common.InitApp;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;
import com.utils.FileUtils;
import com.utils.T;
import com.utils.uploadpic.PictureUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_home)
public class Activity_home extends FragmentActivity {
  /**
   * Tags are indexed by tab index, so "home" goes with tab 0 and "work" with tab 2. switchContent
   * compares these tags to decide whether a switch is needed. Entry 1 is not used by the tab
   * handlers here, because the middle button opens a popup instead of a fragment.
   */
  private final static String[] FRAGMENT_TAG = {"home", "pop", "work"};

  @ViewInject(R.id.fragment_content)
  FrameLayout fragment_content;

  @ViewInject(R.id.radioButton0)
  RadioButton radioButton0;
  @ViewInject(R.id.radioButton1)
  RadioButton radioButton1;
  @ViewInject(R.id.radioButton2)
  RadioButton radioButton2;

  /**
   * Both fragments are created once in initViews and reused, so a tab that is hidden keeps its
   * state until it is shown again.
   */
  Fragment fragment_work, fragment_home;
  Context context;
  public KProgressHUD hud;

  /**
   * index is the tab drawn as selected; pre_index is the last real tab, 0 or 2. The middle button
   * sets index to 1 but leaves pre_index alone, so the popup dismiss listeners can restore the bar
   * to the tab that is still shown.
   */
  int index = 0, pre_index = 0;

  private FragmentManager manager;
  private FragmentTransaction transaction;
  Fragment currentFragment;
  List<Fragment> fragments = new ArrayList<Fragment>();

  Drawable myImage0 = null;
  Drawable myImage1 = null;
  Drawable myImage2 = null;

  Uri photoURI;

  View view_pop, view_pop2;
  /**
   * Each PopupWindow is built on its first show and reused on every later one.
   */
  PopupWindow pop = null, pop2 = null;
  /**
   * Time in milliseconds of the back press that last showed the exit prompt; starting at 0 means
   * the first press always shows the prompt.
   */
  private long firstClickBack = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection fills the radio button and container fields, so it has to run before initViews or
    // changeMenuView touches them.
    x.view().inject(this);
    context = this;
    MyApp.getInstance().addActivity(this);
    // A single progress HUD is shared by the upload; toNet_pic shows it and every outcome of the
    // upload closes it.
    hud = KProgressHUD.create(this)
        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setLabel(getResources().getString(R.string.alert_progress))
        .setCancellable(true);
    // manager must be set before initViews, because setDefaultFragment begins its transaction on
    // it.
    manager = this.getSupportFragmentManager();
    initViews();
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  private void initViews() {
    // Both image paths start in DCIM/lmaq; startPhotoZoom recomputes them from InitApp before each
    // use.
    tmppicPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/lmaq/temp.png";
    cropedpicPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/lmaq/croped.png";

    fragment_home = new Fragment_lecturhall();
    // The list holds home at position 0 and work at position 1, which is not the same as the tab
    // index of work (2).
    fragments.add(0, fragment_home);
    fragment_work = new Fragment_work();
    fragments.add(1, fragment_work);
    setDefaultFragment();
  }

  /**
   * 设置默认的页面
   */
  private void setDefaultFragment() {
    transaction = manager.beginTransaction();
    // replace, so that the tabs a recreated activity gets back do not stay under the new home tab
    transaction.replace(R.id.fragment_content, fragment_home, FRAGMENT_TAG[index]).commit();
    currentFragment = fragment_home;

  }

  /**
   * 切换Fragment
   */
  public void switchContent(Fragment to) {
    // Tags decide equality, so the current fragment must have been added with a tag. Example: on
    // home, pressing the work tab with index 2 adds fragment_work under "work" and hides home;
    // pressing it again finds "work" equal to "work" and does nothing.
    if (!currentFragment.getTag().equals(to.getTag())) {
      transaction = manager.beginTransaction();
      // The first switch to a fragment adds it and later switches only show it, so each fragment
      // is attached once and the others are hidden rather than removed.
      if (!to.isAdded()) { //判断是否已经加入activity
        transaction.hide(currentFragment)
            .add(R.id.fragment_content, to, FRAGMENT_TAG[index]).commit(); // 隐藏当前Fragment，添加下一个到Activity中
      } else {
        transaction.hide(currentFragment).show(to).commit(); //隐藏当前Fragment，显示下一个
      }
      currentFragment = to;
    }
  }

  /*
 *  切换Fragment  强制刷新
 */
  public void switchContent_reload(Fragment fragment) {
    // This replaces the container without a tag and leaves currentFragment unchanged, so a later
    // switchContent still compares against the fragment that was current before.
    transaction = manager.beginTransaction();
    transaction.replace(R.id.fragment_content, fragment);
    transaction.commit();
  }

  public void changeMenuView() {
    // Each case repaints all three buttons, so exactly one shows the selected icon and green text;
    // any index outside 0 to 2 leaves the bar as it was.
    switch (index) {
      case 0:
        myImage0 = null;
        myImage0 = getResources().getDrawable(R.mipmap.ic_home_selected);
        radioButton0.setCompoundDrawablesWithIntrinsicBounds(null, myImage0, null, null);
        radioButton0.setTextColor(getResources().getColor(R.color.color_green_main));

        myImage1 = null;
        myImage1 = getResources().getDrawable(R.mipmap.ic_add_normal);
        radioButton1.setCompoundDrawablesWithIntrinsicBounds(null, myImage1, null, null);
        radioButton1.setTextColor(getResources().getColor(R.color.color_black));

        myImage2 = null;
        myImage2 = getResources().getDrawable(R.mipmap.ic_work_normal);
        radioButton2.setCompoundDrawablesWithIntrinsicBounds(null, myImage2, null, null);
        radioButton2.setTextColor(getResources().getColor(R.color.color_black));
        break;
      case 1:
        myImage0 = null;
        myImage0 = getResources().getDrawable(R.mipmap.ic_home_normal);
        radioButton0.setCompoundDrawablesWithIntrinsicBounds(null, myImage0, null, null);
        radioButton0.setTextColor(getResources().getColor(R.color.color_black));

        myImage1 = null;
        myImage1 = getResources().getDrawable(R.mipmap.ic_add_selected);
        radioButton1.setCompoundDrawablesWithIntrinsicBounds(null, myImage1, null, null);
        radioButton1.setTextColor(getResources().getColor(R.color.color_green_main));

        myImage2 = null;
        myImage2 = getResources().getDrawable(R.mipmap.ic_work_normal);
        radioButton2.setCompoundDrawablesWithIntrinsicBounds(null, myImage2, null, null);
        radioButton2.setTextColor(getResources().getColor(R.color.color_black));

        break;
      case 2:
        myImage0 = null;
        myImage0 = getResources().getDrawable(R.mipmap.ic_home_normal);
        radioButton0.setCompoundDrawablesWithIntrinsicBounds(null, myImage0, null, null);
        radioButton0.setTextColor(getResources().getColor(R.color.color_black));

        myImage1 = null;
        myImage1 = getResources().getDrawable(R.mipmap.ic_add_normal);
        radioButton1.setCompoundDrawablesWithIntrinsicBounds(null, myImage1, null, null);
        radioButton1.setTextColor(getResources().getColor(R.color.color_black));

        myImage2 = null;
        myImage2 = getResources().getDrawable(R.mipmap.ic_work_selected);
        radioButton2.setCompoundDrawablesWithIntrinsicBounds(null, myImage2, null, null);
        radioButton2.setTextColor(getResources().getColor(R.color.color_green_main));
        break;
      default:
        break;
    }

  }

  @Event(value = {
      R.id.radioButton0, R.id.radioButton1, R.id.radioButton2
  })
  private void getEvent(View v) {
    // Any tab press without a stored user id opens the login screen instead of changing tabs.
    if (AppUtils.getUserID(context).equals("")) {
      Intent intent = new Intent();
      intent.setClass(context, Activity_reg_login.class);
      startActivity(intent);
    } else {
      switch (v.getId()) {
        case R.id.radioButton0:
          //如果登录判断
          if (AppUtils.getUserID(context).equals("")) {
            Intent intent = new Intent();
            intent.setClass(context, Activity_reg_login.class);
            startActivity(intent);
          } else {
            index = 0;
            pre_index = 0;
            changeMenuView();
            switchContent(fragment_home);
          }

          break;
        case R.id.radioButton1:
          //如果登录判断
          if (AppUtils.getUserID(context).equals("")) {
            Intent intent = new Intent();
            intent.setClass(context, Activity_reg_login.class);
            startActivity(intent);
          } else {
            // index 1 only highlights the middle button while the popup is open; pre_index keeps
            // the tab to return to on dismiss.
            index = 1;
            changeMenuView();
            // Company id "2" gets pop_menu2, which offers only the problem entry. Every other id
            // gets pop_menu, where the problem entry is hidden, so only the check entry can be
            // used.
            if (AppUtils.getCompany_id(context).equals("2")) {
              do_Popwindow2();
            } else {
              do_Popwindow();
            }
          }
          break;
        case R.id.radioButton2:
          //如果登录判断
          if (AppUtils.getUserID(context).equals("")) {
            Intent intent = new Intent();
            intent.setClass(context, Activity_reg_login.class);
            startActivity(intent);
          } else {
            index = 2;
            pre_index = 2;
            changeMenuView();
            switchContent(fragment_work);
          }
          break;

      }
    }
  }

  private void do_Popwindow() {
    // The content view is inflated again on each call, while the PopupWindow itself is only built
    // on the first.
    view_pop = getLayoutInflater().inflate(R.layout.pop_menu, null);
    // Tapping the backdrop outside the menu entries closes the popup.
    view_pop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        pop.dismiss();
      }
    });


    LinearLayout toAdd_porblem = (LinearLayout) view_pop.findViewById(R.id.toAdd_porblem);
    LinearLayout toAdd_check = (LinearLayout) view_pop.findViewById(R.id.toAdd_check);
    toAdd_porblem.setVisibility(View.GONE);
    toAdd_porblem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Entry kind 1 is stored by Dialog_picsel and later read by pic_do to pick the follow-up
        // screen.
        Dialog_picsel(1);
        pop.dismiss();
      }
    });

    toAdd_check.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Dialog_picsel(2);
        pop.dismiss();
      }
    });

    if (pop == null) {
      pop = new PopupWindow(view_pop, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
      pop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_gray_transparent)));
      pop.setOutsideTouchable(true);
      pop.setTouchable(true);
    }
    // The dismiss listener is set again on every show. It puts the bar back to pre_index's tab and
    // removes the dimming that is added below.
    pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
      public void onDismiss() {

        if (pre_index == 0) {
          index = 0;
          changeMenuView();
        } else {
          index = 2;
          changeMenuView();
        }

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
      }
    });

    // At MATCH_PARENT in both directions the popup covers the whole window, whatever the anchor.
    pop.showAtLocation(radioButton1, Gravity.TOP, 0, 0);

    //设置背景变暗
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    // The window is dimmed only after the popup is shown; the dismiss listener restores alpha to 1
    // and clears the flag.
    lp.alpha = 0.3f;
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    getWindow().setAttributes(lp);
  }

  private void do_Popwindow2() {
    view_pop2 = getLayoutInflater().inflate(R.layout.pop_menu2, null);
    view_pop2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        pop2.dismiss();
      }
    });


    LinearLayout toAdd_porblem = (LinearLayout) view_pop2.findViewById(R.id.toAdd_porblem);
    toAdd_porblem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Dialog_picsel(1);
        pop2.dismiss();
      }
    });

    if (pop2 == null) {
      pop2 = new PopupWindow(view_pop2, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
      pop2.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_gray_transparent)));
      pop2.setOutsideTouchable(true);
      pop2.setTouchable(true);
    }

    pop2.setOnDismissListener(new PopupWindow.OnDismissListener() {
      public void onDismiss() {

        if (pre_index == 0) {
          index = 0;
          changeMenuView();
        } else {
          index = 2;
          changeMenuView();
        }

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
      }
    });

    pop2.showAtLocation(radioButton1, Gravity.TOP, 0, 0);

    //设置背景变暗
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.alpha = 0.3f;
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    getWindow().setAttributes(lp);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK
        && event.getAction() == KeyEvent.ACTION_DOWN) {
      // Two presses count as an exit only within 2000 ms. Example: a press at 10000 ms shows the
      // prompt and records 10000; a press at 11500 ms gives 1500 and exits; a press at 12500 ms
      // would give 2500, prompt again and record the new time.
      if ((System.currentTimeMillis() - firstClickBack) > 2000) {
        T.show(this, "再按一次退出程序", Toast.LENGTH_SHORT);
        firstClickBack = System.currentTimeMillis();
      } else {
        MyApp.getInstance().exitApp();
      }
      // Every back press is consumed here, so the activity is never finished by the default
      // handler.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  //附件图片与拍照相关
  String tmppicPath = "";//临时图片地址
  String cropedpicPath = "";//裁剪图片地址
  private final int SDK_PERMISSION_REQUEST = 127;
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // RESULT_CANCELED returns before the request code is examined, so a
    // backed-out camera or gallery screen never reaches compression or upload. Request codes: 1
    // camera, 2 gallery, 3 upload only.
    if (resultCode == RESULT_CANCELED)
      return;
    switch (requestCode) {
      case 1:
        // Request 1 passes no copy step, so the captured image is expected to already be at
        // tmppicPath.
        startPhotoZoom(Uri.fromFile(new File(tmppicPath)), 1);
        break;
      case 2:
        // 直接从相册获取
        startPhotoZoom(data.getData(), 2);
        break;
      case 3:
        //剪切裁剪后结果
        Logger.i("返回1");
        // Request 3 uploads whatever is in cropedpicPath as it is, without compressing it again.
        toNet_pic();
        break;

    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * 压缩并按拍摄角度旋转图片后上传
   *
   * @param uri 图片地址，index 为 2 时先复制到临时文件
   */
  public void startPhotoZoom(Uri uri, int index) {
    // Only a gallery pick (index 2) is copied; a camera capture (index 1) is read from tmppicPath
    // directly.
    if (index == 2) {
      // a pick that can't be copied must not leave an earlier photo there to upload
      new File(tmppicPath).delete();
      FileUtils.copyFile(PictureUtils.getRealFilePath(context, uri), tmppicPath);
    }
    // InitApp's folder is DCIM/lmaq, the one initViews named, so both paths stay the same files.
    String picCacheFloder = InitApp.initFolder();
    tmppicPath = picCacheFloder + "/temp.png";
    cropedpicPath = picCacheFloder + "/croped.png";
    // If no image reached tmppicPath, a not-found message is shown and nothing is uploaded.
    if (new File(tmppicPath).exists()) {
      // The image is scaled within the upload width and height, rotated by the angle read from
      // tmppicPath's orientation data, and written to cropedpicPath. toNet_pic then uploads that
      // file.
      Bitmap bitmap = PictureUtils.compressBySize(tmppicPath, Constant.upload_pic_width, Constant.upload_pic_height);
      PictureUtils.saveFile(PictureUtils.rotaingImageView(PictureUtils.readPictureDegree(tmppicPath), bitmap), cropedpicPath);
      toNet_pic();
    } else {
      T.show(context, getResources().getString(R.string.alert_fileNotFind), Toast.LENGTH_LONG);
    }

  }

  int index_dialog = 0;

  public void Dialog_picsel(int index_swich) {
    // The chosen kind, 1 for problem and 2 for check, is kept in a field because the upload reply
    // arrives later in pic_do.
    index_dialog = index_swich;
    final Dialog dialog = new Dialog(context, R.style.customDialogStyle);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_pic_sel, null);
    dialog.setContentView(view);//dialog的view
    //拍照
    view.findViewById(R.id.bt1).setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The camera button first goes through the permission chain; createPhoto_path starts
            // capture only after both checks pass.
            CheckPerission_CAMERA();
            dialog.dismiss();
          }
        });
    //相册
    view.findViewById(R.id.bt2).setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(View v) {
            //调用图库
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // The gallery result comes back to onActivityResult as request 2.
            startActivityForResult(intent, 2);
            dialog.dismiss();
          }
        });
    //取消
    view.findViewById(R.id.cancel).setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });
    Window dialogWindow = dialog.getWindow();
    // The dialog is laid out as a full-width sheet at the bottom of the screen with its own
    // animation.
    dialogWindow.setWindowAnimations(R.style.commonAnimDialogStyle);
    dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    dialogWindow.setGravity(Gravity.BOTTOM);
    dialog.show();
  }

  /**
   * Android M 权限检测封装
   */
  private void CheckPerission_CAMERA() {
    Logger.i("当前版本号：" + Build.VERSION.SDK_INT);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      //如果 API level 是大于等于 23(Android 6.0) 时
      //判断是否具有权限
      int showCameraAction = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
      Logger.i("showCameraAction = " + showCameraAction);
      // A request here does not itself start the capture. Camera
      // permission is checked first, then storage, and the capture starts only when both pass.
      if (showCameraAction != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{
            Manifest.permission.CAMERA}, Constant.REQUEST_TAKE_CAMERA_PERMISSION);
      } else {
        CheckPerission_STORAGE();
      }
    } else {
      // Below API 23 permissions are granted at install, so the chain goes straight to the storage
      // step.
      CheckPerission_STORAGE();
    }

  }

  //存储卡权限
  private void CheckPerission_STORAGE() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Storage access is checked because the captured and processed images are written under the
      // public DCIM folder.
      int showSTORAGEAction = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
      if (showSTORAGEAction != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constant.REQUEST_TAKE_STORAGE_PERMISSION);
      } else {
        createPhoto_path();
      }
    } else {
      createPhoto_path();
    }
  }

  //拍照并设置文件路径
  private void createPhoto_path() {
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // If no app can handle image capture, the method does nothing and no result comes back.
    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
      photoURI = PictureUtils.createPhotoUri(context);
      Logger.e("photoURI.getPath() = " + photoURI.getPath());
      takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
      // The capture result returns as request 1.
      startActivityForResult(takePictureIntent, 1);
    }
  }

  private File newFile;
  private Uri contentUri;

  public void toNet_pic() {
    // The HUD is shown before the existence check, so the missing-file branch has to close it
    // before returning.
    hud.show();
    Logger.i("tmppicPath==" + cropedpicPath);
    File file = new File(cropedpicPath);
    if (!file.exists()) {
      hud.dismiss();
      T.show(context, "文件不存在，请修改文件路径", Toast.LENGTH_LONG);
      return;
    }
    Map<String, String> params = new HashMap<String, String>();
    // The only form field sent is "type" with value "1"; the headers map is sent empty.
    params.put("type", "1");
    Map<String, String> headers = new HashMap<String, String>();
    Logger.i("http://upload.example/upload/uploadfile");
    // The file goes up as multipart part "upfile" named croped.png, and pic_do receives the
    // outcome.
    OkHttpUtils.post()//
        .addFile("upfile", "croped.png", file)
        .url("http://upload.example/upload/uploadfile")
        .params(params)//
        .headers(headers)//
        .build()//
        .execute(pic_do);
  }

  StringCallback pic_do = new StringCallback() {
    @Override
    public void onError(Call call, Exception e, int id) {
      // On a network error the HUD is closed and the error is only logged; no message is shown to
      // the user.
      if (hud.isShowing()) {
        hud.dismiss();
      }
      Logger.e(e.getMessage());

    }

    @Override
    public void onResponse(String response, int id) {
      if (hud.isShowing()) {
        hud.dismiss();
      }
      Logger.json(response);
      try {
        //解析对象
        Gson gson = new Gson();
        upload_bean resp = gson.fromJson(response, upload_bean.class);
        // state 1 means success and data holds the uploaded image's URL; any other state shows the
        // server's msg.
        if (resp.state != 1) {
          T.show(context, resp.msg, Toast.LENGTH_SHORT);
        } else {
          // Both kinds store the URL under "pic_url1" in a Bundle passed as the "DATA" extra; any
          // other index_dialog value starts nothing but still shows the success message.
          switch (index_dialog) {
            case 1:
              String pic_url1 = resp.data;
              Bundle bundle_1 = new Bundle();
              bundle_1.putString("pic_url1", pic_url1);

              Intent intent1 = new Intent();
              //把返回数据存入Intent
              intent1.putExtra("DATA", bundle_1);
              startActivity(intent1);
              break;

            case 2:
              String pic_url2 = resp.data;
              Bundle bundle_2 = new Bundle();
              bundle_2.putString("pic_url1", pic_url2);
              Intent intent2 = new Intent();
              //把返回数据存入Intent
              intent2.putExtra("DATA", bundle_2);
              startActivity(intent2);
              break;

            default:
              break;

          }
          T.show(context, "" + getResources().getString(R.string.alert_success_do), Toast.LENGTH_SHORT);
        }
      } catch (Exception e) {
        // A reply that Gson cannot parse, or one that gives a null result, throws here, and the
        // user is asked to try again.
        e.printStackTrace();
        T.show(context, getResources().getString(R.string.alert_again), Toast.LENGTH_SHORT);
      }
    }
  };

}
