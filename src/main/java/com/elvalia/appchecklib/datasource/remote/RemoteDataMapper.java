package com.elvalia.appchecklib.datasource.remote;

import com.elvalia.appchecklib.datasource.remote.model.AppCheckRemoteDataResponse;

public final class RemoteDataMapper {
    /**
     * A null response body maps to a Failed result; otherwise every field is copied from
     * getData(), which is read six times and not null-checked.
     */
    public static final AppCheckResult toDomain(AppCheckRemoteDataResponse appCheckRemoteDataResponse) {
        return appCheckRemoteDataResponse == null ? new AppCheckResult.Failed(new IllegalStateException("Empty Body.")) : new AppCheckResult.Success(appCheckRemoteDataResponse.getData().getCountry(), appCheckRemoteDataResponse.getData().getRegion(), appCheckRemoteDataResponse.getData().getCountryLatitude(), appCheckRemoteDataResponse.getData().getCountryLongitude(), appCheckRemoteDataResponse.getData().isUserReviewer(), appCheckRemoteDataResponse.getData().getForceUpdate());
    }
}
