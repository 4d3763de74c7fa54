/*
 * Injection hook invoked once, when the video share fragment first attaches; it takes no
 * arguments.
 */
package cosplay.ai.aiavatars.videoshare;

public interface VideoShareComponent {
    void injectVideoShareFragment();
}
