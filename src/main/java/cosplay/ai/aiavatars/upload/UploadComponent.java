/*
 * Injection hook the upload fragment's Hilt base class calls once, on first attach.
 */
package cosplay.ai.aiavatars.upload;

public interface UploadComponent {
    void injectUploadFragment(UploadFragment uploadFragment);
}
