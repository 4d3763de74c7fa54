/*
 * Sets up analytics dispatch on the builder it is given. It adds two reporter configurations: one
 * with no reporter, and one Amplitude reporter whose only dispatch option is the holder's country
 * check condition. A builder-wide interceptor adds common event parameters taken from the holder's
 * event provider. Logging is switched off, and the same builder is returned.
 */
package cosplay.ai.art.generator.app

import cosplay.ai.core.event.CommonEventParameterProvider
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventSender
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig

internal class EventSenderConfigurator(
    private val appScopeHolder: AppScopeHolder
) : (EventSender.Builder) -> EventSender.Builder {

    override fun invoke(builder: EventSender.Builder): EventSender.Builder {

        builder.reporters.add(
            EventBoxConfig(
                EventBoxConfig.Reporter.NoReporter(),
                eventConditions = mutableListOf(),
                setupConditions = mutableListOf()
            )
        )

        builder.reporters.add(
            EventBoxConfig(
                reporter = EventBoxConfig.Reporter.Amplitude(),

                setupConditions = mutableListOf(
                    appScopeHolder.mixPanelCountryCheckCondition
                ),

                eventConditions = mutableListOf()
            )
        )

        // This is added at builder level, not to either reporter's interceptor list, both of which
        // are left empty.
        builder.interceptors.add(
            CommonEventParameterProvider(
                eventProvider = appScopeHolder.eventProvider
            )
        )

        builder.loggerConfig = LoggerConfig(
            false
        )

        return builder
    }
}
