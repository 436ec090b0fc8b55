/*
 * Opens the add-car punish query screen for a tapped car. It reads the tapped row's CPunishCar,
 * and when there is none it shows a long toast saying the car information does not exist.
 * Otherwise it reloads the activity's data and starts CAddCarQueryPunishActivity with the car in
 * the "punishCar" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.tallevo.trafficevaluate.bean.CPunishCar;
import com.tallevo.trafficevaluate.ui.CAddCarQueryPunishActivity;
import com.tallevo.trafficevaluate.ui.CQueryPunishActivity;

import java.util.ArrayList;

public final class PunishItemClickListener implements AdapterView.OnItemClickListener {
    final CQueryPunishActivity activity;

    public PunishItemClickListener(CQueryPunishActivity cQueryPunishActivity) {
        this.activity = cQueryPunishActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
        CPunishCar carInfo = (CPunishCar) parent.getItemAtPosition(position);
        // A null item stops the click here, so no screen is opened.
        if (carInfo == null) {
            Toast.makeText(activity.getApplicationContext(), "车辆信息不存在", Toast.LENGTH_LONG).show();
            return;
        }
        CQueryPunishActivity.reloadData(activity);
        Intent intent = new Intent(activity, CAddCarQueryPunishActivity.class);
        intent.putExtra("punishCar", (CPunishCar) CQueryPunishActivity.getAdapter(activity).getItem(position));
        activity.startActivity(intent);
    }
}
