/*
 * Lets the user pick a country dialing code from a searchable list and returns that choice to the
 * caller. initialize loads every entry into mListAllCountryCodes. setBindData then derives
 * mListShowCountryCodes from the current search text and pushes it to the adapter. The click
 * handler indexes mListShowCountryCodes, so that list must always be the one the adapter shows. A
 * country passed in under COUNTRY_INFO is scrolled into view, and the chosen CountryCodeVO goes
 * back under the same key with RESULT_OK.
 */
package com.garleren.bwa.ui.member_country;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;
import com.garleren.bwa.base.country.ClsCountryCodeHeadNumber;

import java.util.ArrayList;

public class CountryCode extends BaseActivity {

    /**
     * Request code for starting this screen for a result. COUNTRY_INFO is the extra key both for
     * the incoming earlier selection and for the returned one.
     */
    public static final int REQUEST_CODE = 9494;
    public static final String COUNTRY_INFO = "COUNTRY_INFO";
    private BaseHeader header;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private CountryCodeAdapter mAdapter;
    private CountryCodeVO mSelectedCountryInfo;
    private ArrayList<CountryCodeVO> mListAllCountryCodes;
    private ArrayList<CountryCodeVO> mListShowCountryCodes;
    private EditText etCountryCodeSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code);

        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {
        header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener((v) -> {
            finish();
        });

        recyclerView = findViewById(R.id.recyclerView);

        layoutManager = new LinearLayoutManager(mContext);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        etCountryCodeSearch = findViewById(R.id.etCountryCodeSearch);

        // The keyboard search action reruns the filter the text watcher has already applied. An
        // empty query returns false and leaves the list unchanged.
        etCountryCodeSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                String strSearch = etCountryCodeSearch.getText().toString().trim();

                if (strSearch.isEmpty()) {
                    return false;
                }

                setBindData(strSearch);

                // 리턴값 true 는 키패드가 닫히지 않음, 리턴값 false 는 키패드 닫힘
                return true;
            }
            return false;
        });

        etCountryCodeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is live: every keystroke rebinds the list from the trimmed text.
                setBindData(etCountryCodeSearch.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initialize() {
        initCountryInfo();

        // The adapter starts on the full list. setBindData("") below then makes
        // mListShowCountryCodes refer to that same list, so clicked positions line up with it.
        mAdapter = new CountryCodeAdapter(mContext, mListAllCountryCodes);
        mAdapter.setOnItemClickListener((View view, int position) -> {
            Intent intent = new Intent();
            // The position is looked up in the shown list, so after filtering, a click returns the
            // filtered entry and not the entry at that index in the full list.
            intent.putExtra(COUNTRY_INFO, mListShowCountryCodes.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        recyclerView.setAdapter(mAdapter);

        setBindData("");

        // The earlier selection is matched by name, not by code, and only the first match is
        // scrolled to. Because the search is still empty here, the shown list is the full list.
        if ((mSelectedCountryInfo = (CountryCodeVO) getIntent().getSerializableExtra(COUNTRY_INFO)) != null) {                                        // 이전에 선택했던 국가가 있으면
            for (int i = 0; i < mListShowCountryCodes.size(); i++) {
                if (mListShowCountryCodes.get(i).name.equals(mSelectedCountryInfo.name)) {
                    recyclerView.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    private void initCountryInfo() {
        ClsCountryCodeHeadNumber obCCHN = new ClsCountryCodeHeadNumber(false);

        String[][] CC = obCCHN.getCountryCodeHeadNumberByNumberSorting();

        mListAllCountryCodes = new ArrayList<>();

        // Each row contributes column 0, column 2 and column 1, in that order. Column 1 gets a
        // leading plus unless it already contains one, so 82 becomes +82 while +82 stays as it is.
        for (int i = 0; i < CC.length; i++) {
            mListAllCountryCodes.add(new CountryCodeVO(
                    CC[i][0],
                    CC[i][2],
                    ((CC[i][1].contains("+")) ? CC[i][1] : "+" + CC[i][1])
            ));
        }
    }

    private void setBindData(String search) {
        // An empty query shows the full list by reference, without copying it.
        if (search.isEmpty()) {
            mListShowCountryCodes = mListAllCountryCodes;
            mAdapter.update(mListAllCountryCodes);
            return;
        }

        mListShowCountryCodes = new ArrayList<>();

        for (int i = 0; i < mListAllCountryCodes.size(); i++) {
            // Names are matched case-insensitively as substrings, so kor matches any name
            // containing KOR.
            if (mListAllCountryCodes.get(i).name.toUpperCase().contains(search.toUpperCase())) {
                mListShowCountryCodes.add(mListAllCountryCodes.get(i));
            }
        }

        // Codes are searched only when no name matched, and that match is case-sensitive against
        // the stored text, plus sign included. For example, 82 matches +82, and +8 matches any
        // code containing +8. If neither search matches, the adapter receives an empty list.
        if (mListShowCountryCodes.size() == 0) {
            for (int i = 0; i < mListAllCountryCodes.size(); i++) {
                if (mListAllCountryCodes.get(i).code.contains(search)) {
                    mListShowCountryCodes.add(mListAllCountryCodes.get(i));
                }
            }
        }

        mAdapter.update(mListShowCountryCodes);
    }
}
