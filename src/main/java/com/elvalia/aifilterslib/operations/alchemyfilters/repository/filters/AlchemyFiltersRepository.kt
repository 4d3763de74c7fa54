/*
 * Loads filter data of a caller-given type from a Remote Config string, and falls back to a
 * bundled asset file when that fails. The request supplies the remote key, the asset name and the
 * reflective Type that Gson decodes into. Both sources are parsed with the Gson instance and
 * logger taken from the injected dependencies. The outcome is built as an AlreRixResult and then
 * mapped to FilterResult for callers. RemoteConfig must be initialized before the first call, or
 * the call throws.
 */
package com.elvalia.aifilterslib.operations.alchemyfilters.repository.filters

import com.google.gson.JsonSyntaxException
import com.elvalia.remoteconfiglib.RemoteConfig
import app.alrerix.AlreRixDependencies
import app.alrerix.AlreRixResult
import java.io.IOException
import java.io.InputStreamReader
import logging3.EraserEvent

class AlchemyFiltersRepository(
    private val filtersRemoteConfigDataSource: AlreRixDependencies
) {
    /**
     * Returns Success only with a non-null value that is not an empty List, and a null or empty
     * result from either source counts as failure. Usable remote data always wins over the asset.
     */
    suspend fun <T> getCustomV3Filters(request: AlchemyFiltersRepositoryRequest): FilterResult<T> {
        val filters: FilterResult<T?> = when (val source = request.source) {
            is AlchemyFiltersRepositoryRequest.Source.Custom -> {
                // request from RemoteConfig and handle it
                val logger = filtersRemoteConfigDataSource.alreRixLogger
                val gson = filtersRemoteConfigDataSource.gson

                val filterJson = source.remoteKey
                val type = source.type

                // This check sits outside the try below, so a missing reader throws to the caller
                // instead of falling back to assets.
                val reader = RemoteConfig.reader
                    ?: error("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")

                val remoteValue = reader.getString(filterJson)

                val filtersResponse: FilterResult<T?> =
                    when (
                        val filters: AlreRixResult<T?> =
                            try {
                                val data: T = gson.fromJson(remoteValue, type)
                                // Example: a remote value of "[]" decoded into a List type yields
                                // an empty list, which is logged and then thrown, so the catch
                                // reads the asset instead.
                                if (data == null || data is List<*> && data.isEmpty()) {
                                    val exception = IllegalStateException("Empty list in RC is not acceptable.")
                                    logger.log(EraserEvent.Error(exception))
                                    throw exception
                                }
                                AlreRixResult.Success(data)
                            } catch (exception: Exception) {
                                // if RC returned an empty or unreadable response, read the filters from assets
                                val categoriesData: T? = try {
                                    // Runs for any remote failure, including Gson syntax errors
                                    // and the empty-data exception above. Each asset read or parse
                                    // error is logged and becomes null.
                                    val jsonAsset = filtersRemoteConfigDataSource.context.assets.open(source.assetName)
                                    InputStreamReader(jsonAsset).use { gson.fromJson<T>(it, type) }
                                } catch (t: IOException) {
                                    logger.log(EraserEvent.Error(t))
                                    null
                                } catch (t: JsonSyntaxException) {
                                    logger.log(EraserEvent.Error(t))
                                    null
                                } catch (t: Exception) {
                                    logger.log(EraserEvent.Error(t))
                                    null
                                }

                                // Applies the same emptiness rule as the remote branch.
                                if (categoriesData == null || categoriesData is List<*> && categoriesData.isEmpty()) {
                                    AlreRixResult.Failed(
                                        IllegalStateException("Can not read miletia filters from any source")
                                    )
                                } else {
                                    AlreRixResult.Success(categoriesData)
                                }
                            }
                    ) {
                        is AlreRixResult.Success -> FilterResult.Success(filters.categoryData)
                        is AlreRixResult.Failed -> FilterResult.Failed(filters.throwable, filters.errorCode)
                    }
                filtersResponse
            }
        }
        // The cast holds because both branches only build Success from a non-null value.
        return filters as FilterResult<T>
    }
}
