/*
 * Obtains a SurveyLibDataSource from its companion's getOrCreate using the supplied Context and
 * keeps it in a final field; the class also declares a public static instance field.
 */
package app.survey;

import android.content.Context;

import com.elvalia.surveylibnew.newsurvey.surveylib.data.SurveyLibDataSource;

import org.jetbrains.annotations.NotNull;

public final class AppUsageController {

    public static AppUsageController instance;

    @NotNull
    public final SurveyLibDataSource dataSource;

    public AppUsageController(Context context) {
        dataSource = SurveyLibDataSource.Companion.getOrCreate(context);
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new AppUsageController(context);
        }
    }

    public static AppUsageController getInstance(Context context) {
        init(context);
        return instance;
    }

}
