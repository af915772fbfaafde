package monitor.log;

// The monitor's log recorder; InitTask keeps one in FeedbackManager.issueId, nothing calls it yet.
public final class LogRecorder {
}
