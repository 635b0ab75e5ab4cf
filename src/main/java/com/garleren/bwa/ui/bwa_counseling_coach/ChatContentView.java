package com.garleren.bwa.ui.bwa_counseling_coach;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.bwa.R;
import com.garleren.bwa.base.util.CoachImageUtils;

/**
 * A chat content item shown whole: its title in the header, its image (URL, cached like the chat
 * images by content type CONTENT) and, for a result sheet, the text below it (TEXT).
 */
public class ChatContentView extends BaseActivity {

    private BaseHeader header;
    private ImageView imgContent;
    private TextView tvContentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_inbodyapp_main_chat_content_view);

        initLayout();
        initialize();
    }

    @Override
    protected void initLayout() {
        header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(v -> finish());

        imgContent = findViewById(R.id.imgContent);
        tvContentText = findViewById(R.id.tvContentText);
    }

    @Override
    protected void initialize() {
        header.tvHeaderTitle.setText(getIntent().getStringExtra("TITLE"));

        String text = getIntent().getStringExtra("TEXT");
        // Only result sheets carry TEXT; without it the view is gone and the image takes the
        // space.
        if (TextUtils.isEmpty(text)) {
            tvContentText.setVisibility(View.GONE);
        } else {
            tvContentText.setText(text);
        }

        // CONTENT picks the cache, the same as in the chat, so an image already downloaded there
        // is reused.
        CoachImageUtils.getChatDownloadImage(mContext, getIntent().getStringExtra("URL"), imgContent,
                getIntent().getStringExtra("CONTENT"), true, null);
    }
}
