/*
 * Holds the shared services of the AI filters library: a Gson, a FilterModule built at once, and a
 * logger, remote config, OkHttp client and Retrofit builder that are each created lazily on first
 * access. Each lazy factory receives this instance, so when it runs it can read the other fields.
 */
package com.elvalia.aifilterslib;

import android.content.Context;

import com.google.gson.Gson;
import com.elvalia.aifilterslib.operations.alchemyfilters.controller.AlchemyFiltersController;

import filtermodule.FilterModule;

import logging3.AlreRixErrorLogger;

import okhttp3.OkHttpClient;

import remote.AiFiltersRemoteConfig;

import retrofit2.Retrofit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class AlreRix {

  @NotNull public final Context context;

  public final boolean debug;

  @NotNull public final Gson gson = new Gson();

  @NotNull public final Lazy<AlreRixErrorLogger> logger;

  @NotNull public final FilterModule filterModule;

  @NotNull public final Lazy<AiFiltersRemoteConfig> remoteModule;

  @NotNull public final Lazy<OkHttpClient> okhttp;

  @NotNull public final Lazy<Retrofit.Builder> retrofitBuilder;

  public AlchemyFiltersController alchemyFiltersController;

  /**
   * The constructor does not assign this static field.
   */
  public static AlreRix instance;

  public AlreRix(@NotNull Context context, Function1<Throwable, Unit> logCallback) {
    this.context = context;
    // Every instance gets false here; the constructor takes no debug argument.
    this.debug = false;
    // The log callback goes both to the lazy logger factory and straight to FilterModule.
    this.logger = LazyKt.lazy(new AlreRixLoggerFactory(this, logCallback));
    this.filterModule = new FilterModule(logCallback);
    this.remoteModule = LazyKt.lazy(new AlreRixRemoteModuleFactory(this));
    this.okhttp = LazyKt.lazy(new AlreRixOkHttpClientFactory(this));
    this.retrofitBuilder = LazyKt.lazy(new AlreRixRetrofitBuilderFactory(this));
  }
}
