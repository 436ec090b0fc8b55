/*
 * Handles the message codes that VersionQueryRunnable posts (44 with the response text, 5 on
 * failure) and the download result codes that DownloadRunnable posts to the fragment's handler.
 * Every case except default first cancels the progress dialog stored on the fragment, so one must
 * be stored before any such message arrives. A newer server version opens a prompt whose download
 * button passes this handler to DownloadClickListener, and that listener starts the download whose
 * codes arrive here. A finished file is opened only when hasSameSigner finds its signing
 * certificates equal to the running app's.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.SettingFragment;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class VersionCheckHandler extends Handler {
    final SettingFragment fragment;

    public VersionCheckHandler(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case -1:                                                     // 下载APK失败
                SettingFragment.getProgressDialog(fragment).cancel();
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.setting_downloadfailed), Toast.LENGTH_SHORT).show();
                break;
            case 0:                                                        // 下载APK完成
                SettingFragment.getProgressDialog(fragment).cancel();
                File file = new File(SettingFragment.getDownloadPath(fragment));
                // A file whose signatures differ from the installed app's is deleted, and the
                // failure toast is shown instead of the install prompt.
                if (!hasSameSigner(file)) {
                    file.delete();
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.setting_downloadfailed), Toast.LENGTH_SHORT).show();
                    break;
                }
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.setting_downloadcomplete), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                // FLAG_ACTIVITY_NEW_TASK lets the viewer start as its own task; the data and type
                // come from the file and getMimeType, so an app registered for that type can
                // handle it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                String type = SettingFragment.getMimeType(file);
                intent.setDataAndType(Uri.fromFile(file), type);
                fragment.getActivity().startActivity(intent);
                break;
            case 1:                                                       // 下载APK已存在
                SettingFragment.getProgressDialog(fragment).cancel();
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.systemsetup_newversion_apkexists), Toast.LENGTH_SHORT).show();
                break;
            case 2:                                                       // 下载APK初始时
                SettingFragment.getProgressDialog(fragment).cancel();
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.setting_ondownload), Toast.LENGTH_SHORT).show();
                break;
            case 5:                                                       // 服务器检验异常
                SettingFragment.getProgressDialog(fragment).cancel();
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.setting_getinfo_error), Toast.LENGTH_SHORT).show();
                break;
            case 44:                                                      // 版本查询结果
                SettingFragment.getProgressDialog(fragment).cancel();
                try {
                    // A null response becomes the string "null", which is not a JSON object, so it
                    // lands in the JSONException branch.
                    JSONObject result = new JSONObject(String.valueOf(msg.obj));                       // results格式为JSON字符串
                    // Codes are compared as strings. A returnCode other than "0" or "1" only
                    // closes the progress dialog, with no toast, and a missing returnCode makes
                    // getString throw into the data error branch.
                    if (result.getString("returnCode").equals("1")) {                          // 当前版本为最新版本
                        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.setting_noupdate), Toast.LENGTH_SHORT).show();
                    }
                    if (result.getString("returnCode").equals("0")) {                          // 获取到服务器版本信息
                        String versionCode = result.getString("version");
                        // The version text is parsed as a whole number; e.g. "12" is stored as 12
                        // and compared with the local code below.
                        SettingFragment.setServerVersionCode(fragment, Integer.valueOf(versionCode));
                        SettingFragment.setDownloadUrl(fragment, result.getString("url"));
                        // Only a strictly greater server version prompts; e.g. server 12 against
                        // local 11 shows the dialog, while 11 against 11 shows the no-update
                        // toast.
                        if (SettingFragment.getServerVersionCode(fragment) > SettingFragment.getVersionCode(fragment)) {
                            // The prompt is stored on the fragment, and both of its buttons get
                            // this handler, through which they reach the same fragment.
                            SettingFragment.setDialog(fragment, new AlertDialog.Builder(fragment.getActivity())
                                    .setTitle(fragment.getString(R.string.setting_findupdate))
                                    .setPositiveButton(fragment.getString(R.string.setting_download), new DownloadClickListener(this))
                                    .setNegativeButton(fragment.getString(R.string.setting_cancle), new NoOpClickListener(this)).create());
                            SettingFragment.getDialog(fragment).show();
                        } else
                            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.setting_noupdate), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {                                                    // 解析result异常
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.setting_data_error), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when the archive and the installed package both have signatures and the
     * two sets are equal. A file that cannot be read as a package, missing signatures on either
     * side, or a failed package name lookup all give false.
     */
    private boolean hasSameSigner(File file) {
        PackageManager pm = fragment.getActivity().getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0)
            return false;
        try {
            PackageInfo installed = pm.getPackageInfo(fragment.getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0)
                return false;
            // The sets compare without regard to order or duplicates; one certificate on each side
            // matches only when the two are equal, and an extra certificate on either side makes
            // them differ.
            return new HashSet<Signature>(Arrays.asList(archive.signatures)).equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
