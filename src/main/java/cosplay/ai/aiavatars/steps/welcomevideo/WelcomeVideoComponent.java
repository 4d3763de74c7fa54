/*
 * Injection hook that the welcome video fragment's Hilt base class calls once, when it first
 * attaches.
 */
package cosplay.ai.aiavatars.steps.welcomevideo;

public interface WelcomeVideoComponent {
    void injectWelcomeVideoFragment(WelcomeVideoFragment welcomeVideoFragment);
}
