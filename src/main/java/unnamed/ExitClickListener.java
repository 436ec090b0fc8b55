/*
 * Exits the whole app on click. It finishes every activity tracked by the app manager, then the
 * host activity, and then System.exit(0) ends the process.
 */
package unnamed;

import android.view.View;

import com.tallevo.trafficevaluate.SettingFragment;
import com.tallevo.trafficevaluate.utils.CAppManager;

public final class ExitClickListener implements View.OnClickListener{
    final SettingFragment fragment;

    public ExitClickListener(SettingFragment systemFragment) {
        this.fragment = systemFragment;
    }

    @Override
    public final void onClick(View v) {
        // 关闭所有界面并退出程序
        CAppManager.getAppManager().finishAllActivity();
        fragment.getActivity().finish();
        // System.exit stops the process at once, so onDestroy or other later callbacks of the
        // finished activities may never run.
        System.exit(0);
    }

}
