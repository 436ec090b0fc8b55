/*
 * Lets the user turn voice announcements on or off and choose which announcement types to play.
 * Nothing is written until savePreferences runs from the save menu item. onCreate reads the stored
 * strings into static flags and the checkboxes, then sets their clickable states from the master
 * toggle. The toggle in onClick only changes the UI and onOffFlag. Checking "important" forces the
 * near and setting boxes on and locks them; PronunciationCheckListener takes over that rule for
 * changes made after the screen opens.
 */
package com.tallevo.trafficevaluate.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.utils.CSharedPreferenceUtil;

import unnamed.PronunciationCheckListener;

/**
 *	设置语音播报的界面
 */
public class CPronunciationActivity extends CBaseActivity implements View.OnClickListener{

	private final String TAG = CPronunciationActivity.class.getSimpleName();
	private ImageView toggleButton;
	private CheckBox nearCheck;
	private CheckBox settingCheck;
	private CheckBox importantCheck;
	private CheckBox eyesCheck;
	private CheckBox forbidCheck;
	private RelativeLayout hintLayout;
	private TextView hintText;
	private TextView titleText;
	/**
	 * Static, so the values are shared by every instance of this screen and survive after it
	 * closes. 1 means enabled and 0 means disabled, the reverse of the stored strings.
	 */
	private static int onOffFlag = 0;
	private static int nearFlag = 0;
	private static int settingFlag = 0;
	private static int importantFlag = 0;
	
	public CPronunciationActivity(){}

	public static CheckBox getNearCheck(CPronunciationActivity c) {
		return c.nearCheck;
	}
	
	public static CheckBox getSettingCheck(CPronunciationActivity c) {
		return c.settingCheck;
	}
	
	public static CheckBox getImportantCheck(CPronunciationActivity c) {
		return c.importantCheck;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.modifyicon_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.action_save:
			savePreferences();
			break;
		default:
			result = super.onMenuItemSelected(featureId, item);
			break;
		}

