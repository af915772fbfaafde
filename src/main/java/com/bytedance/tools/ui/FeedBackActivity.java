/*
 * Builds the feedback form and keeps its text field and loading image in public fields. Submit
 * goes to ClickHandler kind 0, which is given this activity and so can reach them.
 */
package com.bytedance.tools.ui;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import app.tools.feedback.ClickHandler;

import com.bytedance.tools.R;

// 问题反馈页面：输入问题后提交，日志打包上传
public class FeedBackActivity extends Activity {
    public EditText feedbackText;
    public ImageView loadingView;
    /**
     * onCreate leaves this null, as it fills only the two views above.
     */
    public AnimationDrawable loadingAnimation;
    // True while an upload runs.
    public boolean uploading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ttt_feedback_title);
        setContentView(R.layout.ttt_activity_feedback);
        feedbackText = findViewById(R.id.ttt_feedback_text);
        loadingView = findViewById(R.id.ttt_feedback_loading);
        // The handler is attached last, after both views are found.
        findViewById(R.id.ttt_feedback_submit).setOnClickListener(new ClickHandler(0, this));
    }
}
