/*
 * Shows one parking lot. onCreate fills in the name from the intent at once, then starts
 * TrafficParkDetailTask with the lot's record number. The ParkingDetailHandler built with this
 * activity can store the loaded lot through setParking(), fill the views through
 * showParkingDetail() or show text through showToast(). The four buttons open the photo, share,
 * check and complaint screens; photo and share pass data from the stored parking.
 */
package com.tallevo.trafficevaluate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.bean.CParking;
import com.tallevo.trafficevaluate.bean.CParkingElement;
import com.tallevo.trafficevaluate.task.TrafficParkDetailTask;

import unnamed.ParkingDetailHandler;

/**
 * 停车场详细信息：从地图（extras "name"、"id"）或列表（extra "bean"）进入，按停车场编号向服务端获取详情
 */
public class CParkingDetailActivity extends CBaseActivity implements View.OnClickListener {

	private CParking parking;
	private TextView nameText;
	private TextView spacesText;
	private TextView addressText;
	private TextView costText;
	private TextView creditText;
	private Handler handler = new ParkingDetailHandler(this);

	public static void setParking(CParkingDetailActivity activity, CParking parking) {
		activity.parking = parking;
	}

	public static void showToast(CParkingDetailActivity activity, String text) {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Call setParking() first, since every field is read from parking.
	 */
	public static void showParkingDetail(CParkingDetailActivity activity) {
		CParking p = activity.parking;
		activity.nameText.setText(p.getName());
		// Type 1 shows the free-space count, e.g. 12 gives [泊位：12]. Type 2 shows full, and any
		// other type shows unknown.
		activity.spacesText.setText(p.getType() == 1 ? "[泊位：" + p.getEmptyNumber() + "]"
				: p.getType() == 2 ? "[泊位：已满]" : "[泊位：未知]");
		activity.addressText.setText("地址：" + p.getAddress());
		// The constant comes first, so a null credit flag takes the no-record branch. The cost is
		// only shown for lots with a record.
		if ("1".equals(p.isCredit())) {
			activity.creditText.setText("停车场管理办公室已备案  有效期：" + p.getDate());
			activity.costText.setText("资费：" + p.getCost() + "元/小时");
		} else {
			activity.creditText.setText("无备案信息");
			activity.costText.setText("资费：未知");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parking_detail);
		setTitle(R.string.parking_detail_title);
		nameText = (TextView) findViewById(R.id.detail_name);
		spacesText = (TextView) findViewById(R.id.detail_spaces);
		addressText = (TextView) findViewById(R.id.detail_address);
		costText = (TextView) findViewById(R.id.detail_cost);
		creditText = (TextView) findViewById(R.id.detail_credit);
		findViewById(R.id.detail_photos).setOnClickListener(this);
		findViewById(R.id.detail_share).setOnClickListener(this);
		findViewById(R.id.detail_check).setOnClickListener(this);
		findViewById(R.id.detail_complaint).setOnClickListener(this);

		CParking bean = (CParking) getIntent().getSerializableExtra("bean");
		CParkingElement element = new CParkingElement();
		// When a bean is present it wins over the extras for both the record number and the shown
		// name.
		element.setParkRecordNo(bean != null ? bean.getParkRecordNo() : getIntent().getStringExtra("id"));
		nameText.setText(bean != null ? bean.getName() : getIntent().getStringExtra("name"));
		new Thread(new TrafficParkDetailTask(this, handler, element)).start();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.detail_photos:
			// Photo and share read the parking stored by setParking(), not the intent's bean.
			startActivity(new Intent(this, CGalleryActivity.class).putExtra("id", parking.getParkRecordNo()));
			break;
		case R.id.detail_share:
			startActivity(new Intent(this, CShareActivity.class).putExtra("bean", parking));
			break;
		case R.id.detail_check:
			startActivity(new Intent(this, CCheckActivity.class));
			break;
		case R.id.detail_complaint:
			startActivity(new Intent(this, CComplaintActivity.class));
			break;
		}
	}
}
