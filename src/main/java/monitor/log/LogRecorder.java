package monitor.log;

// The monitor's log recorder: InitTask keeps one in FeedbackManager.issueId; no member of it is called.
public final class LogRecorder {
}
