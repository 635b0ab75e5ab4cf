/*
 * Shows one meal plan fetched from a URL as a flat list of calorie rows, and lets the user save
 * the whole list as a PNG. onCreate binds the header and list, reads the title and URL from the
 * launching intent, then sends a GET request. The response handler parses the first plan into a
 * MealDataVO, flattens it into FoodMenuVO rows, and only then builds the adapter over those rows.
 * The header's second right button checks storage permissions and requests any that are missing,
 * or else captures the list; a granted permission result leads back to the same capture.
 */
package com.garleren.bwa.ui.bwa_counseling_coach;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.network.ClsServerRequest;
import com.garleren.base.responsecode.ClsResponseCode;
import com.garleren.base.util.permission.PermissionUtils;
import com.garleren.bwa.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentFoodMenu extends BaseActivity {

    /**
     * Left empty because onCreate sets the layout itself.
     */
    @Override
    protected void initLayout() {
    }

    private LinearLayout layoutContentView;
    private BaseHeader header;
    private ListView listView;

    private ContentFoodMenuViewAdapter mAdapterFoodMenu;

    /**
     * Rows shown by the adapter; bindListView replaces this list, so the adapter must be created
     * after binding to see the filled rows.
     */
    private ArrayList<FoodMenuVO> mListFoodMenu;

    private MealDataVO mMealData;

    /**
     * Endpoint for the meal request, taken from the intent's URL extra in initialize; it must be
     * set before requestNutritionMealData runs.
     */
    private String m_strUrl = "";

    private String m_strTitle = "";

    private String[] mPermission = PermissionUtils.makePermissionUnderVersion(new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    });

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_inbodyapp_main_chat_content_food_menu);

        this.mContext = this;

        // Controls are bound first because initialize writes the title into the header and the
        // request callback later uses listView.
        initializeControls();

        initialize();

        requestNutritionMealData();
    }

    private void initializeControls() {
        layoutContentView = (LinearLayout) findViewById(R.id.layoutContentView);
        header = (BaseHeader) findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(v -> finish());
        header.btnHeaderRight2.setOnClickListener(v -> {
            String[] checkPermission = PermissionUtils.checkPermission(mContext, mPermission);
            // Any permission still missing is requested here; once it is granted, the capture runs
            // from onRequestPermissionsResult instead.
            if (checkPermission.length >= 1) {
                // This flag is raised while the system permission dialog is up and lowered again
                // in onRequestPermissionsResult.
                mSettings.goExternalApp = true;
                PermissionUtils.requestPermission(mActivity, checkPermission);
            } else {
                makeImageFile();
            }
        });

        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        m_strTitle = intent.getStringExtra("TITLE");
        header.tvHeaderTitle.setText(m_strTitle);
        m_strUrl = intent.getStringExtra("URL");

        mListFoodMenu = new ArrayList<>();
    }

    /**
     * 영양 -> 식이 리스트 가져오기
     */
    private void requestNutritionMealData() {
        openLoadingBar();

        // The Handler is created on the main thread during onCreate, so handleMessage runs there
        // and may touch views directly.
        new ClsServerRequest().byGet(this.mContext, new Handler() {
            @Override public void handleMessage(Message msg) {
                // The loading bar is closed before the success check so it also goes away when the
                // request fails; a failure shows nothing else.
                closeLoadingBar();

                ClsResponseCode rc = (ClsResponseCode) msg.obj;

                if (rc.isSuccess())
                    requestSuccess(rc);
            }

            private void requestSuccess(ClsResponseCode rc) {
                // The response body arrives as a StringBuilder holding a JSON envelope with
                // IsSuccess, Data and ErrorMsg values.
                StringBuilder json = (StringBuilder) rc.getData();

                try {
                    // 리스트 데이터 가져오기
                    JSONObject jsonMain = new JSONObject(json.toString());
                    // getString throws if any of the three keys is missing, which lands in the
                    // catch below and leaves the list view without an adapter.
                    String isSuccess = jsonMain.getString("IsSuccess");
                    String data = jsonMain.getString("Data");
                    String errorMsg = jsonMain.getString("ErrorMsg");

                    // Compared as text, so only the exact string "true" counts as success.
                    if (isSuccess.equals("true")) { // 성공
                        // Data is itself a JSON array carried as a string; only its first element
                        // is used, and an empty array throws at get(0) and is caught below.
                        JSONArray jsonList = new JSONArray(data);
                        JSONObject row = new JSONObject(jsonList.get(0).toString());
                        mMealData = new MealDataVO();
                        mMealData.setMealNo(row.getString("MealNo"));
                        mMealData.setUID(row.getString("UID"));
                        mMealData.setMealName(row.getString("MealName"));
                        mMealData.setMemoBreakfast(row.getString("MemoBreakfast"));
                        mMealData.setMemoLunch(row.getString("MemoLunch"));
                        mMealData.setMemoDinner(row.getString("MemoDinner"));
                        mMealData.setMemoBreakfastSnack(row.getString("MemoBreakfastSnack"));
                        mMealData.setMemoLunchSnack(row.getString("MemoLunchSnack"));
                        mMealData.setMemoDinnerSnack(row.getString("MemoDinnerSnack"));
                        // Each meal field is a JSON array string of food objects, turned into a
                        // list by getMealData.
                        mMealData.setMealBreakfast(getMealData(row.getString("MealBreakfast")));
                        mMealData.setMealLunch(getMealData(row.getString("MealLunch")));
                        mMealData.setMealDinner(getMealData(row.getString("MealDinner")));
                        mMealData.setMealBreakfastSnack(getMealData(row.getString("MealBreakfastSnack")));
                        mMealData.setMealLunchSnack(getMealData(row.getString("MealLunchSnack")));
                        mMealData.setMealDinnerSnack(getMealData(row.getString("MealDinnerSnack")));

                        // ListView Bind
                        bindListView(mMealData);

                        // Created only after bindListView has replaced mListFoodMenu, so the
                        // adapter holds the filled list.
                        mAdapterFoodMenu = new ContentFoodMenuViewAdapter(mContext, mListFoodMenu);
                        listView.setAdapter(mAdapterFoodMenu);
                    } else {
                        BaseAlert.show(mContext, errorMsg);
                    }
                } catch (JSONException e) {
                    // A parse error only prints the trace; no alert appears and the list stays
                    // empty.
                    e.printStackTrace();
                }

            }

            // 식단 데이터
            private ArrayList<MealDataVO.MealObject> getMealData(String str) {
                ArrayList<MealDataVO.MealObject> retValue = new ArrayList<>();

                try {
                    // If this string is not a JSON array, the catch runs and an empty list is
                    // returned.
                    JSONArray jsonMealList = new JSONArray(str);

                    for (int i = 0; i < jsonMealList.length(); i++) {
                        // Each element is serialised back to text and mapped by Gson onto
                        // MealObject by field name.
                        retValue.add(new Gson().fromJson(jsonMealList.get(i).toString(), MealDataVO.MealObject.class));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return retValue;
            }
        }, m_strUrl).start();
    }

    /**
     * ListView Bind
     * @param mealData 식단 데이터
     */
    private void bindListView(MealDataVO mealData) {
        mListFoodMenu = new ArrayList<>();

        int kcal = 0;
        // Sections are appended in this order: breakfast, breakfast snack, lunch, lunch snack,
        // dinner, dinner snack. Each section adds its own kcal to the day total.
        kcal += setMealData(mContext.getString(R.string.common_breakfast), mealData.getMealBreakfast(), mealData.getMemoBreakfast());
        kcal += setMealData(mContext.getString(R.string.common_breakfast_snack), mealData.getMealBreakfastSnack(), mealData.getMemoBreakfastSnack());
        kcal += setMealData(mContext.getString(R.string.common_lunch), mealData.getMealLunch(), mealData.getMemoLunch());
        kcal += setMealData(mContext.getString(R.string.common_lunch_snack), mealData.getMealLunchSnack(), mealData.getMemoLunchSnack());
        kcal += setMealData(mContext.getString(R.string.common_dinner), mealData.getMealDinner(), mealData.getMemoDinner());
        kcal += setMealData(mContext.getString(R.string.common_dinner_snack), mealData.getMealDinnerSnack(), mealData.getMemoDinnerSnack());
        // The total row is built last but inserted at index 0, so it heads the list; sections of
        // 400, 150 and 620 kcal give a first row reading 1170 kcal.
        mListFoodMenu.add(0, new FoodMenuVO(mContext.getString(R.string.common_total), kcal + " kcal", FoodMenuVO.ValueType.TITLE, ""));
    }

    /**
     * 데이터 리스트에 세팅
     * @param title 식단 타입 이름
     * @param mealList 식단 리스트
     * @param memo 메모
     * @return 해당 식단 저장 후 전체 칼로리
     */
    private int setMealData(String title, ArrayList<MealDataVO.MealObject> mealList, String memo) {
        int kcal = 0;

        for (MealDataVO.MealObject mealObject : mealList) {
            int value = 0;
            try {
                // FoodKcal is a string, and its parsed value is truncated toward zero, so "250.7"
                // counts as 250. A value that fails to parse leaves the row at 0 kcal and adds
                // nothing to the total.
                double foodKcal = Double.parseDouble(mealObject.FoodKcal);
                value = (int) foodKcal;
                kcal += value;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The quantity is the factor and the unit joined with no space, so 2 and "cup" give
            // "2cup".
            mListFoodMenu.add(new FoodMenuVO(mealObject.FoodName, value + " kcal", FoodMenuVO.ValueType.MEAL, mealObject.FoodQuantityFactor + mealObject.FoodUnit));
        }
        // The section heading is inserted in front of the rows just added: with 5 rows present and
        // 2 foods, the foods land at 5 and 6 and the heading goes in at 7 - 2 = 5. A section with
        // no foods still gets a 0 kcal heading.
        mListFoodMenu.add(mListFoodMenu.size() - mealList.size(), new FoodMenuVO(title, kcal + " kcal", FoodMenuVO.ValueType.TITLE, ""));

        // The memo row, when present, comes after the foods so it closes its section.
        if (memo != null && !memo.isEmpty()) {
            mListFoodMenu.add(new FoodMenuVO(memo, "", FoodMenuVO.ValueType.MEMO, ""));
        }

        return kcal;
    }

    /**
     * Image to Screenshot Listview
     */
    private void makeImageFile() {
        String saveDir = checkSaveDir();
        Calendar cal = Calendar.getInstance();
        // The file is named with a 14-digit, second-resolution timestamp plus .png.
        String filename = (new SimpleDateFormat("yyyyMMddHHmmss").format(cal.getTime())) + ".png";
        ClsCapture clsCapture = new ClsCapture();
        if (clsCapture.onListViewAllCapture(listView, saveDir, filename)) {
            // The media scanner broadcast makes the new file visible to gallery apps.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(saveDir + filename))));
            // Success and failure both close the screen once the user dismisses the alert.
            BaseAlert.show(mContext,
                    R.string.inbodyapp_main_ui_chat_trainer_6,
                    (dialog, which) -> {
                        finish();
                    });
        } else {
            BaseAlert.show(mContext,
                    R.string.inbodyapp_main_ui_chat_trainer_7,
                    (dialog, which) -> {
                        finish();
                    });
        }
    }

    /**
     * 디렉토리 체크
     * @return savePlanDir 식단 저장 디렉토리
     */
    private String checkSaveDir() {
        String pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File pictureDirFile = new File(pictureDir);
        // mkdir creates only one level, so the Pictures directory is ensured before the subfolder
        // is created under it.
        if (!pictureDirFile.exists())
            pictureDirFile.mkdir();

        // The trailing slash lets callers append a file name directly.
        String savePlanDir = pictureDir + "/GarleRen/";
        File savePlanDirFile = new File(savePlanDir);
        if (!savePlanDirFile.exists())
            savePlanDirFile.mkdir();

        return savePlanDir;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lowered for every result, matching the raise before the request.
        mSettings.goExternalApp = false;
        // Only request code 17 is handled, and a denial does nothing.
        if (requestCode == 17) {
            PermissionUtils.checkPermissionResult(mActivity, permissions, grantResults, new PermissionUtils.OnPermissionListener() {
                @Override
                public void permissionGranted() {
                    makeImageFile();
                }

                @Override
                public void permissionDenied() {

                }
            });
        }
    }
}