		return result;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pronunciation);
		getSupportActionBar().setIcon(R.drawable.back_tag_icon);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.activity_custom_actionbar);
		findViewById(R.id.text_finish).setOnClickListener(this);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bj));
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);

		titleText = (TextView) findViewById(R.id.custom_actionbar_title);
		titleText.setText(R.string.pro_title);

		// All four values live in the "my_pref" file and are compared with "0" below.
		String isOpen = CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref", getApplicationContext(), "key_on_off_pro");
		String isNearFlag = CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref", getApplicationContext(), "key_near_pro");
		String isSettingFlag = CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref", getApplicationContext(), "key_setting_pro");
		String isImportantFlag = CSharedPreferenceUtil.getPrefereceFileKeyValue("my_pref", getApplicationContext(), "key_importent_pro");

		// Stored "0" means on and maps to flag 1; any other value, including "1", means off and
		// maps to flag 0. savePreferences writes the same inverted encoding.
		if (isOpen.equals("0")) {
			onOffFlag = 1;
		} else {
			onOffFlag = 0;
		}
		if (isNearFlag.equals("0")) {
			nearFlag = 1;
		} else {
			nearFlag = 0;
		}
		if (isSettingFlag.equals("0")) {
			settingFlag = 1;
		} else {
			settingFlag = 0;
		}
		if (isImportantFlag.equals("0")) {
			importantFlag = 1;
		} else {
			importantFlag = 0;
		}
		toggleButton = (ImageView) findViewById(R.id.on_off_pron);
		nearCheck = (CheckBox) findViewById(R.id.check_near);
		settingCheck = (CheckBox) findViewById(R.id.check_setting);
		importantCheck = (CheckBox) findViewById(R.id.check_important);
		eyesCheck = (CheckBox) findViewById(R.id.check_eyes_open);
		forbidCheck = (CheckBox) findViewById(R.id.check_forbit_sign_open);
		hintText = (TextView) findViewById(R.id.hint_text);
		hintLayout = (RelativeLayout) findViewById(R.id.relative);
		// The hint row is always shown, whatever the saved state.
		hintText.setVisibility(View.VISIBLE);
		hintLayout.setVisibility(View.VISIBLE);
		// The eyes and forbid options are stored as booleans instead of "0"/"1" strings, so their
		// checkboxes take the stored value directly.
		boolean eyeState = CSharedPreferenceUtil.getPreferenceBooleanValue("my_pref", getApplicationContext(), "isEyesOpen");
		eyesCheck.setChecked(eyeState);
		boolean forbitState = CSharedPreferenceUtil.getPreferenceBooleanValue("my_pref", getApplicationContext(), "isForbidOpen");
		forbidCheck.setChecked(forbitState);
		toggleButton.setOnClickListener(this);

		// With the master switch off, every option checkbox becomes non-clickable but keeps its
		// checked state, so saved choices stay visible.
		if (onOffFlag == 1) {
			toggleButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.pron_on));
			nearCheck.setClickable(true);
			settingCheck.setClickable(true);
			importantCheck.setClickable(true);
			forbidCheck.setClickable(true);
			eyesCheck.setClickable(true);
		} else {
			toggleButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.pron_off));
			nearCheck.setClickable(false);
			settingCheck.setClickable(false);
			importantCheck.setClickable(false);
			forbidCheck.setClickable(false);
			eyesCheck.setClickable(false);
		}

		// When "important" is on, near and setting are forced on and locked with a distinct icon,
		// whatever their own stored flags say. For example, stored "0" for important and "1" for
		// near still shows near as checked.
		if (importantFlag == 1) {
			nearCheck.setChecked(true);
			nearCheck.setButtonDrawable(getResources().getDrawable(R.drawable.checkbox_on_clickable));
			nearCheck.setClickable(false);
			settingCheck.setChecked(true);
			settingCheck.setButtonDrawable(getResources().getDrawable(R.drawable.checkbox_on_clickable));
			settingCheck.setClickable(false);
			importantCheck.setChecked(true);
		} else {
			if (nearFlag == 1) {
				nearCheck.setChecked(true);
			} else {
				nearCheck.setChecked(false);
			}
			if (settingFlag == 1) {
				settingCheck.setChecked(true);
			} else {
				settingCheck.setChecked(false);
			}
			importantCheck.setChecked(false);
		}

		// The listener is attached after the initial setChecked calls, so restoring the saved
		// state does not fire it.
		importantCheck.setOnCheckedChangeListener(new PronunciationCheckListener(this));

		toggleButton.invalidate();
		nearCheck.invalidate();
		settingCheck.invalidate();
		importantCheck.invalidate();
		eyesCheck.invalidate();
		forbidCheck.invalidate();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.on_off_pron:
			// Flips onOffFlag and the clickable states only; the new value is stored only when
			// savePreferences runs.
			if (onOffFlag == 1) {
				onOffFlag = 0;
				toggleButton.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.pron_off));
				nearCheck.setClickable(false);
				settingCheck.setClickable(false);
				importantCheck.setClickable(false);
				forbidCheck.setClickable(false);
				eyesCheck.setClickable(false);
			} else {
				onOffFlag = 1;
				toggleButton.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.pron_on));

				// When switching on, near and setting stay locked if "important" is checked,
				// keeping the same rule onCreate applies.
				if (importantCheck.isChecked()) {
					nearCheck.setClickable(false);
					settingCheck.setClickable(false);
				} else {
					nearCheck.setClickable(true);
					settingCheck.setClickable(true);
				}
				importantCheck.setClickable(true);
				forbidCheck.setClickable(true);
				eyesCheck.setClickable(true);
			}
			break;
		case R.id.text_finish:
			finish();
			break;
		case R.id.action_settings:
			savePreferences();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Writes every option on each save, so all keys exist afterwards. The static flags are updated
	 * to match, using 1 for checked and "0" as the stored string.
	 */
	private void savePreferences() {
		if (nearCheck.isChecked()) {
			nearFlag = 1;
			// Checked is stored as "0", the encoding onCreate expects.
			CSharedPreferenceUtil.createPrefereceFile("my_pref", getApplicationContext(), "key_near_pro", "0");
		} else {
			nearFlag = 0;
			CSharedPreferenceUtil.createPrefereceFile("my_pref", getApplicationContext(), "key_near_pro", "1");
		}

		if (settingCheck.isChecked()) {
			settingFlag = 1;
			CSharedPreferenceUtil.createPrefereceFile("my_pref", getApplicationContext(), "key_setting_pro", "0");
		} else {
			settingFlag = 0;
			CSharedPreferenceUtil.createPrefereceFile("my_pref", getApplicationContext(), "key_setting_pro", "1");
		}

		if (importantCheck.isChecked()) {
			importantFlag = 1;
			CSharedPreferenceUtil.createPrefereceFile("my_pref", getApplicationContext(), "key_importent_pro", "0");
		} else {
			importantFlag = 0;
			CSharedPreferenceUtil.createPrefereceFile("my_pref", getApplicationContext(), "key_importent_pro", "1");
		}

		// 用单独的参数保存上开关
		if (onOffFlag == 1) {
			// The master switch is saved from onOffFlag, not from a checkbox, because the toggle
			// is an ImageView.
			CSharedPreferenceUtil.createPrefereceFile("my_pref", getApplicationContext(), "key_on_off_pro", "0");
		} else {
			CSharedPreferenceUtil.createPrefereceFile("my_pref", getApplicationContext(), "key_on_off_pro", "1");
		}

		if (eyesCheck.isChecked()) {
			CSharedPreferenceUtil.setPreferenceBooleanValue("my_pref",
					getApplicationContext(), "isEyesOpen", true);
		} else {
			CSharedPreferenceUtil.setPreferenceBooleanValue("my_pref",
					getApplicationContext(), "isEyesOpen", false);
		}

		if (forbidCheck.isChecked()) {
			CSharedPreferenceUtil.setPreferenceBooleanValue("my_pref",
					getApplicationContext(), "isForbidOpen", true);
		} else {
			CSharedPreferenceUtil.setPreferenceBooleanValue("my_pref",
					getApplicationContext(), "isForbidOpen", false);
		}

		// The toast is shown after all writes have been issued.
		Toast.makeText(getApplicationContext(), "设置语音播报成功！", Toast.LENGTH_SHORT).show();
	}
}
