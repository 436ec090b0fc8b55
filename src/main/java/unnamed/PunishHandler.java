/*
 * A Handler bound to the looper of the thread that constructs it. It applies the loader thread's
 * results to the activity's list view, header and adapter on that thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tallevo.trafficevaluate.ui.CQueryPunishActivity;

import java.util.List;

/**
 * Message 1 comes from PunishLoadThread with the loaded cars, which replace the list's. Message
 * 2, meaning no rows, is ignored.
 */
public final class PunishHandler extends Handler {
	final CQueryPunishActivity activity;

	public PunishHandler(CQueryPunishActivity cQueryPunishActivity) {
		this.activity = cQueryPunishActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1:
				// Checking the header count first means the header is removed only while the list
				// still has one.
				if (CQueryPunishActivity.getListView(activity).getHeaderViewsCount() != 0)
					CQueryPunishActivity.getListView(activity).removeHeaderView(CQueryPunishActivity.getHeaderView(activity));
				CQueryPunishActivity.getPunishList(activity).clear();
				// msg.obj is the ArrayList built by PunishLoadThread. The activity's list object
				// is emptied and refilled in place, and notifyDataSetChanged then makes the
				// adapter redraw from it.
				CQueryPunishActivity.getPunishList(activity).addAll((List) msg.obj);
				CQueryPunishActivity.getAdapter(activity).notifyDataSetChanged();
				break;
			default:
				break;
		}
	}
}
