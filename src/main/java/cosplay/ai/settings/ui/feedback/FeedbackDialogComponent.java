/*
 * Injection contract that Hilt_FeedbackDialog reaches by casting its generated component.
 */
package cosplay.ai.settings.ui.feedback;

public interface FeedbackDialogComponent {
    void inject(FeedbackDialog feedbackDialog);
}
