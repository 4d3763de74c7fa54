/*
 * Injection contract that Hilt_SettingsFragment reaches by casting its generated component.
 */
package cosplay.ai.settings.ui;

public interface SettingsFragmentComponent {
    void inject(SettingsFragment settingsFragment);
}
