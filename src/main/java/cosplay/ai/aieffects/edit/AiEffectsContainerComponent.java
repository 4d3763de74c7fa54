/*
 * Injection hook called once by the AI effects container fragment's Hilt base class on first
 * attach.
 */
package cosplay.ai.aieffects.edit;

public interface AiEffectsContainerComponent {
    void injectAiEffectsContainerFragment(AiEffectsContainerFragment aiEffectsContainerFragment);
}
