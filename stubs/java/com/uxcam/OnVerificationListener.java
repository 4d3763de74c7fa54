/*
 * Stand-in for UXCam's verification callback (com.uxcam:uxcam, not served).
 */
package com.uxcam;

public interface OnVerificationListener {
    void onVerificationSuccess();

    void onVerificationFailed(String error);
}
