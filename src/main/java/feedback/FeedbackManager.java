/*
 * Reports the outcome of a feedback upload to the feedback screen. The two Object fields are cast
 * at use, so activity must hold a FeedBackActivity and issueId a String whenever a callback runs,
 * or a ClassCastException is thrown.
 */
package feedback;

import app.tools.feedback.ResultUpdater;

import com.bytedance.tools.ui.FeedBackActivity;

public final class FeedbackManager {
    public static volatile FeedbackManager instance;
    public Object issueId;
    public Object activity;

    /**
     * Double-checked lazy creation under the class lock.
     */
    public static FeedbackManager getInstance() {
        if (instance == null) {
            synchronized (FeedbackManager.class) {
                if (instance == null) {
                    instance = new FeedbackManager();
                }
            }
        }
        return instance;
    }

    public void onFeedbackFailed(int code, String message) {
        String content = "问题反馈失败：" + code + "," + message;
        FeedBackActivity activity = (FeedBackActivity) this.activity;
        // The message update is posted to the UI thread, but uploading is cleared right away on
        // the calling thread, possibly before the update runs.
        activity.runOnUiThread(new ResultUpdater(activity, content, false, (String) this.issueId));
        activity.uploading = false;
    }

    public void onFeedbackSuccess(String response) {
        String recordId = (String) this.issueId;
        String content = "问题反馈成功！id=" + recordId;
        FeedBackActivity activity = (FeedBackActivity) this.activity;
        activity.runOnUiThread(new ResultUpdater(activity, content, true, recordId));
        activity.uploading = false;
    }
}
