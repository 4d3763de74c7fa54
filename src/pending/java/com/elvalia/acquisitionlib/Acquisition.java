/*
 * Exposes the acquisition data as a flow, using the static setup held in the companion.
 * getAcquisitionData needs setup to be assigned first and throws IllegalStateException otherwise.
 * With the debug flag on and a preset type in the setup, it returns a flow of a fixed
 * AcquisitionData for that type. In every other case it returns the DataStore data flow reached
 * through the local data source.
 */
package com.elvalia.acquisitionlib;

import com.elvalia.android_core.LibraryGlobals;
import androidx.datastore.core.DataStore;

import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData;
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionDetails;
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionLocalDataSource;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.p_2;
import kotlinx.coroutines.flow.s1_2;

import org.jetbrains.annotations.NotNull;

public interface Acquisition {
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    final class Companion {
        public static AcquisitionSetup setup;
        public static final Companion INSTANCE = new Companion();
        /**
         * Starts as false; nothing shown here changes it.
         */
        @NotNull
        public static final StateFlowImpl isInitialized = s1_2.a(Boolean.FALSE);

        @NotNull
        public static Flow getAcquisitionData() {
            // Read once into a local so both branches work on the same setup.
            AcquisitionSetup currentSetup = setup;
            if (currentSetup != null) {
                AcquisitionType acquisitionType;
                Flow data;
                // With the flag set and a preset type, that type is emitted instead of the stored data
                if (LibraryGlobals.appConfig.debug && (acquisitionType = currentSetup.acquisitionType) != null) {
                    AcquisitionData acquisitionData = new AcquisitionData(acquisitionType,
                            new AcquisitionDetails(null, null, 2047));
                    data = new p_2(acquisitionData);
                } else {
                    AcquisitionLocalDataSource localDataSource = currentSetup.dataModule.dataSources.acquisitionLocalDataSource;
                    // The first delegated property is handed to the delegate, whose result is used
                    // as the DataStore.
                    KProperty<Object> property = AcquisitionLocalDataSource.delegatedProperties[0];
                    data = ((DataStore) localDataSource.dataStoreDelegate.getValue(localDataSource.context, property)).getData();
                }
                // A null flow falls through to the same exception as a missing setup.
                if (data != null) {
                    return data;
                }
            }
            throw new IllegalStateException("Did you forget to initialize Acquisition.init() in your application?");
        }
    }
}
